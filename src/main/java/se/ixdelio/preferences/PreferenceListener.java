/*
 * Holds the StartPagePreference and, for every change, casts the payload to StartPageState and
 * delegates to the static persist helper, which decides the stored start-page value.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Persists StartPageState changes through StartPageDispatcher.persist.
 */
public final class PreferenceListener implements TaskDispatcher.EventListener {
    private final StartPagePreference preference;

    public PreferenceListener(StartPagePreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        StartPageDispatcher.persist(this.preference, (StartPageState) obj);
    }
}
