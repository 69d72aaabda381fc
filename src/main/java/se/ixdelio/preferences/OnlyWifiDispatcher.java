/*
 * Builds on an OnlyWifiState and applies the stored wifi-only flag only if the preference returns
 * a non-null Boolean. It then attaches OnlyWifiListener so later state changes are saved.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class OnlyWifiDispatcher extends TaskDispatcher<OnlyWifiState> {
    public OnlyWifiDispatcher(OnlyWifiState state, OnlyWifiPreference preference) {
        super(state);
        Boolean onlyWifiConnection = preference.onlyWifiConnection();
        if (onlyWifiConnection != null) {
            update(new OnlyWifiCallback(onlyWifiConnection));
        }
        addListener(new OnlyWifiListener(preference), false);
    }
}
