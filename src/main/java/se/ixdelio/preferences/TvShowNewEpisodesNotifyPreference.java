/*
 * Stored new-episode notification flag, read and written as a boxed Boolean.
 */
package se.ixdelio.preferences;

public interface TvShowNewEpisodesNotifyPreference {

    Boolean tvShowNewEpisodesNotify();

    void setTvShowNewEpisodesNotify(Boolean value);
}
