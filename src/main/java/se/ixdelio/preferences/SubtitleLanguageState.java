/*
 * Settings value for the subtitle language: a nullable string, with choices taken from the
 * languages array.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class SubtitleLanguageState implements SettingsValue {

    public String subtitleLanguage;

    public String[] languages;

    @Override
    public Object get() {
        return subtitleLanguage;
    }

    @Override
    public void set(Object value) {
        subtitleLanguage = (String) value;
    }

    @Override
    public Object[] choices() {
        // Choices follow the array order; a null array gives none.
        return SettingsValue.box(languages);
    }
}
