/*
 * A config source built with "/share_config" for the share config.
 */
package se.ixdelio.model.share;

import se.ixdelio.model.remoteconfig.ConfigSource;

public final class ShareConfigSource extends ConfigSource {

    public ShareConfigSource() {
        super("/share_config");
    }
}
