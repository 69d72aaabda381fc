/*
 * Seeds the new-episode notification state from the preference when a value is stored, then
 * listens for changes.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class TvShowNewEpisodesNotifyDispatcher extends TaskDispatcher<TvShowNewEpisodesNotifyState> {
    public TvShowNewEpisodesNotifyDispatcher(TvShowNewEpisodesNotifyState state, TvShowNewEpisodesNotifyPreference preference) {
        super(state);
        Boolean tvShowNewEpisodesNotify = preference.tvShowNewEpisodesNotify();
        if (tvShowNewEpisodesNotify != null) {
            update(new TvShowNewEpisodesNotifyCallback(tvShowNewEpisodesNotify));
        }
        // The inline listener writes the flag only while tvShowNewEpisodesNotifySet is true and
        // otherwise passes null, which with PreferenceStore deletes the key.
        addListener(current -> preference.setTvShowNewEpisodesNotify(current.tvShowNewEpisodesNotifySet ? Boolean.valueOf(current.tvShowNewEpisodesNotify) : null), false);
    }
}
