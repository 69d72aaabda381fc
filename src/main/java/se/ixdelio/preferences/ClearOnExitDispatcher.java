/*
 * Starts from the given ClearOnExitState and overwrites clearOnExit with the stored value only
 * when the preference has one. It then registers ClearOnExitListener to persist later changes.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class ClearOnExitDispatcher extends TaskDispatcher<ClearOnExitState> {
    public ClearOnExitDispatcher(ClearOnExitState state, ClearOnExitPreference preference) {
        super(state);
        Boolean clearOnExit = preference.clearOnExit();
        if (clearOnExit != null) {
            update(new ClearOnExitCallback(clearOnExit));
        }
        addListener(new ClearOnExitListener(preference), false);
    }
}
