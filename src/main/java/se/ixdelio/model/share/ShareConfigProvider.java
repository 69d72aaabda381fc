/*
 * Binds the generic config provider to the share config, handing it defaults, storage and source.
 */
package se.ixdelio.model.share;

import se.ixdelio.remoteconfig.ConfigProvider;

public final class ShareConfigProvider extends ConfigProvider<ShareConfig> {

    public ShareConfigProvider(ShareConfig defaults, ShareConfigStorage storage, ShareConfigSource source) {
        super(defaults, storage, source);
    }
}
