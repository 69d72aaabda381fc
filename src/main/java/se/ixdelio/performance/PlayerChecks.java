/*
 * Keeps two persistent counters in one SharedPreferences, one key per player-app state change;
 * trigger reads a counter, stores it plus one and logs the new total.
 */
package se.ixdelio.performance;

import android.content.SharedPreferences;

import se.ixdelio.core.log.Logger;

/**
 * Player app events, each counted in SharedPreferences and logged when triggered.
 */
public final class PlayerChecks {

    public final Event appEnabledEvent;

    public final Event appDisabledEvent;

    public PlayerChecks(SharedPreferences preferences) {
        appEnabledEvent = new Event(preferences, "player_app_enabled");
        appDisabledEvent = new Event(preferences, "player_app_disabled");
    }

    public static final class Event {

        private final SharedPreferences preferences;
        private final String name;

        Event(SharedPreferences preferences, String name) {
            this.preferences = preferences;
            this.name = name;
        }

        /**
         * Zero when the key has never been written.
         */
        public int getCount() {
            return preferences.getInt(name, 0);
        }

        public void trigger() {
            int count = getCount() + 1;
            // apply updates the in-memory preferences at once, so a getCount right after sees the
            // new total.
            preferences.edit().putInt(name, count).apply();
            Logger.log("Event " + name + " #" + count);
        }
    }
}
