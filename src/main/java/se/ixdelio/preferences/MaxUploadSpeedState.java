/*
 * Settings value for the upload speed limit: a nullable Integer and the int values offered as
 * choices.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class MaxUploadSpeedState implements SettingsValue {

    public Integer maxUploadSpeed;

    public int[] values;

    @Override
    public Object get() {
        return maxUploadSpeed;
    }

    @Override
    public void set(Object value) {
        // A value that is not an Integer throws ClassCastException.
        maxUploadSpeed = (Integer) value;
    }

    @Override
    public Object[] choices() {
        return SettingsValue.box(values);
    }
}
