/*
 * Writes CheckVpnState back to the preference: the flag when checkVpnSet is true, otherwise null.
 * With PreferenceStore, null removes the key, so an unset state stays unset in storage.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class CheckVpnListener implements TaskDispatcher.EventListener {
    private final CheckVpnPreference preference;

    public CheckVpnListener(CheckVpnPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckVpnState state = (CheckVpnState) obj;
        this.preference.setCheckVpn(state.checkVpnSet ? Boolean.valueOf(state.checkVpn) : null);
    }
}
