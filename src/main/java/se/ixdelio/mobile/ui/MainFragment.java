/*
 * Builds the phone main screen: a toolbar search item, a row of category tabs and a navigation
 * drawer whose header holds a site button, social link buttons, a share button and the version
 * text. onViewCreated wires the header and shifts the layout for the status bar. updateNavigation
 * then rebuilds the drawer menu and the tabs from the categories of the selected section each time
 * navigation changes. Search reaches the search presenter on submit, on collapse and on tab
 * reselect, while tab selection goes to the navigation presenter. The search item is created in
 * onCreateOptionsMenu and its SearchView is configured in onPrepareOptionsMenu, after which
 * setQuery can push a query into it.
 */
package se.ixdelio.mobile.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.tabs.TabLayout;

import dp.ws.popcorntimf.R;

/**
 * Main phone screen with drawer header links, category tabs and a search menu item. Tab callbacks
 * onTabReselected and onTabSelected forward to the search and navigation presenters.
 */
public final class MainFragment extends BaseNavigationFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Set in onCreateOptionsMenu; its action view is the SearchView that onPrepareOptionsMenu
     * configures and stores in searchView.
     */
    private MenuItem searchMenuItem;
    private SearchView searchView;
    /**
     * Holds one tab per category of the selected section; updateNavigation rebuilds it, and this
     * fragment listens to it between rebuilds.
     */
    private TabLayout tabLayout;

    /**
     * Found in the drawer header by onViewCreated; updateNavigation shows them only in FULL
     * session mode, so it must not run before onViewCreated.
     */
    private Button navSiteButton;
    private ImageButton navFacebookButton;
    private ImageButton navTwitterButton;
    private ImageButton navYoutubeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.view_main, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
        // setQuery null-checks this: it can run before the menu exists. onPrepareOptionsMenu does
        // not check it.
        searchMenuItem = menu.findItem(R.id.main_search);
        // Returning true from both callbacks lets the item expand and collapse; expanding closes
        // the drawer, and collapsing passes null to the search presenter.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                drawerLayout.closeDrawer(drawerContent);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                getSearchPresenter().search(null);
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        // Header view 0 is the only header this code reads; the version resource text is followed
        // by a fixed number.
        TextView version = (TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_header_version);
        version.setText(getString(R.string.version) + " 3.6.6");
        // The remote config is read once here and handed to each header link listener below.
        se.ixdelio.remoteconfig.AppConfig config = ((se.ixdelio.mobile.MobileApplication) getContext().getApplicationContext()).getComponent().getApiClient().getValue();

        navSiteButton = (Button) navigationView.getHeaderView(0).findViewById(R.id.nav_header_site);
        navSiteButton.setText(config.siteUrl.replaceAll("http://www.|https://www.|http://|https://", "www."));
        navSiteButton.setOnClickListener(new MainFragment_openSite(this, config));

        navFacebookButton = (ImageButton) navigationView.getHeaderView(0).findViewById(R.id.nav_header_facebook);
        navFacebookButton.setOnClickListener(new MainFragment_openFacebook(this, config));

        navTwitterButton = (ImageButton) navigationView.getHeaderView(0).findViewById(R.id.nav_header_twitter);
        navTwitterButton.setOnClickListener(new MainFragment_openTwitter(this, config));

        navYoutubeButton = (ImageButton) navigationView.getHeaderView(0).findViewById(R.id.nav_header_youtube);
        navYoutubeButton.setOnClickListener(new MainFragment_openYoutube(this, config));

        Button shareButton = (Button) drawerContent.findViewById(R.id.nav_share_btn);

        // The whole string is uppercased, tags included, so "<b>Share</b> x!" becomes
        // "<B>SHARE</B> X!"; HTML tag names ignore case, so the first word still renders bold.
        String shareBtn = "<b>Share</b> " + getString(R.string.share_text_menu_bottom) + "!";
        shareBtn = shareBtn.toUpperCase();
        shareButton.setText(Html.fromHtml(shareBtn));
        shareButton.setOnClickListener(new MainFragment_onShareClicked(this));

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        // Starts at two action-bar heights; for example 56 px gives 112, and a 24 px status bar
        // below raises it to 136.
        contentOffset = getResources().getDimensionPixelSize(R.dimen.action_bar_height) * 2;

        // Make room for the status bar when drawing behind it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the platform has no such dimension, which leaves the
            // height at 0 and skips every adjustment below.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (statusBarHeight > 0) {
                // The same height goes into the offset, the toolbar padding, the tab margin and
                // the drawer header padding, so all four stay lined up below the status bar.
                contentOffset += statusBarHeight;
                view.findViewById(R.id.toolbar_container).setPadding(0, statusBarHeight, 0, 0);
                ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams());
                params.topMargin += statusBarHeight;
                tabLayout.setLayoutParams(params);
                navigationView.getHeaderView(0).setPadding(0, statusBarHeight, 0, 0);
            }
        }

        // Pull the content up underneath the app bar
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.findViewById(com.connectsdk.R.id.content).getLayoutParams();
        // A negative top margin equal to the offset, such as -136 from the example above, lets the
        // content start under the app bar and tabs instead of below them.
        params.topMargin = -contentOffset;
        view.findViewById(com.connectsdk.R.id.content).setLayoutParams(params);

        // Moving the app bar to the end of its parent's child list draws it last, above the
        // content that now overlaps it.
        view.findViewById(R.id.ab_layout).bringToFront();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab resets the search presenter with true instead of changing
        // category.
        getSearchPresenter().reset(true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs whose tag is not a Category are ignored.
        if (tab.getTag() != null && tab.getTag() instanceof se.ixdelio.core.content.Category) {
            getNavigationPresenter().selectCategory((se.ixdelio.core.content.Category) tab.getTag());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void openSite(se.ixdelio.remoteconfig.AppConfig config, View v) {
        // Each open method routes to UrlTarget with the matching URL from the config passed in;
        // the View argument is not read.
        navigate(se.ixdelio.route.UrlTarget.class, new Object[]{config.siteUrl});
    }

    public void openFacebook(se.ixdelio.remoteconfig.AppConfig config, View v) {
        navigate(se.ixdelio.route.UrlTarget.class, new Object[]{config.facebookUrl});
    }

    public void openTwitter(se.ixdelio.remoteconfig.AppConfig config, View v) {
        navigate(se.ixdelio.route.UrlTarget.class, new Object[]{config.twitterUrl});
    }

    public void openYoutube(se.ixdelio.remoteconfig.AppConfig config, View v) {
        navigate(se.ixdelio.route.UrlTarget.class, new Object[]{config.youtubeUrl});
    }

    /**
     * Does nothing when share info is absent; otherwise it closes an open drawer first and passes
     * the fixed tag and the share URL to ShareTarget.
     */
    public void onShareClicked(View v) {
        se.ixdelio.model.share.ShareConfig state = ((se.ixdelio.mobile.MobileApplication) getContext().getApplicationContext()).getComponent().getShareConfig().getValue();
        if (state.shareInfo != null) {
            if (drawerLayout.isDrawerOpen(drawerContent)) {
                drawerLayout.closeDrawer(drawerContent);
            }
            navigate(se.ixdelio.route.ShareTarget.class, new Object[]{"menu_share_button_main_screen_tag", state.shareInfo.url});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not called,
        // and the search item never exists.
        setHasOptionsMenu(true);
    }

    @Override
    public void updateNavigation(se.ixdelio.core.content.Category[] categories, se.ixdelio.core.content.Category selectedCategory) {
        super.updateNavigation(categories, selectedCategory);
        // Extra entries and header links appear only when the session mode is FULL; for any other
        // mode they are hidden.
        boolean showExtraMenus = ((se.ixdelio.mobile.MobileApplication) getActivity().getApplication()).getComponent().getSessionConfig().getValue() == se.ixdelio.model.SessionMode.FULL;

        int siteButtonVisibility = showExtraMenus ? View.VISIBLE : View.GONE;
        navSiteButton.setVisibility(siteButtonVisibility);
        navFacebookButton.setVisibility(siteButtonVisibility);
        navTwitterButton.setVisibility(siteButtonVisibility);
        navYoutubeButton.setVisibility(siteButtonVisibility);

        Menu menu = navigationView.getMenu();
        // The menu is cleared and refilled on every call, so items added earlier never pile up.
        menu.clear();
        // Group 1 holds the index item, id 111, whose subtitle shows the selected section,
        // followed by one item per IconSection that uses its title resource as id.
        MenuItem indexItem = menu.add(1, 111, 0, null);
        indexItem.setActionView(R.layout.item_view_navigation_two_line);
        ((TextView) indexItem.getActionView().findViewById(com.connectsdk.R.id.icon)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cinema, 0, 0, 0);
        ((TextView) indexItem.getActionView().findViewById(com.connectsdk.R.id.title)).setText(R.string.index);
        ((TextView) indexItem.getActionView().findViewById(R.id.subtitle)).setText(categoryProvider.getSelectedSection());

        for (se.ixdelio.core.section.Section entry : categoryProvider.getSections()) {
            if (entry instanceof se.ixdelio.mobile.item.section.IconSection) {
                se.ixdelio.mobile.item.section.IconSection iconEntry = (se.ixdelio.mobile.item.section.IconSection) entry;
                MenuItem item = menu.add(1, iconEntry.getTitleRes(), 0, null);
                item.setActionView(R.layout.item_view_navigation_two_line);
                ((TextView) item.getActionView().findViewById(com.connectsdk.R.id.icon)).setCompoundDrawablesWithIntrinsicBounds(iconEntry.getIconRes(), 0, 0, 0);
                ((TextView) item.getActionView().findViewById(com.connectsdk.R.id.title)).setText(iconEntry.getTitleRes());
                bindItem(iconEntry, item);
            }
        }

        // Group 0 ids run 1 favorites, 2 notifications when enabled, 3 downloads shown only in
        // FULL mode, 4 settings, and 5 VPN when shouldShowVpn allows it, again visible only in
        // FULL mode.
        menu.add(0, 1, 0, R.string.favorites)
                .setIcon(R.drawable.ic_heart);

        se.ixdelio.model.config.NotificationConfig notification = ((se.ixdelio.mobile.MobileApplication) getActivity().getApplication()).getComponent().getApiClient().getValue().notificationConfig;
        if (notification != null && notification.enabled) {
            menu.add(0, 2, 0, R.string.notifications)
                    .setIcon(R.drawable.ic_notifications);
        }

        menu.add(0, 3, 0, R.string.downloads)
                .setIcon(R.drawable.ic_download)
                .setVisible(showExtraMenus);

        menu.add(0, 4, 0, R.string.settings)
                .setIcon(R.drawable.ic_settings);

        if (shouldShowVpn()) {
            menu.add(0, 5, 0, R.string.vpn)
                    .setIcon(R.drawable.ic_vpn_option_globe)
                    .setVisible(showExtraMenus);
        }

        // this stops listening before the tabs are rebuilt and listens again after the rebuild.
        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(this);
        // Only CategoryItem entries of the selected section become tabs; addTab selects the one
        // equal to selectedCategory, and with the listener detached that selection does not reach
        // onTabSelected or selectCategory.
        for (se.ixdelio.core.content.Category category : categories) {
            if (category instanceof se.ixdelio.mobile.item.category.CategoryItem) {
                se.ixdelio.mobile.item.category.CategoryItem entry = (se.ixdelio.mobile.item.category.CategoryItem) category;
                if (entry.getSection() == categoryProvider.getSelectedSection()) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setTag(entry);
                    tab.setText(entry.getTitle());
                    tabLayout.addTab(tab, entry.equals(selectedCategory));
                }
            }
        }
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Re-run on every menu preparation, which applies the listener, hint and width again each
        // time.
        searchView = (SearchView) searchMenuItem.getActionView();
        // Integer.MAX_VALUE removes the width cap so the expanded field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint(getString(R.string.search));
        // Only a submit starts a search; text changes return true and do nothing, and clearing
        // focus after a submit leaves the field without input focus.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String query) {
                performSearch(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return true;
            }
        });

        // Reapplies the stored query, so a menu prepared after a search shows it again in the
        // expanded field.
        setQuery(query);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is consumed even without share info, so it never reaches super.
        if (item.getItemId() == R.id.main_share) {
            se.ixdelio.model.share.ShareConfig state = ((se.ixdelio.mobile.MobileApplication) getContext().getApplicationContext()).getComponent().getShareConfig().getValue();
            // Unlike the drawer share button, this path leaves the drawer as it is.
            if (state.shareInfo != null) {
                navigate(se.ixdelio.route.ShareTarget.class, new Object[]{"menu_share_button_main_screen_tag", state.shareInfo.url});
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setQuery(String query) {
        super.setQuery(query);
        // Nothing happens before the menu exists or for a null or empty query.
        if (searchMenuItem != null && !TextUtils.isEmpty(query)) {
            if (!searchMenuItem.isActionViewExpanded()) {
                // Expanding also fires onMenuItemActionExpand above, which closes the drawer.
                searchMenuItem.expandActionView();
            }
            // false sets the text without submitting it, so onQueryTextSubmit and performSearch
            // are not triggered.
            searchView.setQuery(query, false);
            searchView.clearFocus();
        }
    }
}
