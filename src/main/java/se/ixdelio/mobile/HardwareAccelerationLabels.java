/*
 * Maps a hardware acceleration setting to its localized label.
 */
package se.ixdelio.mobile;

import android.content.res.Resources;

import org.videolan.R;

public final class HardwareAccelerationLabels {

    /**
     * Covers the values -1 to 2 that AppComponents offers, with -1 meaning automatic. Any other
     * value is shown as its plain number, so 5 gives "5", and null throws on unboxing.
     */
    public static String hardwareAccelerationLabel(final Resources resources, final Integer hardwareAcceleration) {
        switch (hardwareAcceleration) {
            case 2:
                return resources.getString(R.string.hardware_acceleration_full);
            case 1:
                return resources.getString(R.string.hardware_acceleration_decoding);
            case 0:
                return resources.getString(R.string.hardware_acceleration_disabled);
            case -1:
                return resources.getString(R.string.hardware_acceleration_automatic);
            default:
                return Integer.toString(hardwareAcceleration);
        }
    }

}
