/*
 * Ties a CacheFolderState to its CacheFolderPreference through the task dispatcher base; the
 * constructor seeds the state from the stored path, then attaches the listener.
 */
package se.ixdelio.preferences;

import java.io.File;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Restores the stored cache folder, then persists later changes.
 */
public final class CacheFolderDispatcher extends TaskDispatcher<CacheFolderState> {

    public CacheFolderDispatcher(CacheFolderState state, CacheFolderPreference preference) {
        super(state);
        File cacheFolder = preference.cacheFolderPath();
        // A null stored path issues no update, so the folder given to the state's constructor
        // stays.
        if (cacheFolder != null) {
            update(new CacheFolderCallback(cacheFolder));
        }
        // Registered only after the restoring update has been issued.
        addListener(new CacheFolderListener(preference), false);
    }

    static void restore(File value, CacheFolderState state) {
        state.cacheFolder = value;
    }

    static void persist(CacheFolderPreference preference, CacheFolderState state) {
        preference.setCacheFolderPath(state.cacheFolder);
    }
}
