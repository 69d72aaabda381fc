package se.ixdelio.mobile.ui;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.SearchView;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import dp.ws.popcorntimf.R;
import se.ixdelio.AppTest;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static se.ixdelio.mobile.ui.MainScreenTest.*;

/** J3 TV main screen. */
public class TvScreenTest extends AppTest {

    @BeforeClass
    public static void up() throws Exception {
        startBackend();
    }

    @Test
    public void drawerEntriesFocusKeysAndSearch() {
        shadowOf((UiModeManager) app().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        app().onCreate();
        TvMainFragment f = open();
        MainActivity a = (MainActivity) f.getActivity();
        waitFor(() -> f.recyclerView.getChildAt(0).isFocused());
        f.recyclerView.getChildAt(2).requestFocus();
        f.recyclerView.requestFocus();
        waitFor(() -> f.recyclerView.getChildAt(2).isFocused());
        Menu menu = f.navigationView.getMenu();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            ids.add(menu.getItem(i).getItemId());
        }
        assertEquals(asList(20, 21, 3, 2, 5, 111, R.string.cinema, R.string.anime, 11), ids);
        f.onMenuItemSelected(21);
        String[] shows = {"Main Street Mysteries", "The Lighthouse Family", "Frontier Doctor", "Radio Days Theatre"};
        loads(f, shows);
        f.onMenuItemSelected(11);
        assertEquals("https://www.popcorn-site.example", shadowOf(a).getNextStartedActivity().getDataString());
        View v = f.getView();
        v.findViewById(R.id.favorites_fab).performClick();
        assertEquals(FavoritesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        f.drawerLayout.openDrawer(f.drawerContent);
        waitFor(() -> f.navigationView.getChildCount() == 10);
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        v.findViewById(R.id.search_fab).requestFocus();
        a.onKeyDown(right.getKeyCode(), right);
        assertEquals(View.VISIBLE, f.drawerContent.getVisibility());
        assertTrue(f.navigationView.getChildAt(1).requestFocus());
        a.onKeyDown(right.getKeyCode(), right);
        assertEquals(View.GONE, f.drawerContent.getVisibility());
        v.findViewById(R.id.search_fab).performClick();
        SearchView search = v.findViewById(R.id.search);
        search.setQuery("doctor", true);
        loads(f, "Frontier Doctor");
        a.onBackPressed();
        assertTrue(search.isIconified());
        loads(f, shows);
        v.findViewById(R.id.settings_fab).performClick();
        a.getFragmentManager().popBackStackImmediate();
        waitFor(() -> rows(f).size() == 6);
    }
}
