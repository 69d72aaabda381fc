/*
 * Forwards clearOnExit from each changed ClearOnExitState to the preference; the cast throws
 * ClassCastException if the dispatcher delivers any other object type.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class ClearOnExitListener implements TaskDispatcher.EventListener {
    private final ClearOnExitPreference preference;

    public ClearOnExitListener(ClearOnExitPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        this.preference.setClearOnExit(((ClearOnExitState) obj).clearOnExit);
    }
}
