package se.ixdelio.model.share;

import android.content.SharedPreferences;

import se.ixdelio.crypto.Crypter;
import se.ixdelio.model.remoteconfig.ConfigStorage;

public final class ShareConfigStorage extends ConfigStorage<ShareConfig> {

    public ShareConfigStorage(c.c.c.f_2 gson, Crypter crypter, SharedPreferences preferences) {
        super(gson, crypter, preferences, ShareConfig.class);
    }
}
