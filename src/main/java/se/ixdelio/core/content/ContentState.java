package se.ixdelio.core.content;

/**
 * A load of the content list: running, failed with an error, or done.
 */
public final class ContentState {

    private final boolean loading;
    private final Throwable error;

    public ContentState(boolean loading, Throwable error) {
        this.loading = loading;
        this.error = error;
    }

    public boolean isLoading() {
        return loading;
    }

    public Throwable getError() {
        return error;
    }
}
