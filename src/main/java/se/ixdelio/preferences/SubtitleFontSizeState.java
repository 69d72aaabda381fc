/*
 * Settings value for the subtitle font size: a nullable Float plus the float sizes offered as
 * choices.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class SubtitleFontSizeState implements SettingsValue {

    public Float subtitleFontSize;

    public float[] values;

    @Override
    public Object get() {
        return subtitleFontSize;
    }

    @Override
    public void set(Object value) {
        subtitleFontSize = (Float) value;
    }

    @Override
    public Object[] choices() {
        // Each float is boxed to a Float; a null array gives none.
        return SettingsValue.box(values);
    }
}
