/*
 * Stored hardware acceleration setting, read and written as a boxed Integer.
 */
package se.ixdelio.preferences;

public interface HardwareAccelerationPreference {

    Integer hardwareAcceleration();

    void setHardwareAcceleration(Integer value);
}
