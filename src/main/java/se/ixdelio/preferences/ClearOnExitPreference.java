/*
 * Stored clear-on-exit flag, read and written as a boxed Boolean.
 */
package se.ixdelio.preferences;

public interface ClearOnExitPreference {

    Boolean clearOnExit();

    void setClearOnExit(Boolean value);
}
