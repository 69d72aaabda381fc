/*
 * On each change, passes maxDownloadSpeed to setMaximumDownloadSpeed. PreferenceStore keeps it as
 * an int under 'maximum-download-speed', the same key maxDownloadSpeed reads, and drops that key
 * on null.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class MaxDownloadSpeedListener implements TaskDispatcher.EventListener {
    private final MaxDownloadSpeedPreference preference;

    public MaxDownloadSpeedListener(MaxDownloadSpeedPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        MaxDownloadSpeedState state = (MaxDownloadSpeedState) obj;
        this.preference.setMaximumDownloadSpeed(state.maxDownloadSpeed);
    }
}
