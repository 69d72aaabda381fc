/*
 * Player link settings: URL, on switch, open delay and open cap.
 */
package se.ixdelio.remoteconfig;

public final class PlayerLink {

    public String url;

    public boolean enabled;

    public long delayMillis;

    /** -1 means no limit. */
    public int maxOpenCount;
}
