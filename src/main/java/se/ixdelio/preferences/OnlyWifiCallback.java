/*
 * Callback that copies the captured Boolean into OnlyWifiState.onlyWifiConnection;
 * OnlyWifiDispatcher applies it once while restoring a stored wifi-only setting.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class OnlyWifiCallback implements TaskDispatcher.Callback {
    private final Boolean value;

    public OnlyWifiCallback(Boolean value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        OnlyWifiState state = (OnlyWifiState) obj;
        state.onlyWifiConnection = this.value;
    }
}
