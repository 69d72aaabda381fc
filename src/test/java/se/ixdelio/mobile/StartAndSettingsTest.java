/*
 * Robolectric tests of how the app picks its start screen and how settings persist in the
 * "preferences" SharedPreferences file. Each test changes state through the dispatchers returned
 * by component(). It then calls app().onCreate() to simulate a restart and checks what the new
 * components and the main fragment read back. The helpers build a fresh MainActivity or reopen the
 * same preferences file on every call, so each check sees current state.
 */
package se.ixdelio.mobile;

import android.app.Fragment;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import se.ixdelio.AppTest;
import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.mobile.ui.MainActivity;
import se.ixdelio.mobile.ui.MainFragment;
import se.ixdelio.mobile.ui.TvMainFragment;
import se.ixdelio.model.settings.SettingsValue;
import se.ixdelio.preferences.InterfaceType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the settings' persistence.
 */
public class StartAndSettingsTest extends AppTest {

    /**
     * Every call builds and sets up a new MainActivity and returns its fragment tagged "main"; the
     * fragment's class shows which screen the start chose.
     */
    private static Fragment mainFragment() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager().findFragmentByTag("main");
    }

    @Test
    public void phoneStartsWithThePhoneScreen() {
        assertEquals(InterfaceType.MOBILE, component().getDeviceProfile().getValue());
        assertTrue(mainFragment() instanceof MainFragment);
    }

    @Test
    public void televisionModeStartsWithTheTvScreen() {
        // The shadow UiModeManager only reports television from now on, so the test calls onCreate
        // again to make the start read the new mode type.
        shadowOf((UiModeManager) app().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        app().onCreate();
        assertEquals(InterfaceType.TV, component().getDeviceProfile().getValue());
        assertTrue(mainFragment() instanceof TvMainFragment);
    }

    @Test
    public void storedInterfaceTypeOverridesThePhone() {
        // Setting TV on a phone writes "TV" under interface_type; after the restart, the TV
        // fragment shows that the stored value wins over the detected phone mode.
        component().getDeviceProfile().setValue(InterfaceType.TV);
        assertEquals("TV", prefs().getString("interface_type", null));
        app().onCreate();
        assertTrue(mainFragment() instanceof TvMainFragment);
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("preferences", 0);
    }

    /**
     * The dispatcher hands its state to the lambda, which stores the value through set; the last
     * loop passes null here to clear a setting.
     */
    private static void change(TaskDispatcher<? extends SettingsValue> setting, Object value) {
        setting.update(state -> state.set(value));
    }

    @Test
    public void eachSettingIsStoredAndRestoredAndNullRemovesIt() {
        AppComponents c = component();
        File folder = new File("/tmp/cache");
        // Each row holds a dispatcher, the preference key it should write, and the value to apply.
        // The restore loop below pairs rows with dispatchers by index, so the order of the two
        // arrays must match.
        Object[][] changes = {
                {c.getMediaFilter(), "app-locale", "sv"}, {c.getTrackConfig(), "start-page", 3},
                {c.getPlayerConfig(), "hardware-acceleration", 2}, {c.getSubtitleConfig(), "subtitle-language", ""},
                {c.getSpeedConfig(), "subtitle-font-size", 1.25f}, {c.getSearchConfig(), "subtitle-font-color", "#ffffff"},
                {c.getLanguageSource(), "only-wifi-connection", true}, {c.getBufferConfig(), "connections-limit", 50},
                {c.getAudioConfig(), "maximum-download-speed", 300}, {c.getCacheConfig(), "maximum-upload-speed", 40},
                {c.getPlaybackBlacklist(), "chache-folder-path", folder}, {c.getTrafficLimiter(), "clear-on-exit", false},
                {c.getVpnPreferences(), "check-vpn", false}, {c.getDownloadLimiter(), "tvshow-new-episodes-notify", false}};
        for (Object[] change : changes) {
            change((TaskDispatcher<? extends SettingsValue>) change[0], change[2]);
            Object stored = prefs().getAll().get(change[1]);
            // A File is stored as its absolute path string, so that row expects "/tmp/cache"
            // rather than the File itself; every other value must be stored with its own type,
            // such as 1.25f as a float.
            assertEquals((String) change[1], change[2] instanceof File ? folder.getAbsolutePath() : change[2], stored);
        }
        app().onCreate();
        // The restart builds new components, so c is fetched again; the old reference would still
        // point at the dispatchers from before the restart.
        c = component();
        TaskDispatcher<?>[] restored = {c.getMediaFilter(), c.getTrackConfig(), c.getPlayerConfig(), c.getSubtitleConfig(), c.getSpeedConfig(),
                c.getSearchConfig(), c.getLanguageSource(), c.getBufferConfig(), c.getAudioConfig(), c.getCacheConfig(),
                c.getPlaybackBlacklist(), c.getTrafficLimiter(), c.getVpnPreferences(), c.getDownloadLimiter()};
        for (int i = 0; i < restored.length; i++) {
            // Restored values are compared with the original objects; the folder row comes back as
            // a File equal to the one set.
            assertEquals((String) changes[i][1], changes[i][2], ((SettingsValue) restored[i].getValue()).get());
        }
        // The loop clears only the first twelve rows, up to "clear-on-exit", and checks that each
        // key is removed rather than stored as null.
        for (int i = 0; i < 12; i++) {
            change((TaskDispatcher<? extends SettingsValue>) restored[i], null);
            assertFalse((String) changes[i][1], prefs().contains((String) changes[i][1]));
        }
        component().getDeviceProfile().setValue(null);
        assertFalse(prefs().contains("interface_type"));
    }

    @Test
    public void unsetFlagsClearTheirKeyOnChange() {
        // A stored false is written straight into the file, and the restart must load it into
        // checkVpn.
        prefs().edit().putBoolean("check-vpn", false).apply();
        app().onCreate();
        assertFalse(component().getVpnPreferences().getValue().checkVpn);
        // Once checkVpnSet is false, an update that sets checkVpn to true must not write the key,
        // so the flag, not the value, decides whether check-vpn is stored.
        component().getVpnPreferences().getValue().checkVpnSet = false;
        component().getVpnPreferences().update(state -> state.checkVpn = true);
        assertFalse(prefs().contains("check-vpn"));
    }
}
