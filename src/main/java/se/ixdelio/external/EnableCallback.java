/*
 * Singleton StateStore callback that marks the player app as both enabled and detected on a
 * PlaybackState.
 */
package se.ixdelio.external;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.model.PlaybackState;

public final class EnableCallback implements TaskDispatcher.Callback {

    public static final EnableCallback INSTANCE = new EnableCallback();

    private EnableCallback() {
    }

    @Override
    public final void apply(Object o) {
        PlaybackState data = (PlaybackState) o;
        data.playerAppEnabled = true;
        // playerAppDetected stays true after a later disable, because DisableCallback clears only
        // playerAppEnabled.
        data.playerAppDetected = true;
    }
}
