/*
 * Callback that copies the captured Boolean into TvShowNewEpisodesNotifyState and sets
 * tvShowNewEpisodesNotifySet, so the dispatcher's listener saves this value instead of clearing
 * the stored key.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class TvShowNewEpisodesNotifyCallback implements TaskDispatcher.Callback {
    private final Boolean value;

    public TvShowNewEpisodesNotifyCallback(Boolean value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        TvShowNewEpisodesNotifyState state = (TvShowNewEpisodesNotifyState) obj;
        state.tvShowNewEpisodesNotify = this.value;
        state.tvShowNewEpisodesNotifySet = true;
    }
}
