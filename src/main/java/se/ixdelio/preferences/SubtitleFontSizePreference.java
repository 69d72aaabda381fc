/*
 * Stored subtitle font size, read and written as a boxed Float.
 */
package se.ixdelio.preferences;

public interface SubtitleFontSizePreference {

    Float subtitleFontSize();

    void setSubtitleFontSize(Float value);
}
