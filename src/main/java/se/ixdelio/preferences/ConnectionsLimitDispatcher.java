/*
 * Restores the connections limit into the state only when the preference reports a stored value,
 * so an absent key keeps the state's initial limit. It then attaches ConnectionsLimitListener for
 * later writes.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class ConnectionsLimitDispatcher extends TaskDispatcher<ConnectionsLimitState> {
    public ConnectionsLimitDispatcher(ConnectionsLimitState state, ConnectionsLimitPreference preference) {
        super(state);
        Integer connectionsLimit = preference.connectionsLimit();
        if (connectionsLimit != null) {
            update(new ConnectionsLimitCallback(connectionsLimit));
        }
        addListener(new ConnectionsLimitListener(preference), false);
    }
}
