/*
 * Tests of the phone main screen: the drawer header links, tabs, sections, search and the list's
 * error state, all against a backend started once per class. The static helpers open, status, rows
 * and loads are package-visible because TvScreenTest reuses them through a static import. open()
 * waits until the status no longer starts with "Loading". loads() polls until the visible titles
 * match exactly and in order.
 */
package se.ixdelio.mobile.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import dp.ws.popcorntimf.R;
import se.ixdelio.AppTest;
import se.ixdelio.mobile.item.category.CategoryItem;
import se.ixdelio.remoteconfig.AppConfig;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The phone main screen and the content list. */
public class MainScreenTest extends AppTest {

    @BeforeClass
    public static void up() throws Exception {
        startBackend();
    }

    static <F extends BaseNavigationFragment> F open() {
        waitForConfigs();
        // The generic return type lets callers assign the result to MainFragment or TvMainFragment
        // without a cast; a wrong type only fails at the assignment.
        F f = (F) Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager().findFragmentByTag("main");
        // The status starts with "Loading" until the list load ends in either rows or an error
        // message, and open() returns at that point.
        waitFor(() -> !status(f).getText().toString().startsWith("Loading"));
        return f;
    }

    static TextView status(BaseNavigationFragment f) {
        return f.getView().findViewById(R.id.status);
    }

    static List<String> rows(BaseNavigationFragment f) {
        List<String> titles = new ArrayList<>();
        // Only the rows currently attached to the RecyclerView are read, so the result is the
        // visible rows, not the whole adapter.
        for (int i = 0; i < f.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) f.recyclerView.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static void loads(BaseNavigationFragment f, String... titles) {
        waitFor(() -> rows(f).equals(asList(titles)));
    }

    @Test
    public void drawerTabsSectionsAndSearch() {
        MainFragment f = open();
        View v = f.getView();
        AppConfig c = component().getApiClient().getValue();
        assertEquals("Version 3.6.6", ((TextView) v.findViewById(R.id.nav_header_version)).getText().toString());
        assertEquals("www.popcorn-site.example", ((TextView) v.findViewById(R.id.nav_header_site)).getText().toString());
        int[] buttons = {R.id.nav_header_site, R.id.nav_header_facebook, R.id.nav_header_twitter, R.id.nav_header_youtube};
        String[] urls = {c.siteUrl, c.facebookUrl, c.twitterUrl, c.youtubeUrl};
        // Each header button must open the URL from the loaded AppConfig; the buttons and urls
        // arrays are paired by index.
        for (int i = 0; i < 4; i++) {
            v.findViewById(buttons[i]).performClick();
            assertEquals(urls[i], shadowOf(f.getActivity()).getNextStartedActivity().getDataString());
        }
        // The default section shows six rows, and clicking the second tab loads the four TV show
        // titles.
        assertEquals(6, rows(f).size());
        TabLayout tabs = v.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        tabs.getChildAt(1).performClick();
        loads(f, "Main Street Mysteries", "The Lighthouse Family", "Frontier Doctor", "Radio Days Theatre");
        Menu menu = f.navigationView.getMenu();
        assertEquals("Notifications", menu.findItem(2).getTitle().toString());
        // Selecting the anime menu item replaces both tabs with anime categories and sets the
        // drawer subtitle to "Anime".
        f.onMenuItemSelected(R.string.anime);
        assertEquals("anime-list", ((CategoryItem) tabs.getTabAt(0).getTag()).getId());
        assertEquals("anime-shows", ((CategoryItem) tabs.getTabAt(1).getTag()).getId());
        waitFor(() -> "Anime".equals(((TextView) f.navigationView.findViewById(R.id.subtitle)).getText().toString()));
        loads(f, "The Paper Kite", "Moonlit Fox", "Star Garden");
        MenuItem search = ((Toolbar) v.findViewById(R.id.toolbar)).getMenu().findItem(R.id.main_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("moon", true);
        loads(f, "Moonlit Fox");
        search.collapseActionView();
        loads(f, "The Paper Kite", "Moonlit Fox", "Star Garden");
    }

    @Test
    public void aClearedSearchStaysClearedAfterSettingsAndBack() {
        MainFragment f = open();
        // The search "night" leaves 2 rows. After the search is collapsed and the test visits
        // settings (menu item 4) and comes back, the list must show all six rows again, not the
        // filtered two.
        f.performSearch("night");
        waitFor(() -> rows(f).size() == 2);
        ((Toolbar) f.getView().findViewById(R.id.toolbar)).getMenu().findItem(R.id.main_search).collapseActionView();
        f.onMenuItemSelected(4);
        f.getActivity().getFragmentManager().popBackStackImmediate();
        waitFor(() -> rows(f).size() == 6);
    }

    @Test
    public void aScreenOpenedBeforeTheStartupFetchLandsShowsTheServedList() {
        // There is no waitForConfigs here, so the screen is built before the startup fetch lands
        // and must still end up with the six served rows.
        BaseNavigationFragment f = (BaseNavigationFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager().findFragmentByTag("main");
        waitFor(() -> rows(f).size() == 6);
    }

    @Test
    public void listShowsItsErrorWhileTheBackendIsDownAndReloadsOnTap() throws Exception {
        // The configs are loaded before the backend stops, so the error comes from the list load,
        // not from the config fetch.
        waitForConfigs();
        stopBackend();
        MainFragment f;
        try {
            f = open();
            assertTrue(status(f).getText().toString().startsWith("Could not load the list"));
            assertEquals(View.VISIBLE, status(f).getVisibility());
        } finally {
            startBackend();
        }
        // Tapping the error status retries the load; once six rows arrive, the status is hidden.
        status(f).performClick();
        waitFor(() -> rows(f).size() == 6);
        assertEquals(View.GONE, status(f).getVisibility());
    }
}
