/*
 * Stored download speed limit as a boxed Integer, with getter and setter.
 */
package se.ixdelio.preferences;

public interface MaxDownloadSpeedPreference {

    Integer maxDownloadSpeed();

    void setMaximumDownloadSpeed(Integer value);
}
