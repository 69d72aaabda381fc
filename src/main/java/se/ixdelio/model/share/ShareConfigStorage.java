/*
 * Config storage for the share config: passes Gson, the crypter and preferences to the base, with
 * ShareConfig.class naming its type.
 */
package se.ixdelio.model.share;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import se.ixdelio.crypto.Crypter;
import se.ixdelio.model.remoteconfig.ConfigStorage;

public final class ShareConfigStorage extends ConfigStorage<ShareConfig> {

    public ShareConfigStorage(Gson gson, Crypter crypter, SharedPreferences preferences) {
        super(gson, crypter, preferences, ShareConfig.class);
    }
}
