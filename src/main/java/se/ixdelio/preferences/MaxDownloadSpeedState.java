/*
 * Settings value for the download speed limit: a nullable Integer and the int values offered as
 * choices.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class MaxDownloadSpeedState implements SettingsValue {

    public Integer maxDownloadSpeed;

    public int[] values;

    @Override
    public Object get() {
        return maxDownloadSpeed;
    }

    @Override
    public void set(Object value) {
        // A value that is not an Integer throws ClassCastException.
        maxDownloadSpeed = (Integer) value;
    }

    @Override
    public Object[] choices() {
        return SettingsValue.box(values);
    }
}
