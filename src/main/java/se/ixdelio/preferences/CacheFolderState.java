/*
 * Settings value holding the cache folder as a File; the constructor wraps a path string, and
 * setPath, set, get and getDirectory all share one field.
 */
package se.ixdelio.preferences;

import java.io.File;

import se.ixdelio.model.settings.SettingsValue;

public final class CacheFolderState implements SettingsValue {

    public File cacheFolder;

    public CacheFolderState(String path) {
        this.cacheFolder = new File(path);
    }

    public void setPath(File path) {
        this.cacheFolder = path;
    }

    public File getDirectory() {
        return cacheFolder;
    }

    @Override
    public Object get() {
        return cacheFolder;
    }

    @Override
    public void set(Object value) {
        // A value that is not a File throws ClassCastException.
        cacheFolder = (File) value;
    }
}
