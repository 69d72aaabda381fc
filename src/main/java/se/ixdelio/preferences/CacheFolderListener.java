/*
 * Holds the CacheFolderPreference and, on every change notification, casts the received object to
 * CacheFolderState and passes both to the static persist helper, which decides what is stored.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Persists CacheFolderState changes through CacheFolderDispatcher.persist.
 */
public final class CacheFolderListener implements TaskDispatcher.EventListener {
    private final CacheFolderPreference preference;

    public CacheFolderListener(CacheFolderPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        CacheFolderDispatcher.persist(this.preference, (CacheFolderState) obj);
    }
}
