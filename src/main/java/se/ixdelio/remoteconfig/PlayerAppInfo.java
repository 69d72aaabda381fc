package se.ixdelio.remoteconfig;

/**
 * The external player apps that the app looks for, and the link that gets one.
 */
public final class PlayerAppInfo {

    public String[] packageNames;

    public PlayerLink link;
}
