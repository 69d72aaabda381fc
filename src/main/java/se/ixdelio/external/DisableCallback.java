/*
 * Singleton callback for StateStore.update that casts the passed object to PlaybackState and
 * clears playerAppEnabled; PlayerAppChecker.disable uses it.
 */
package se.ixdelio.external;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.model.PlaybackState;

public final class DisableCallback implements TaskDispatcher.Callback {
    public static final DisableCallback INSTANCE = new DisableCallback();

    private DisableCallback() {
    }

    @Override
    public final void apply(Object o) {
        PlaybackState data = (PlaybackState) o;
        data.playerAppEnabled = false;
    }
}
