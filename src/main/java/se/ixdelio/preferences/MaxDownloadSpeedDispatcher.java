/*
 * Seeds MaxDownloadSpeedState from the stored limit through an inline lambda instead of a named
 * callback, and skips the update when the preference returns null. It then registers
 * MaxDownloadSpeedListener to persist changes.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class MaxDownloadSpeedDispatcher extends TaskDispatcher<MaxDownloadSpeedState> {
    public MaxDownloadSpeedDispatcher(MaxDownloadSpeedState state, MaxDownloadSpeedPreference preference) {
        super(state);
        Integer maxDownloadSpeed = preference.maxDownloadSpeed();
        if (maxDownloadSpeed != null) {
            update(current -> current.maxDownloadSpeed = maxDownloadSpeed);
        }
        addListener(new MaxDownloadSpeedListener(preference), false);
    }
}
