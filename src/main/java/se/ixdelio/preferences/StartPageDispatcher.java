/*
 * Ties a StartPageState to its StartPagePreference through the task dispatcher base, seeding the
 * state before a listener is attached.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Restores the stored start page, then persists later changes.
 */
public final class StartPageDispatcher extends TaskDispatcher<StartPageState> {

    public StartPageDispatcher(StartPageState state, StartPagePreference preference) {
        super(state);
        Integer startPage = preference.startPage();
        // No stored page means no update; the state keeps whatever it held.
        if (startPage != null) {
            update(new PreferenceCallback(startPage));
        }
        addListener(new PreferenceListener(preference), false);
    }

    static void restore(Integer value, StartPageState state) {
        state.startPage = value;
    }

    static void persist(StartPagePreference preference, StartPageState state) {
        // Writes the state's page, null included, back to the preference.
        preference.setStartPage(state.startPage);
    }
}
