package se.ixdelio.mobile.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import dp.ws.popcorntimf.R;
import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.core.content.Category;
import se.ixdelio.core.content.ContentState;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.core.threading.SchedulerProvider;
import se.ixdelio.mobile.item.category.CategoryItem;
import se.ixdelio.mobile.item.category.CategoryProvider;
import se.ixdelio.model.remoteconfig.ConfigSource;
import se.ixdelio.remoteconfig.AppConfig;
import se.ixdelio.remoteconfig.AppConfigProvider;

/**
 * The main screen's search and navigation: which category is shown, with the view's query, and the
 * loading of its items from the catalogue API of the config (apiUrl for cinema, animeApiUrl for
 * anime). A new config reloads the list until release.
 */
public final class ContentPresenter {

    private final BaseNavigationFragment view;
    private final CategoryProvider categoryProvider;
    private final AppConfigProvider config;
    private final Gson gson = new GsonBuilder().create();
    private final TaskDispatcher.EventListener<AppConfig> configListener = value -> reload();
    private int loads;

    public ContentPresenter(BaseNavigationFragment view, CategoryProvider categoryProvider, AppConfigProvider config) {
        this.view = view;
        this.categoryProvider = categoryProvider;
        this.config = config;
        config.addListener(configListener, false);
    }

    /**
     * Stops the reloads on a new config, once the view is gone.
     */
    public void release() {
        config.removeListener(configListener);
    }

    public Category getSelectedCategory() {
        return categoryProvider.getSelectedCategory();
    }

    public void selectCategory(Category category) {
        categoryProvider.select(category);
        view.updateNavigation(categoryProvider.getCategories(), category);
        load(view.query);
    }

    /**
     * A null or empty query shows the whole category.
     */
    public void search(String query) {
        view.setQuery(query);
        load(query);
    }

    /**
     * Drops the query, and with reload shows the whole category again.
     */
    public void reset(boolean reload) {
        view.setQuery(null);
        if (reload) {
            load(null);
        }
    }

    public void reload() {
        load(view.query);
    }

    /**
     * Loads the first page in the background; only the newest load reaches the screen.
     */
    void load(String query) {
        final int load = ++loads;
        final String url = catalogueUrl(config.getValue(), categoryProvider.getSelectedCategory(), query);
        view.onLoadState(new ContentState(true, null));
        new Thread(() -> {
            List<ItemModel> items = null;
            Exception error = null;
            try {
                items = Arrays.asList(gson.fromJson(ConfigSource.get(url), ItemModel[].class));
            } catch (Exception e) {
                error = e;
            }
            final List<ItemModel> loaded = items;
            final Exception failure = error;
            SchedulerProvider.get().execute(() -> {
                if (load == loads && view.isAdded()) {
                    view.showItems(loaded);
                    view.onLoadState(new ContentState(false, failure));
                }
            });
        }, "content").start();
    }

    static String catalogueUrl(AppConfig config, CategoryItem category, String query) {
        String base = category.getSection() == R.string.anime ? config.animeApiUrl : config.apiUrl;
        String url = base + (category.getId().endsWith("-shows") ? "/shows" : "/movies") + "?page=1";
        try {
            return query == null || query.isEmpty() ? url : url + "&query=" + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
