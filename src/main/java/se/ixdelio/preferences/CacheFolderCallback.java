/*
 * Wraps one File so a dispatcher update can hand it, together with the cast state, to the static
 * restore helper; any other state type makes the cast throw ClassCastException.
 */
package se.ixdelio.preferences;

import java.io.File;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Applies a fixed folder to CacheFolderState through CacheFolderDispatcher.restore.
 */
public final class CacheFolderCallback implements TaskDispatcher.Callback {
    private final File value;

    public CacheFolderCallback(File file) {
        this.value = file;
    }

    @Override
    public final void apply(Object obj) {
        CacheFolderDispatcher.restore(this.value, (CacheFolderState) obj);
    }
}
