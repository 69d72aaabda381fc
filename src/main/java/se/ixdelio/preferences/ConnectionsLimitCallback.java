/*
 * Callback that sets ConnectionsLimitState.connectionsLimit to the captured Integer;
 * ConnectionsLimitDispatcher builds one only from a non-null stored limit.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class ConnectionsLimitCallback implements TaskDispatcher.Callback {
    private final Integer value;

    public ConnectionsLimitCallback(Integer value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        ConnectionsLimitState state = (ConnectionsLimitState) obj;
        state.connectionsLimit = this.value;
    }
}
