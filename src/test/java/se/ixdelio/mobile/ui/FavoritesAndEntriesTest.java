/*
 * Tests of the favourites list and of the drawer entries that open dialogs, run against a backend
 * that up() starts once for the class. main() waits for the configs and then builds the main
 * fragment. favorites() opens FavoritesActivity from the intent the fragment starts and turns its
 * contents into one string. check() toggles a row's favourite box and waits until the subscription
 * store holds the expected count.
 */
package se.ixdelio.mobile.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.io.File;

import dp.ws.popcorntimf.R;
import se.ixdelio.AppTest;
import se.ixdelio.base.database.dao.SubscriptionStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The favourites and the Downloads, Notifications and VPN entries. */
public class FavoritesAndEntriesTest extends AppTest {

    @BeforeClass
    public static void up() throws Exception {
        startBackend();
    }

    private static BaseNavigationFragment main() {
        // The test waits for the configs before it builds the activity, so the fragment starts
        // with the loaded configuration and the served list.
        waitForConfigs();
        return (BaseNavigationFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager().findFragmentByTag("main");
    }

    private static String favorites(BaseNavigationFragment f) {
        f.onMenuItemSelected(1);
        // Menu item 1 starts FavoritesActivity, which is built from the intent the fragment just
        // started.
        FavoritesActivity a = Robolectric.buildActivity(FavoritesActivity.class, shadowOf(f.getActivity()).getNextStartedActivity()).setup().get();
        ViewGroup rows = a.findViewById(R.id.rows);
        // The string starts with the status text, for example "No favorites yet.", and then adds
        // each row title followed by ';'. Two favourites give "Harbor Lights;The Night Train;".
        StringBuilder s = new StringBuilder(((TextView) a.findViewById(R.id.text)).getText());
        for (int i = 0; i < rows.getChildCount(); i++) {
            s.append(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText()).append(';');
        }
        return s.toString();
    }

    private static void check(BaseNavigationFragment f, int row, boolean on, int stored) {
        ((CheckBox) f.recyclerView.getChildAt(row).findViewById(R.id.favorite)).setChecked(on);
        // Ticking the box is stored asynchronously, so the test polls until the store holds
        // exactly `stored` entries.
        waitFor(() -> SubscriptionStore.getAll(app()).size() == stored);
    }

    @Test
    public void checkedRowsAreListedUncheckedRemovedAndKeptOverRestart() {
        BaseNavigationFragment f = main();
        assertEquals("No favorites yet.", favorites(f));
        // The test needs at least two rows on screen before it ticks rows 0 and 1.
        waitFor(() -> f.recyclerView.getChildCount() > 1);
        check(f, 0, true, 1);
        check(f, 1, true, 2);
        assertEquals("Harbor Lights;The Night Train;", favorites(f));
        check(f, 0, false, 1);
        // After the restart, main() builds a new activity, and only the favourite still ticked
        // must be listed.
        app().onCreate();
        assertEquals("Harbor Lights;", favorites(main()));
    }

    private static String entry(BaseNavigationFragment f, int id) {
        f.onMenuItemSelected(id);
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Returns the title and the message of the newest alert dialog, joined by "|".
        return d.getTitle() + "|" + d.getMessage();
    }

    @Test
    public void entriesShowTheConfigData() throws Exception {
        // With storage mounted, the Downloads entry lists the external storage folder, and the
        // a.mp4 file created there appears on the next line of the message.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app().onCreate();
        BaseNavigationFragment f = main();
        File folder = Environment.getExternalStorageDirectory();
        new File(folder, "a.mp4").createNewFile();
        assertEquals("Downloads|" + folder + "\na.mp4", entry(f, 3));
        assertEquals("News|New episodes arrive every Friday.", entry(f, 2));
        // The pattern accepts any whitespace between the VPN message parts.
        assertTrue(entry(f, 5).matches("Stay safe\\|Use a VPN while streaming.\\s+ADVICE\\s+A VPN keeps you anonymous."));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The VPN message must carry two bold or italic spans, and its positive button must read
        // "GET VPN".
        assertEquals(2, ((Spanned) shadowOf(d).getMessage()).getSpans(0, 99, StyleSpan.class).length);
        assertEquals("GET VPN", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
