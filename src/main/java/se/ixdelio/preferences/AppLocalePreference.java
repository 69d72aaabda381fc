/*
 * Stored app locale string, with one getter and its setter.
 */
package se.ixdelio.preferences;

public interface AppLocalePreference {

    String appLocale();

    void setAppLocale(String value);
}
