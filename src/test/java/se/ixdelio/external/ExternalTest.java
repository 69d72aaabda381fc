/*
 * Each test drives real app objects built from the application's component, steps the main looper
 * by hand, and checks effects through Robolectric shadows: started activities, installed packages,
 * toasts and log lines. The backend is started once for the class, and several tests first wait
 * until both configs have arrived from it.
 */
package se.ixdelio.external;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import se.ixdelio.AppTest;
import se.ixdelio.base.database.dao.PlayCountStore;
import se.ixdelio.base.database.dao.SubscriptionStore;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.external.TopicManager.SubscribeMode;
import se.ixdelio.model.PlaybackState;
import se.ixdelio.performance.PlayerChecks;
import se.ixdelio.preferences.StorageDevice;
import se.ixdelio.preferences.StorageLocations;
import se.ixdelio.remoteconfig.PlayerLink;
import se.ixdelio.util.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Storage and the hold-on marker, the player app check, link opening and topic subscriptions.
 */
public class ExternalTest extends AppTest {

    /**
     * Runs once before any test here; the base class stops the backend after the last one.
     */
    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    private static long logged(String text) {
        // Counts log lines under the "Popcorn" tag whose message equals the text exactly, so an
        // event logged twice counts 2.
        return ShadowLog.getLogsForTag("Popcorn").stream().filter(l -> l.msg.equals(text)).count();
    }

    @Test
    public void primaryStorageIsTheCacheFolderAndHoldsTheHoldOnMarker() throws Exception {
        // External storage is marked mounted before the app is created again.
        ShadowEnvironment.setExternalStorageState("mounted");
        app().onCreate();
        // The first storage device must be the device's own storage, named "device".
        StorageDevice device = StorageLocations.getStorageDevices(app()).get(0);
        assertEquals("device", device.name);
        assertTrue(device.primary);
        // The folder the app uses must be that device's path.
        File folder = component().getPlaybackBlacklist().getValue().getDirectory();
        assertEquals(device.path, folder);
        HoldOnChecker checker = new HoldOnChecker(component());
        // No marker file exists yet, so the check is false.
        assertFalse(checker.isHoldOnOver());
        File marker = new File(folder, "hold_on_over");
        // Written with a trailing newline; the check trims it, so this marker counts.
        Files.write(marker.toPath(), "d085996f41b36dc393eb14e22042de54\n".getBytes());
        assertTrue(checker.isHoldOnOver());
        // The same value with its last digit changed must not count.
        Files.write(marker.toPath(), "d085996f41b36dc393eb14e22042de55".getBytes());
        assertFalse(checker.isHoldOnOver());
    }

    @Test
    public void installedPlayerAppIsRecordedOnceAndItsRemovalReverses() {
        // Waits for the backend configs before the checker is built from them.
        waitForConfigs();
        PlayerChecks checks = component().getPerformancePrefs();
        PlaybackState state = component().getShareClient().getValue();
        // Not detected before any player app is installed.
        assertFalse(state.playerAppDetected);
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.player";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // An enabled application, installed below into the shadow package manager.
        info.applicationInfo.enabled = true;
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.installPackage(info);
        ExtendedPlayerAppChecker checker = new ExtendedPlayerAppChecker(app(), component().getApiClient(), component().getShareClient(), checks);
        // Two refreshes with the app installed both report true, yet the enabled event is counted
        // and logged only once.
        assertTrue(checker.refresh());
        assertTrue(checker.refresh());
        // Detected stays true from here on, while enabled follows whether the app is installed.
        assertTrue(state.playerAppEnabled && state.playerAppDetected);
        assertEquals(1, checks.appEnabledEvent.getCount());
        assertEquals(1, logged("Event player_app_enabled #1"));
        packages.removePackage(info.packageName);
        // After removal both refreshes report false and the disabled event fires once; detected
        // stays true.
        assertFalse(checker.refresh());
        assertFalse(checker.refresh());
        assertTrue(!state.playerAppEnabled && state.playerAppDetected);
        assertEquals(1, checks.appDisabledEvent.getCount());
        assertEquals(1, logged("Event player_app_disabled #1"));
    }

    @Test
    public void linkOpensAfterItsDelayUpToItsLimit() {
        waitForConfigs();
        PlayerLink link = component().getApiClient().getValue().playerAppInfo.link;
        // Open counts are kept under the MD5 of the link URL.
        String key = StringUtils.md5(link.url);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long before = System.currentTimeMillis();
        LinkOpener opener = new LinkOpener();
        opener.onLinkClicked(link, app());
        // Subtracts the time already spent since the click, minus one more millisecond; for a 3000
        // ms delay with 20 ms spent, early is 2979, so the looper stops 1 ms short of the delay.
        long early = link.delayMillis - 1 - (System.currentTimeMillis() - before);
        looper.idleFor(Duration.ofMillis(early));
        // Nothing has started before the delay runs out.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Advancing the rest of the delay starts the viewer for the link URL.
        looper.idleFor(Duration.ofMillis(link.delayMillis - early));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link.url, intent.getDataString());
        // The first opening stores a count of 1.
        assertEquals(1, PlayCountStore.getCount(app(), key));
        // The checks below need the backend config's open limit to be 2: one more opening, then
        // one limit event.
        for (int i = 0; i < 2; i++) {
            opener.onLinkClicked(link, app());
            looper.idle();
        }
        assertEquals(2, PlayCountStore.getCount(app(), key));
        assertEquals(2, logged("Event link_opened"));
        assertEquals(1, logged("Event link_limit_reached"));
        // One activity was started by these clicks, again for the link URL.
        assertEquals(link.url, shadowOf(app()).getNextStartedActivity().getDataString());
        link.enabled = false;
        // With the link switched off, a click starts no activity.
        opener.onLinkClicked(link, app());
        looper.idle();
        assertEquals(3, logged("Event link_click"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private static boolean stored(String id) {
        // True when the subscription store holds an item with this id.
        return SubscriptionStore.getAll(app()).stream().anyMatch(item -> item.imdbId.equals(id));
    }

    /**
     * Checks that the stored state changes only on the second main-looper task: the first task
     * leaves it as before, the second brings the expected value.
     */
    private static void secondStepChanges(String id, boolean before, boolean after) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        assertEquals(before, stored(id));
        looper.runOneTask();
        assertEquals(before, stored(id));
        looper.runOneTask();
        assertEquals(after, stored(id));
    }

    @Test
    public void subscribeAndUnsubscribeTakeEffectAfterBothTopicSteps() {
        waitForConfigs();
        TopicManager topics = new TopicManager(component());
        // Each case is a mode, the count passed as subscribe's third argument, and the event name
        // in the log; only the last case, passing 3, is expected to leave nothing stored.
        Object[][] cases = {{SubscribeMode.MANUAL, 0, "manual"}, {SubscribeMode.AUTO, 0, "auto"},
                {SubscribeMode.AUTO_BY_EXT, 2, "auto_by_ext"}, {SubscribeMode.AUTO_BY_EXT, 3, "auto_by_ext"}};
        for (int i = 0; i < cases.length; i++) {
            // Cleared per case so each subscribed event line is counted once.
            ShadowLog.clear();
            ItemModel item = new ItemModel();
            // Ids tt0000000 to tt0000003; the topic names below use the digits after "tt".
            item.imdbId = "tt000000" + i;
            topics.subscribe((SubscribeMode) cases[i][0], item, (int) cases[i][1], 10, "On " + i);
            secondStepChanges(item.imdbId, false, i < 3);
            // Both topics are the MD5 of "movie-" plus the id's digits, the second with "-second"
            // added; they are subscribed even when nothing is stored.
            assertTrue(FirebaseMessaging.getInstance().getTopics().contains(StringUtils.md5("movie-000000" + i)));
            assertTrue(FirebaseMessaging.getInstance().getTopics().contains(StringUtils.md5("movie-000000" + i + "-second")));
            assertEquals("On " + i, ShadowToast.getTextOfLatestToast());
            // The line carries the config's app version, 3.6.6 here, and playerApp=false.
            assertEquals(1, logged("Event " + cases[i][2] + "_subscribed app=3.6.6 playerApp=false"));
        }
        // Unsubscribing the first id reverses it over the same two looper steps and drops its
        // first topic.
        topics.unsubscribe("tt0000000", "Off");
        secondStepChanges("tt0000000", true, false);
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains(StringUtils.md5("movie-0000000")));
        assertEquals("Off", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("Event topic_unsubscribed app=3.6.6 playerApp=false"));
    }
}
