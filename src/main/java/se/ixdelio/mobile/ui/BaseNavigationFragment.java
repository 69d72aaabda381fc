/*
 * Sets up the main screen. onViewCreated finds the views, builds a CategoryProvider from the
 * configured start page, one ContentPresenter that serves both search and navigation, and an
 * ItemPresenter that feeds the list. onActivityCreated then applies the offset the subclass set,
 * builds the menu through updateNavigation and starts the first load with the stored query. The
 * presenter reports back through updateNavigation, showItems and onLoadState. Menu choices either
 * switch the section through the presenter or open screens and dialogs built from the current
 * config, and the key, back and focus hooks open and close the drawer.
 */
package se.ixdelio.mobile.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.List;

import dp.ws.popcorntimf.R;
import se.ixdelio.TextUtils2;
import se.ixdelio.core.content.Category;
import se.ixdelio.core.content.ContentState;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.MobileApplication;
import se.ixdelio.mobile.item.category.CategoryProvider;
import se.ixdelio.mobile.item.section.IconSection;
import se.ixdelio.mobile.ui.binding.ActionPresenter;
import se.ixdelio.mobile.ui.binding.ItemList;
import se.ixdelio.mobile.ui.binding.ItemPresenter;
import se.ixdelio.mobile.ui.binding.ViewClickListener;
import se.ixdelio.model.config.NotificationConfig;
import se.ixdelio.model.remoteconfig.AlertParagraph;
import se.ixdelio.preferences.InterfaceType;
import se.ixdelio.remoteconfig.AppConfig;
import se.ixdelio.remoteconfig.RemoteConfig;
import se.ixdelio.route.Target;

/**
 * The main screen's drawer, navigation menu and content list, shared by the phone and TV screens.
 * Menu ids: 111 index, a section's title resource, 1 Favorites, 2 Notifications, 3 Downloads,
 * 4 Settings, 5 VPN.
 */
public abstract class BaseNavigationFragment extends androidx.fragment.app.Fragment implements ItemList.ListKeyHandler {

    protected DrawerLayout drawerLayout;
    protected View drawerContent;
    protected NavigationView navigationView;
    protected RecyclerView recyclerView;
    protected int contentOffset;
    protected String query;
    protected CategoryProvider categoryProvider;

    /**
     * Filled by bindItem and emptied by updateNavigation, so a menu id maps to a section only for
     * the menu that is currently built.
     */
    private final SparseArray<IconSection> sectionsByMenuId = new SparseArray<>();
    private ContentPresenter contentPresenter;
    private ItemPresenter itemPresenter;
    private TextView status;

    protected AppComponents getComponent() {
        // Needs an attached fragment, because getActivity() is null otherwise, and the application
        // must be a MobileApplication or the cast fails.
        return ((MobileApplication) getActivity().getApplication()).getComponent();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        drawerContent = view.findViewById(R.id.drawer_content);
        navigationView = view.findViewById(R.id.navigation);
        recyclerView = view.findViewById(R.id.list);
        status = view.findViewById(R.id.status);
        // The toolbar is optional in the layout; only when it is present does it become the action
        // bar with the home button shown as up.
        android.widget.Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            getActivity().setActionBar(toolbar);
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        AppComponents component = getComponent();
        // The configured start page picks the first category in CategoryProvider's order 0 to 3;
        // other values fall back to 0.
        categoryProvider = new CategoryProvider(getResources(), component.getTrackConfig().getValue().startPage);
        contentPresenter = new ContentPresenter(this, categoryProvider, component.getApiClient());
        // The fragment passes itself to ItemPresenter only on a TV profile and null otherwise;
        // onItemKey and onItemFocusChange below are its ListKeyHandler methods.
        boolean tv = component.getDeviceProfile().getValue() == InterfaceType.TV;
        ActionPresenter actionPresenter = new ActionPresenter(component, contentPresenter);
        itemPresenter = new ItemPresenter(getActivity(), component, actionPresenter, tv ? this : null, recyclerView);
        recyclerView.setAdapter(itemPresenter);
        status.setOnClickListener(new ViewClickListener(actionPresenter));
        navigationView.setNavigationItemSelectedListener(item -> {
            // Returning true consumes each selection, which also lets NavigationView show the item
            // as selected.
            onMenuItemSelected(item.getItemId());
            return true;
        });
    }

    /**
     * Runs once the subclasses have set up their views.
     */
    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // The content lies under the app bar, so the list starts below it.
        recyclerView.setPadding(0, contentOffset, 0, 0);
        // The menu is built before the first load, so bindItem can already check the selected
        // section's item.
        updateNavigation(categoryProvider.getCategories(), categoryProvider.getSelectedCategory());
        // query is null unless setQuery ran before this point, and a null or empty query loads the
        // whole category.
        contentPresenter.load(query);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops reloads on a new config; a load already running still finishes, but
        // ContentPresenter drops its result once the fragment is no longer added.
        contentPresenter.release();
        itemPresenter.releaseView();
    }

    /**
     * Search and navigation share one presenter, so both getters return the same object.
     */
    public ContentPresenter getSearchPresenter() {
        return contentPresenter;
    }

    public ContentPresenter getNavigationPresenter() {
        return contentPresenter;
    }

    public void performSearch(String query) {
        getSearchPresenter().search(query);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void navigate(Class<? extends Target> target, Object[] args) {
        try {
            // The target needs an accessible no-argument constructor; a missing or failing one is
            // rethrown as IllegalArgumentException.
            target.getDeclaredConstructor().newInstance().open(getActivity(), args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * VPN is offered when the config's VPN block lists providers.
     */
    protected boolean shouldShowVpn() {
        RemoteConfig vpn = getComponent().getApiClient().getValue().vpn;
        // Only a null VPN block or a null provider list hides it, so an empty provider list still
        // shows VPN.
        return vpn != null && vpn.providers != null;
    }

    protected void bindItem(IconSection section, MenuItem item) {
        sectionsByMenuId.put(item.getItemId(), section);
        // A section's item is checked when its title resource equals the selected category's
        // section, for example the anime item while anime-shows is selected.
        item.setCheckable(true).setChecked(section.getTitleRes() == categoryProvider.getSelectedSection());
    }

    /**
     * Called whenever the categories or the selected one change; subclasses build their menus.
     */
    public void updateNavigation(Category[] categories, Category selectedCategory) {
        // Clearing drops the old menu ids, so an override that binds items has to call this before
        // bindItem, or its bindings are wiped.
        sectionsByMenuId.clear();
    }

    public void showItems(List<ItemModel> items) {
        itemPresenter.setItems(items);
    }

    public void onLoadState(ContentState state) {
        if (state.isLoading()) {
            status.setText("Loading…");
        } else if (state.getError() != null) {
            status.setText("Could not load the list: " + state.getError().getMessage() + "\nTap to try again.");
        } else {
            status.setText("Nothing found.");
        }
        // The status stays visible while loading, on an error, or when the list is empty; only a
        // finished load with rows hides it. ContentPresenter calls showItems before this, so the
        // count is already the new list's.
        status.setVisibility(state.isLoading() || state.getError() != null || itemPresenter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    protected void onMenuItemSelected(int menuItemId) {
        drawerLayout.closeDrawer(drawerContent);
        AppConfig config = getComponent().getApiClient().getValue();
        // A null section means the id is not a bound section item; in that case only 111 takes the
        // section branch.
        IconSection section = sectionsByMenuId.get(menuItemId);
        if (menuItemId == 111 || section != null) {
            // For 111 the current section is kept, so with anime-shows selected, firstOf gives
            // anime-list.
            int sectionRes = section != null ? section.getTitleRes() : categoryProvider.getSelectedSection();
            // The query is dropped without a load of its own, because selectCategory right after
            // loads the new category with the now null query.
            getSearchPresenter().reset(false);
            getNavigationPresenter().selectCategory(categoryProvider.firstOf(sectionRes));
        } else if (menuItemId == 1) {
            startActivity(new Intent(getContext(), FavoritesActivity.class));
        } else if (menuItemId == 2) {
            // Title and text pass through the HTML formatter, where null becomes empty text.
            NotificationConfig notification = config.notificationConfig;
            showInfo(TextUtils2.format(notification.title), TextUtils2.format(notification.text), null);
        } else if (menuItemId == 3) {
            // A null folder, an unreadable one or an empty one shows "No downloads."; otherwise
            // the folder path is followed by one file name per line.
            File folder = getComponent().getPlaybackBlacklist().getValue().getDirectory();
            String[] files = folder == null ? null : folder.list();
            showInfo(getString(R.string.downloads), folder + (files == null || files.length == 0 ? "\nNo downloads." : "\n" + String.join("\n", files)), null);
        } else if (menuItemId == 4) {
            // Settings opens through the same reflective route as navigate, with no arguments.
            navigate(se.ixdelio.route.SettingsTarget.class, new Object[0]);
        } else if (menuItemId == 5) {
            showVpn(config.vpn);
        }
    }

    /**
     * The VPN alert with its paragraphs and the notice below them.
     */
    private void showVpn(RemoteConfig vpn) {
        StringBuilder html = new StringBuilder();
        // Each paragraph is followed by two HTML line breaks, and the notice title and text follow
        // on two lines, so paragraphs A and B give A<br><br>B<br><br>title<br>text.
        for (AlertParagraph paragraph : vpn.alert.paragraphs) {
            html.append(paragraph.text).append("<br><br>");
        }
        html.append(vpn.notice.title).append("<br>").append(vpn.notice.text);
        showInfo(TextUtils2.format(vpn.alert.title), TextUtils2.format(html.toString()), TextUtils2.format(vpn.alert.button));
    }

    private void showInfo(CharSequence title, CharSequence text, CharSequence button) {
        // A null button text falls back to OK; the button has no listener, so it only dismisses
        // the dialog.
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(text).setPositiveButton(button != null ? button : "OK", null).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home button; it toggles the drawer and consumes
        // the click.
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(drawerContent)) {
                drawerLayout.closeDrawer(drawerContent);
            } else {
                drawerLayout.openDrawer(drawerContent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * MENU opens the drawer; the subclasses add their own keys.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU only opens the drawer; with the drawer already open it returns false so the key
        // passes on.
        if (keyCode == KeyEvent.KEYCODE_MENU && !drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.openDrawer(drawerContent);
            return true;
        }
        return false;
    }

    /**
     * Back closes an open drawer; true when it did.
     */
    public boolean onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
            return true;
        }
        return false;
    }

    @Override
    public void onItemFocusChange(RecyclerView list, View view, boolean hasFocus) {
        // Focus is copied into the selected state so that a selected-state background marks the
        // focused row.
        view.setSelected(hasFocus);
    }

    /**
     * D-pad left on a row opens the drawer.
     */
    @Override
    public boolean onItemKey(View view, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event opens the drawer and is consumed; the key-up of the same
        // press returns false.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            drawerLayout.openDrawer(drawerContent);
            return true;
        }
        return false;
    }
}
