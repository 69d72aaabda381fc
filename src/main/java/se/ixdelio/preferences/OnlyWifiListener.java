/*
 * Persists onlyWifiConnection from each changed OnlyWifiState; PreferenceStore writes it as a
 * boolean under 'only-wifi-connection' and removes the key when the value is null.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class OnlyWifiListener implements TaskDispatcher.EventListener {
    private final OnlyWifiPreference preference;

    public OnlyWifiListener(OnlyWifiPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        OnlyWifiState state = (OnlyWifiState) obj;
        this.preference.setOnlyWifiConnection(state.onlyWifiConnection);
    }
}
