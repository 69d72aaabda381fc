/*
 * Settings value for the subtitle font color: a nullable string and the color strings offered as
 * choices.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class SubtitleFontColorState implements SettingsValue {

    public String subtitleFontColor;

    public String[] values;

    @Override
    public Object get() {
        return subtitleFontColor;
    }

    @Override
    public void set(Object value) {
        // A value that is not a String throws ClassCastException.
        subtitleFontColor = (String) value;
    }

    @Override
    public Object[] choices() {
        return SettingsValue.box(values);
    }
}
