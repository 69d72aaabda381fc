package se.ixdelio.event;

/**
 * Sent when a share starts.
 */
public final class ShareEvent {

    public final String tag;

    public final String text;

    public ShareEvent(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }
}
