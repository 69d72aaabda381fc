/*
 * Callback that copies the captured Boolean into ClearOnExitState.clearOnExit when a dispatcher
 * update applies it; it touches no other field of the state.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class ClearOnExitCallback implements TaskDispatcher.Callback {
    private final Boolean value;

    public ClearOnExitCallback(Boolean value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        ClearOnExitState state = (ClearOnExitState) obj;
        state.clearOnExit = this.value;
    }
}
