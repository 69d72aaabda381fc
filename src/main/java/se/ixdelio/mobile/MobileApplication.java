package se.ixdelio.mobile;

import android.app.Application;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.core.log.Logger;
import se.ixdelio.core.threading.SchedulerProvider;
import se.ixdelio.external.ExtendedPlayerAppChecker;
import se.ixdelio.preferences.PreferenceStore;
import se.ixdelio.remoteconfig.AppConfig;
import se.ixdelio.remoteconfig.ConfigProvider;

public class MobileApplication extends Application {

    private static MobileApplication instance;

    private AppComponents component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = new AppComponents(new AppEnvironment(this), new PreferenceStore(getSharedPreferences("preferences", 0)));
        component.getApiClient().addListener(new PopcornEventListener(this), false);
        new Thread(StartupTask.INSTANCE, "startup").start();
    }

    public AppComponents getComponent() {
        return component;
    }

    /**
     * Fetches the config and the share config off the main thread; what arrives is handed to
     * applyEntries on the main thread, each failure to ErrorLogger.
     */
    static void fetchConfigs() {
        final MobileApplication application = instance;
        final ErrorLogger errorLogger = new ErrorLogger(application);
        final List<Map.Entry<ConfigProvider<?>, Object>> entries = new ArrayList<>();
        for (ConfigProvider<?> provider : new ConfigProvider<?>[]{application.component.getApiClient(), application.component.getShareConfig()}) {
            try {
                entries.add(new AbstractMap.SimpleEntry<>(provider, provider.fetch()));
            } catch (Exception e) {
                errorLogger.accept(e);
            }
        }
        SchedulerProvider.get().execute(() -> new EntryArrayHandler(application).accept(entries.toArray(new Map.Entry[0])));
    }

    /**
     * Each entry is a config provider and the config fetched for it.
     */
    @SuppressWarnings("unchecked")
    void applyEntries(Map.Entry[] entries) {
        for (Map.Entry entry : entries) {
            ((TaskDispatcher<Object>) entry.getKey()).setValue(entry.getValue());
        }
    }

    /**
     * A new config may list other player apps, so the player app check runs again.
     */
    void applyConfig(AppConfig config) {
        Logger.log("Config " + config.appVersion + " applied");
        new ExtendedPlayerAppChecker(this, component.getApiClient(), component.getShareClient(), component.getPerformancePrefs()).refresh();
    }
}
