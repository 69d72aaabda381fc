/*
 * Callback that stores the given flag into CheckVpnState and marks the flag as set, so the
 * listener persists a real value instead of clearing it.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class CheckVpnCallback implements TaskDispatcher.Callback {
    private final Boolean value;

    public CheckVpnCallback(Boolean value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        CheckVpnState state = (CheckVpnState) obj;
        state.checkVpn = this.value;
        state.checkVpnSet = true;
    }
}
