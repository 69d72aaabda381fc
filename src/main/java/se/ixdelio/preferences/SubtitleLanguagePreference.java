/*
 * Stored subtitle language, read and written as a string.
 */
package se.ixdelio.preferences;

public interface SubtitleLanguagePreference {

    String subtitleLanguage();

    void setSubtitleLanguage(String value);
}
