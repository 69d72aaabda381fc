/*
 * Ties a MaxUploadSpeedState to its preference through the task dispatcher base; the constructor
 * seeds the state from the preference, then attaches a listener.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Restores the stored upload speed limit, then persists later changes.
 */
public final class MaxUploadSpeedDispatcher extends TaskDispatcher<MaxUploadSpeedState> {

    public MaxUploadSpeedDispatcher(MaxUploadSpeedState state, MaxUploadSpeedPreference preference) {
        super(state);
        Integer maxUploadSpeed = preference.maxUploadSpeed();
        // A null stored limit issues no update, so the state keeps its own value.
        if (maxUploadSpeed != null) {
            update(new IntegerCallback(maxUploadSpeed));
        }
        addListener(new ExternalListener(preference), false);
    }

    static void restore(Integer value, MaxUploadSpeedState state) {
        state.maxUploadSpeed = value;
    }

    /**
     * Writes the state's current limit, null included, through setMaximumUploadSpeed.
     */
    static void persist(MaxUploadSpeedPreference preference, MaxUploadSpeedState state) {
        preference.setMaximumUploadSpeed(state.maxUploadSpeed);
    }
}
