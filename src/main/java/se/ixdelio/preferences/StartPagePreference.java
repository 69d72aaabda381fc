/*
 * Stored start page, read and written as a boxed Integer.
 */
package se.ixdelio.preferences;

public interface StartPagePreference {

    Integer startPage();

    void setStartPage(Integer value);
}
