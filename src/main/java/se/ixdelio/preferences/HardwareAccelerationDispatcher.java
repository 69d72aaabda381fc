/*
 * Wraps a HardwareAccelerationState and replaces its hardwareAcceleration with the stored number
 * when the preference has one. Only afterwards does it register HardwareAccelerationListener, so
 * that listener is not yet attached during this restore update.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class HardwareAccelerationDispatcher extends TaskDispatcher<HardwareAccelerationState> {
    public HardwareAccelerationDispatcher(HardwareAccelerationState state, HardwareAccelerationPreference preference) {
        super(state);
        Integer hardwareAcceleration = preference.hardwareAcceleration();
        if (hardwareAcceleration != null) {
            update(new HardwareAccelerationCallback(hardwareAcceleration));
        }
        addListener(new HardwareAccelerationListener(preference), false);
    }
}
