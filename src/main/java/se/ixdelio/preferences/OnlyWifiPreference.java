/*
 * Stored Wi-Fi-only flag, read and written as a boxed Boolean.
 */
package se.ixdelio.preferences;

public interface OnlyWifiPreference {

    Boolean onlyWifiConnection();

    void setOnlyWifiConnection(Boolean value);
}
