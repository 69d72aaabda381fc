/*
 * Drives the TV main screen: a navigation drawer holds search, favorites and settings buttons, the
 * category list and a site entry, and a SearchView sits in the layout. A global focus listener
 * records which list item has focus and whether focus is on the drawer's header or settings
 * button. onLoadState, onFocusChange and requestFocusOnItem use the saved position to hand focus
 * back to an item after D-pad moves. updateNavigation rebuilds the drawer menu on each call and
 * stores category items by fixed menu id, which onMenuItemSelected reads to switch category. Back
 * and the close listener end a search by passing null to the search presenter.
 */
package se.ixdelio.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

import dp.ws.popcorntimf.R;

public final class TvMainFragment extends BaseNavigationFragment implements ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Adapter position to give focus back to, or -1 when none is pending; onGlobalFocusChanged
     * overwrites it on each focus move inside the list, and requestFocusOnItem clears it once
     * focus is taken.
     */
    private int focusedPosition = -1;

    private FloatingActionButton searchFab;
    private FloatingActionButton favoritesFab;
    private FloatingActionButton settingsFab;
    /**
     * True only while the drawer is open and focus is on a view with no id or on the settings
     * button. It is read by onKeyDown.
     */
    private boolean navigationFocused;

    private SearchView searchView;

    /**
     * Keyed by the menu ids 20 to 23 assigned in updateNavigation; the values are the CategoryItem
     * entries that onMenuItemSelected casts back and selects.
     */
    private HashMap<Integer, Object> menuItemsById = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.view_tv_main, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle state) {
        super.onViewCreated(view, state);
        // Focus moves into the drawer first and the flag is cleared afterwards, so right after
        // opening DPAD_RIGHT does not close the drawer until focus moves again.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerView.requestFocus(View.FOCUS_DOWN);
                navigationFocused = false;
            }
        });

        searchView = (SearchView) view.findViewById(R.id.search);
        searchView.setOnCloseListener(new TvMainFragment_onSearchCollapsed(this));
        // Only a submit starts a search; text changes are consumed and ignored.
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

        // ColorStateList takes the first entry whose states match, so the empty set must stay last
        // as the fallback; focused, pressed and selected share the first colour, and every other
        // state gets the last.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{},
        };
        int[] colors = new int[]{
                Color.parseColor("#3497d9"),
                Color.parseColor("#3497d9"),
                Color.parseColor("#3497d9"),
                Color.parseColor("#1affffff")
        };

        // The three header buttons share this one list.
        ColorStateList colorStateList = new ColorStateList(states, colors);
        searchFab = (FloatingActionButton) navigationView.getHeaderView(0).findViewById(R.id.search_fab);
        searchFab.setOnClickListener(new TvMainFragment_onSearchClicked(this));
        searchFab.setBackgroundTintList(colorStateList);
        favoritesFab = (FloatingActionButton) navigationView.getHeaderView(0).findViewById(R.id.favorites_fab);
        favoritesFab.setOnClickListener(new TvMainFragment_onFavoritesClicked(this));
        favoritesFab.setBackgroundTintList(colorStateList);
        settingsFab = (FloatingActionButton) navigationView.getHeaderView(0).findViewById(R.id.settings_fab);
        // The drawer is closed before navigating to settings with no arguments.
        settingsFab.setOnClickListener(v -> {
            drawerLayout.closeDrawer(drawerContent);
            navigate(se.ixdelio.route.SettingsTarget.class, new Object[0]);
        });
        settingsFab.setBackgroundTintList(colorStateList);

        // onDestroyView() removes this again; without that the observer keeps calling back into
        // this fragment.
        recyclerView.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        recyclerView.setOnFocusChangeListener(new TvMainFragment_onFocusChange(this));
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus matters: the list then hands focus on to the saved item, if any.
        if (hasFocus) {
            focusFirstItem((RecyclerView) view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    private void focusFirstItem(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // Nothing is queued without a layout manager or a pending position; the request is posted
        // to a Handler on the current thread's looper, so it runs after the current focus or load
        // callback returns.
        if (layoutManager != null && this.focusedPosition != -1) {
            new android.os.Handler().post(new TvMainFragment_requestFocusOnItem(this, layoutManager));
        }
    }

    public void requestFocusOnItem(RecyclerView.LayoutManager layoutManager) {
        // findViewByPosition returns null for a position that is not laid out; the position then
        // stays pending for the next attempt, and it is cleared only when requestFocus succeeds.
        View child = layoutManager.findViewByPosition(focusedPosition);
        if (child != null) {
            if (child.requestFocus()) {
                focusedPosition = -1;
            }
        }
    }

    @Override
    public void onLoadState(se.ixdelio.core.content.ContentState state) {
        super.onLoadState(state);
        // Item 0 is queued for focus only when no position is pending and the state is a finished
        // load with no error.
        if (this.focusedPosition == -1 && !state.isLoading() && state.getError() == null) {
            this.focusedPosition = 0;
            focusFirstItem(recyclerView);
        }
    }

    @Override
    public void updateNavigation(se.ixdelio.core.content.Category[] categories, se.ixdelio.core.content.Category selectedCategory) {
        super.updateNavigation(categories, selectedCategory);
        Menu menu = navigationView.getMenu();
        menu.clear();

        for (se.ixdelio.core.content.Category category : categories) {
            if (category instanceof se.ixdelio.mobile.item.category.CategoryItem) {
                se.ixdelio.mobile.item.category.CategoryItem entry = (se.ixdelio.mobile.item.category.CategoryItem) category;
                if (entry.getSection() == categoryProvider.getSelectedSection()) {
                    // Each known category id gets a fixed navigation menu id
                    int menuId = 0;
                    // For example "anime-list" gets 22; an id outside these four leaves menuId at
                    // 0, so no menu item is added for it.
                    switch (entry.getId()) {
                        case "cinema-list":
                            menuId = 20;
                            break;
                        case "anime-list":
                            menuId = 22;
                            break;
                        case "cinema-shows":
                            menuId = 21;
                            break;
                        case "anime-shows":
                            menuId = 23;
                            break;
                    }
                    if (menuId > 0) {
                        menu.add(0, menuId, 0, entry.getTitle());
                    }
                    menuItemsById.put(menuId, entry);
                }
            }
        }
        // Downloads is always added here, whatever the session mode.
        menu.add(0, 3, 0, R.string.downloads);

        Activity activity = getActivity();
        Context context = getContext();

        // Everything below needs an attached activity and context; without them the menu holds
        // only the category items and downloads.
        if (activity != null && context != null) {
            se.ixdelio.remoteconfig.AppConfig config = ((se.ixdelio.mobile.MobileApplication) activity.getApplication()).getComponent().getApiClient().getValue();

            se.ixdelio.model.config.NotificationConfig notification = config.notificationConfig;
            if (notification != null && notification.enabled) {
                menu.add(0, 2, 0, R.string.notifications);
            }
            boolean showExtraMenus = ((se.ixdelio.mobile.MobileApplication) activity.getApplication()).getComponent().getSessionConfig().getValue() == se.ixdelio.model.SessionMode.FULL;
            // The VPN item is added when shouldShowVpn allows it but is shown only in FULL session
            // mode.
            if (shouldShowVpn()) {
                menu.add(0, 5, 0, R.string.vpn)
                        .setVisible(showExtraMenus);
            }

            // Group 1 starts with the index item, id 111, whose subtitle is the selected section;
            // each IconSection follows with its title resource as id, which onMenuItemSelected
            // passes to super.
            MenuItem indexItem = menu.add(1, 111, 0, null);
            indexItem.setActionView(R.layout.item_view_navigation_two_line_tv);
            TextView titleView = indexItem.getActionView().findViewById(com.connectsdk.R.id.title);
            titleView.setText(R.string.index);
            titleView.setTextColor(AppCompatResources.getColorStateList(context, R.color.v3_accent));

            TextView subtitleView = (TextView) indexItem.getActionView()
                    .findViewById(R.id.subtitle);
            subtitleView.setText(categoryProvider.getSelectedSection());

            for (se.ixdelio.core.section.Section entry : categoryProvider.getSections()) {
                if (entry instanceof se.ixdelio.mobile.item.section.IconSection) {
                    se.ixdelio.mobile.item.section.IconSection iconEntry = (se.ixdelio.mobile.item.section.IconSection) entry;
                    MenuItem item = menu.add(1, iconEntry.getTitleRes(), 0, null);
                    item.setActionView(R.layout.item_view_navigation_two_line_tv);
                    titleView = item.getActionView().findViewById(com.connectsdk.R.id.title);
                    titleView.setText(iconEntry.getTitleRes());
                    titleView.setTextColor(AppCompatResources.getColorStateList(context, R.color.v3_accent));

                    bindItem(iconEntry, item);
                }
            }
            String siteUrl = config.siteUrl;
            if (!TextUtils.isEmpty(siteUrl) && showExtraMenus) {
                siteUrl = siteUrl.replaceAll("http://www.|https://www.|http://|https://", "www.");

                MenuItem item = menu.add(0, 11, 0, null);
                item.setActionView(R.layout.item_view_navigation_two_line_tv);
                titleView = item.getActionView().findViewById(com.connectsdk.R.id.title);
                titleView.setText("VISIT US");
                titleView.setTextColor(AppCompatResources.getColorStateList(context, R.color.v3_accent));

                TextView sub = (TextView) item.getActionView().findViewById(R.id.subtitle);
                sub.setText(siteUrl);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // DPAD_RIGHT closes the drawer only while navigationFocused is set; the key goes on to
        // super in every case.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && navigationFocused) {
            drawerLayout.closeDrawer(drawerContent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends the search by passing null; returning false, as a SearchView close listener, lets the
     * view do its own closing.
     */
    public boolean onSearchCollapsed() {
        getSearchPresenter().search(null);
        return false;
    }

    public void onSearchClicked(View view) {
        drawerLayout.closeDrawer(drawerContent);
        // Both branches leave the field open: an iconified view is expanded as an action view,
        // otherwise setIconified(false) is applied to the already open view.
        if (searchView.isIconified()) {
            searchView.onActionViewExpanded();
        } else {
            searchView.setIconified(false);
        }
    }

    public void onFavoritesClicked(View view) {
        drawerLayout.closeDrawer(drawerContent);
        startActivity(new Intent(getContext(), FavoritesActivity.class));
    }

    @Override
    protected void onMenuItemSelected(int menuItemId) {
        // Id 101 opens the search field as onSearchClicked does but leaves the drawer as it is; 11
        // opens the site URL; 20 to 23 switch category; any other id goes to super.
        if (101 == menuItemId) {
            if (searchView.isIconified()) {
                searchView.onActionViewExpanded();
            } else {
                searchView.setIconified(false);
            }
        } else if (11 == menuItemId) {
            Context context = getContext();
            if (context != null) {
                se.ixdelio.remoteconfig.AppConfig config = ((se.ixdelio.mobile.MobileApplication) context.getApplicationContext()).getComponent().getApiClient().getValue();
                navigate(se.ixdelio.route.UrlTarget.class, new Object[]{config.siteUrl});
            }
        } else if (20 == menuItemId || 21 == menuItemId || 22 == menuItemId || 23 == menuItemId) {
            Object categoryItem = menuItemsById.get(menuItemId);
            // Nothing happens when the item is missing or when its id equals the currently
            // selected category's id, so choosing the active category does not select it again.
            if (categoryItem != null && !TextUtils.equals(((se.ixdelio.mobile.item.category.CategoryItem) categoryItem).getId(), getNavigationPresenter().getSelectedCategory().getId())) {
                getNavigationPresenter().selectCategory((se.ixdelio.core.content.Category) categoryItem);
            }

        } else {
            super.onMenuItemSelected(menuItemId);
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus != null && recyclerView.equals(newFocus.getParent())) {
            // Only direct children of the list count; getChildAdapterPosition gives
            // RecyclerView.NO_POSITION, which is -1, for a view that is no longer bound, and that
            // value reads as nothing pending.
            int position = recyclerView.getChildAdapterPosition(newFocus);
            this.focusedPosition = position;
        }
        this.navigationFocused = drawerLayout.isDrawerOpen(drawerContent) &&
                newFocus != null && (newFocus.getId() == -1 || (settingsFab != null && newFocus.getId() == settingsFab.getId()));
        // Moving from the drawer header onto the favorites button goes to the search button first
        if (drawerLayout.isDrawerOpen(drawerContent) &&
                newFocus != null && oldFocus != null && searchFab != null && favoritesFab != null) {
            if (oldFocus.getId() == -1 && newFocus.getId() == favoritesFab.getId()) {
                searchFab.requestFocus();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // When the search is open, back is consumed: it collapses and is reset with null.
        // Otherwise super decides.
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            getSearchPresenter().search(null);
            return true;
        }
        return super.onBackPressed();
    }
}
