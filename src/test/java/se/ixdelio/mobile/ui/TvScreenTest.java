/*
 * Tests of the TV main screen driven only by key events, reusing open, rows and loads from
 * MainScreenTest. press() sends key pairs to the activity, and when no view handles an arrow key
 * it moves focus with focusSearch as the platform would. focused() returns the view that holds
 * focus. texts() flattens a view's text. focusOnRow() waits until focus is on a list row whose
 * text starts with the given title.
 */
package se.ixdelio.mobile.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dp.ws.popcorntimf.R;
import se.ixdelio.AppTest;

import static android.view.KeyEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static se.ixdelio.mobile.ui.MainScreenTest.*;

/** The TV main screen, worked with key events as a D-pad does. */
public class TvScreenTest extends AppTest {

    @BeforeClass
    public static void up() throws Exception {
        startBackend();
    }

    /**
     * Presses a key in the activity; an arrow key that nothing takes moves the focus, as the
     * platform does.
     */
    private static View press(Activity a, int... keys) {
        for (int key : keys) {
            // The non-short-circuit | sends the up event even when the down event was handled.
            boolean handled = a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, key)) | a.dispatchKeyEvent(new KeyEvent(ACTION_UP, key));
            // Maps the four arrow keys to focus directions; any other key maps to 0 and never
            // moves focus.
            int direction = key == KEYCODE_DPAD_UP ? View.FOCUS_UP : key == KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : key == KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : key == KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            // Focus moves only when a view has it, neither event was handled and the key is an
            // arrow.
            View next = focused(a) == null || handled || direction == 0 ? null : focused(a).focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
            // Running looper work after each key lets posted focus and list changes settle before
            // the next key is sent.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return focused(a);
    }

    private static View focused(Activity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return text.toString().trim();
    }

    private static void focusOnRow(TvMainFragment f, String title) {
        // Every string starts with "", so focusOnRow(f, "") only waits for focus to land on any
        // row.
        waitFor(() -> focused(f.getActivity()) != null && focused(f.getActivity()).getParent() == f.recyclerView
                && texts(focused(f.getActivity())).startsWith(title));
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public void drawerAndListWorkedWithTheDpad() {
        // The first start's fetch lands before the restart as a TV, so no config reloads the list later.
        waitForConfigs();
        shadowOf((UiModeManager) app().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        app().onCreate();
        // Leaving touch mode lets requestFocus and focus search act as they do with a D-pad.
        new Instrumentation().setInTouchMode(false);
        TvMainFragment f = open();
        Activity a = f.getActivity();
        View v = f.getView();
        focusOnRow(f, "The Night Train");
        press(a, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        // After four Down presses from the first row, MENU must move focus to the search button.
        assertEquals(v.findViewById(R.id.search_fab), press(a, KEYCODE_MENU));
        List<String> entries = new ArrayList<>();
        // Nine Down presses visit every drawer entry in order; the last one is the site link,
        // which Center opens.
        for (int i = 0; i < 9; i++) {
            entries.add(texts(press(a, KEYCODE_DPAD_DOWN)));
        }
        assertEquals(asList("Movies", "TV Shows", "Downloads", "Notifications", "VPN", "Index Cinema", "Cinema", "Anime", "VISIT US www.popcorn-site.example"), entries);
        press(a, KEYCODE_DPAD_CENTER);
        assertEquals("https://www.popcorn-site.example", shadowOf(a).getNextStartedActivity().getDataString());
        // After nine Up presses back to the top, two Right presses land on the settings button,
        // and a third Right hides the drawer and returns focus to the list.
        for (int i = 0; i < 9; i++) {
            press(a, KEYCODE_DPAD_UP);
        }
        assertEquals(v.findViewById(R.id.settings_fab), press(a, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT));
        press(a, KEYCODE_DPAD_RIGHT);
        assertEquals(View.GONE, f.drawerContent.getVisibility());
        focusOnRow(f, "Copper Canyon Riders");
        // The Anime section has three rows: the remembered fifth row gives way to the last.
        press(a, KEYCODE_MENU, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN,
                KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        loads(f, "The Paper Kite", "Moonlit Fox", "Star Garden");
        focusOnRow(f, "Star Garden");
        press(a, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        // From the last Anime row, Left opens the drawer, and six Down presses in total reach
        // "Index Anime".
        assertEquals("Index Anime", texts(press(a, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)));
        press(a, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER);
        // The entry chosen four rows above loads a three-row list, and Right moves focus into it.
        loads(f, "Robot Brigade", "Little Sea Captain", "Cloud Village Tales");
        press(a, KEYCODE_DPAD_RIGHT);
        focusOnRow(f, "");
        // Left and three Down presses reach the Downloads entry, whose dialog must open and must
        // close on a Back key pair.
        press(a, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        Dialog downloads = ShadowDialog.getLatestDialog();
        assertTrue(downloads.isShowing());
        downloads.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
        downloads.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
        assertFalse(downloads.isShowing());
        focusOnRow(f, "");
        press(a, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
        assertEquals(FavoritesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The Index load may leave focus on any row: Down, Down, Up remembers the middle one. From there
        // the search button leaves focus in the query; an empty query is not submitted.
        press(a, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_UP, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_CENTER);
        SearchView search = v.findViewById(R.id.search);
        assertFalse(search.isIconified());
        // Enter on an empty query leaves focus in the query's EditText, and the list keeps its
        // three rows.
        assertTrue(press(a, KEYCODE_ENTER) instanceof EditText);
        assertTrue(search.hasFocus());
        assertEquals(3, rows(f).size());
        // Typing "sea" and Enter filters the list to "Little Sea Captain"; Back then closes the
        // search and brings back the full list.
        press(a, KEYCODE_S, KEYCODE_E, KEYCODE_A, KEYCODE_ENTER);
        loads(f, "Little Sea Captain");
        focusOnRow(f, "Little Sea Captain");
        press(a, KEYCODE_BACK);
        assertTrue(search.isIconified());
        loads(f, "Robot Brigade", "Little Sea Captain", "Cloud Village Tales");
        focusOnRow(f, "");
        // Left and two Right presses reach the settings button, and Center must add the "settings"
        // fragment.
        press(a, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
        assertNotNull(a.getFragmentManager().findFragmentByTag("settings"));
        // Robolectric's Activity.onBackPressed finishes the activity where the platform pops the back stack.
        a.getFragmentManager().popBackStackImmediate();
        // After the back stack is popped, the list must come back with six rows.
        waitFor(() -> rows(f).size() == 6);
    }
}
