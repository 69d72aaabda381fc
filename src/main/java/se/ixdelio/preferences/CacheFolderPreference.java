/*
 * Stored cache folder path, read and written as a File.
 */
package se.ixdelio.preferences;

import java.io.File;

public interface CacheFolderPreference {

    File cacheFolderPath();

    void setCacheFolderPath(File value);
}
