/*
 * Saves connectionsLimit from the changed state through the preference; with PreferenceStore, a
 * null limit deletes 'connections-limit', so the next restore leaves the initial limit untouched.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class ConnectionsLimitListener implements TaskDispatcher.EventListener {
    private final ConnectionsLimitPreference preference;

    public ConnectionsLimitListener(ConnectionsLimitPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        ConnectionsLimitState state = (ConnectionsLimitState) obj;
        this.preference.setConnectionsLimit(state.connectionsLimit);
    }
}
