/*
 * Seeds CheckVpnState from the stored flag, and leaves it untouched when the preference returns
 * null. It then attaches a CheckVpnListener to save later changes.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class CheckVpnDispatcher extends TaskDispatcher<CheckVpnState> {
    public CheckVpnDispatcher(CheckVpnState state, CheckVpnPreference preference) {
        super(state);
        Boolean checkVpn = preference.checkVpn();
        if (checkVpn != null) {
            update(new CheckVpnCallback(checkVpn));
        }
        addListener(new CheckVpnListener(preference), false);
    }
}
