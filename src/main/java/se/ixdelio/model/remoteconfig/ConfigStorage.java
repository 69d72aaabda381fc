package se.ixdelio.model.remoteconfig;

import android.content.SharedPreferences;

import se.ixdelio.crypto.Crypter;
import se.ixdelio.remoteconfig.AppConfig;

/**
 * Keeps one config in SharedPreferences as JSON passed through the Crypter.
 */
public class ConfigStorage<T> {

    private final c.c.c.f_2 gson;
    private final Crypter crypter;
    private final SharedPreferences preferences;
    private final Class<T> type;

    @SuppressWarnings("unchecked")
    public ConfigStorage(c.c.c.f_2 gson, Crypter crypter, SharedPreferences preferences) {
        this(gson, crypter, preferences, (Class<T>) AppConfig.class);
    }

    protected ConfigStorage(c.c.c.f_2 gson, Crypter crypter, SharedPreferences preferences, Class<T> type) {
        this.gson = gson;
        this.crypter = crypter;
        this.preferences = preferences;
        this.type = type;
    }

    public T parse(String json) {
        return gson.a(json, type);
    }

    /**
     * The stored config, or null when none is stored.
     */
    public T load() {
        String stored = preferences.getString("config", null);
        return stored == null ? null : parse(crypter.decrypt(stored));
    }

    public void save(T config) {
        preferences.edit().putString("config", crypter.encrypt(gson.a(config))).apply();
    }
}
