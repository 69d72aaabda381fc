/*
 * Callback that overwrites HardwareAccelerationState.hardwareAcceleration with the captured
 * Integer; HardwareAccelerationDispatcher creates it only for a non-null value read from the
 * preference.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class HardwareAccelerationCallback implements TaskDispatcher.Callback {
    private final Integer value;

    public HardwareAccelerationCallback(Integer value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        HardwareAccelerationState state = (HardwareAccelerationState) obj;
        state.hardwareAcceleration = this.value;
    }
}
