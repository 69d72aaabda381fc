package se.ixdelio.preferences;

import java.io.File;

/**
 * A storage root that can be offered; primary is true only for the device's own storage.
 */
public final class StorageDevice {

    public final File path;

    public final String name;

    public final boolean primary;

    public StorageDevice(File path, String name, boolean primary) {
        this.path = path;
        this.name = name;
        this.primary = primary;
    }
}
