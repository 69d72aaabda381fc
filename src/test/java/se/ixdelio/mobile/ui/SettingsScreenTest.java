/*
 * One test walks through the settings screen, which it opens through menu item 4 of the main
 * fragment. It checks four row subtitles and changes them through their choice dialogs. It checks
 * the values written to "preferences", then restarts first as a phone and then as a TV. The TV
 * screen opens settings from its settings button and must show the same subtitles.
 */
package se.ixdelio.mobile.ui;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dp.ws.popcorntimf.R;
import se.ixdelio.AppTest;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen. */
public class SettingsScreenTest extends AppTest {

    private static LinearLayout rows(Activity activity) {
        // Idling the main looper runs the pending fragment transaction, so the "settings" fragment
        // and its view exist before the rows are read.
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag("settings").getView().findViewById(R.id.rows);
    }

    private static List<String> labels(LinearLayout rows) {
        // Rows 0, 1, 6 and 7 are the start page, hardware acceleration, the wifi-only flag and the
        // connection limit, which are stored under the four keys checked below.
        return Stream.of(0, 1, 6, 7).map(i -> ((TextView) rows.getChildAt(i).findViewById(R.id.subtitle)).getText().toString()).collect(Collectors.toList());
    }

    /**
     * Clicks a row, picks an item from the newest alert dialog and returns that dialog's list of
     * choices.
     */
    private static CharSequence[] choose(LinearLayout rows, int row, int item) {
        rows.getChildAt(row).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(item);
        return dialog.getItems();
    }

    @Test
    public void settingsShowTheirValuesAndAChangeIsStoredAndShownAfterARestart() {
        Activity phone = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BaseNavigationFragment) phone.getFragmentManager().findFragmentByTag("main")).onMenuItemSelected(4);
        LinearLayout rows = rows(phone);
        assertEquals(16, rows.getChildCount());
        assertEquals(asList("Cinema - Movies", "Automatic", "false", "200"), labels(rows));
        assertArrayEquals(new String[]{"Cinema - Movies", "Cinema - TV Shows", "Anime - Movies", "Anime - TV Shows"}, choose(rows, 0, 3));
        // "Full" is item 3 in the list but is stored as 2, so a dialog index is not always the
        // stored value.
        assertArrayEquals(new String[]{"Automatic", "Disabled", "Decoding", "Full"}, choose(rows, 1, 3));
        // Item 1 of row 6 shows "true" and item 0 of row 7 shows "10", as asserted just below.
        choose(rows, 6, 1);
        choose(rows, 7, 0);
        List<String> shown = asList("Anime - TV Shows", "Full", "true", "10");
        assertEquals(shown, labels(rows));
        Map<String, ?> stored = app().getSharedPreferences("preferences", 0).getAll();
        assertEquals(asList(3, 2, true, 10), Stream.of("start-page", "hardware-acceleration", "only-wifi-connection", "connections-limit").map(stored::get).collect(Collectors.toList()));
        phone.getFragmentManager().popBackStackImmediate();
        component().getTrackConfig().update(state -> state.set(3));

        app().onCreate();
        phone = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseNavigationFragment main = (BaseNavigationFragment) phone.getFragmentManager().findFragmentByTag("main");
        TabLayout tabs = phone.findViewById(R.id.tabs);
        // After the restart, the selected tab must hold the fourth category, matching the stored
        // start page 3.
        assertEquals(main.categoryProvider.getCategories()[3], tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());

        // A TV restart reads the same stored values, so the settings opened from settings_fab show
        // the labels in `shown`.
        shadowOf((UiModeManager) app().getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        app().onCreate();
        Activity tv = Robolectric.buildActivity(MainActivity.class).setup().get();
        tv.findViewById(R.id.settings_fab).performClick();
        assertEquals(shown, labels(rows(tv)));
    }
}
