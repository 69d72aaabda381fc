/*
 * Writes the current hardwareAcceleration of each changed state to the preference; PreferenceStore
 * stores it as an int under 'hardware-acceleration' and removes that key when the value is null.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class HardwareAccelerationListener implements TaskDispatcher.EventListener {
    private final HardwareAccelerationPreference preference;

    public HardwareAccelerationListener(HardwareAccelerationPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        HardwareAccelerationState state = (HardwareAccelerationState) obj;

        this.preference.setHardwareAcceleration(state.hardwareAcceleration);
    }
}
