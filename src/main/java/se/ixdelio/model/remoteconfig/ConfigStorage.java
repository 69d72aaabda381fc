/*
 * load reads the single "config" preference, decrypts it with the Crypter and parses it with Gson
 * into the type given. save does the reverse: toJson, encrypt and an asynchronous apply. The
 * public constructor fixes the type to AppConfig; subclasses pass their own.
 */
package se.ixdelio.model.remoteconfig;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import se.ixdelio.crypto.Crypter;
import se.ixdelio.remoteconfig.AppConfig;

/**
 * Keeps one config in SharedPreferences as JSON passed through the Crypter.
 */
public class ConfigStorage<T> {

    private final Gson gson;
    private final Crypter crypter;
    private final SharedPreferences preferences;
    private final Class<T> type;

    @SuppressWarnings("unchecked")
    public ConfigStorage(Gson gson, Crypter crypter, SharedPreferences preferences) {
        this(gson, crypter, preferences, (Class<T>) AppConfig.class);
    }

    protected ConfigStorage(Gson gson, Crypter crypter, SharedPreferences preferences, Class<T> type) {
        this.gson = gson;
        this.crypter = crypter;
        this.preferences = preferences;
        this.type = type;
    }

    public T parse(String json) {
        return gson.fromJson(json, type);
    }

    /**
     * The stored config, or null when none is stored.
     */
    public T load() {
        String stored = preferences.getString("config", null);
        return stored == null ? null : parse(crypter.decrypt(stored));
    }

    public void save(T config) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a load right after save sees the new value.
        preferences.edit().putString("config", crypter.encrypt(gson.toJson(config))).apply();
    }
}
