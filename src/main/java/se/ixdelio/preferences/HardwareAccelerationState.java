/*
 * Settings value for hardware acceleration: a nullable Integer plus the int values offered as
 * choices.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class HardwareAccelerationState implements SettingsValue {

    public Integer hardwareAcceleration;

    public int[] values;

    @Override
    public Object get() {
        return hardwareAcceleration;
    }

    @Override
    public void set(Object value) {
        hardwareAcceleration = (Integer) value;
    }

    @Override
    public Object[] choices() {
        // Each int is boxed to an Integer; a null array gives none.
        return SettingsValue.box(values);
    }
}
