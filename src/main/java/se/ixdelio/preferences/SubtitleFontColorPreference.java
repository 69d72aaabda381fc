/*
 * Stored subtitle font color, read and written as a string.
 */
package se.ixdelio.preferences;

public interface SubtitleFontColorPreference {

    String subtitleFontColor();

    void setSubtitleFontColor(String value);
}
