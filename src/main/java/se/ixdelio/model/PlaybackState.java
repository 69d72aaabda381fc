/*
 * Mutable player-app flags; SettingsFragment.handleEvent writes playerAppEnabled, and the settings
 * row reads it.
 */
package se.ixdelio.model;

public final class PlaybackState {

    public boolean playerAppEnabled;

    public boolean playerAppDetected;
}
