/*
 * Binds the generic config provider to AppConfig, passing defaults, storage and source straight
 * through.
 */
package se.ixdelio.remoteconfig;

import se.ixdelio.model.remoteconfig.ConfigSource;
import se.ixdelio.model.remoteconfig.ConfigStorage;

public final class AppConfigProvider extends ConfigProvider<AppConfig> {

    public AppConfigProvider(AppConfig defaults, ConfigStorage<AppConfig> storage, ConfigSource source) {
        super(defaults, storage, source);
    }
}
