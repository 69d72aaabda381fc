package se.ixdelio.event;

/**
 * Sent when the user is back from a share.
 */
public final class ShareDoneEvent {

    public final String tag;

    public ShareDoneEvent(String tag) {
        this.tag = tag;
    }
}
