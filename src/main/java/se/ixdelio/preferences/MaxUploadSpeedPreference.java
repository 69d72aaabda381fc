/*
 * Stored upload speed limit as a boxed Integer, with getter and setter.
 */
package se.ixdelio.preferences;

public interface MaxUploadSpeedPreference {

    Integer maxUploadSpeed();

    void setMaximumUploadSpeed(Integer value);
}
