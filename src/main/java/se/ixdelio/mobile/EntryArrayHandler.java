/*
 * Rx consumer that casts each event to a Map.Entry array and passes it to the application's
 * applyEntries; any other event type throws ClassCastException.
 */
package se.ixdelio.mobile;

import java.util.Map;

public final class EntryArrayHandler implements io.reactivex.functions.Consumer {

    private final MobileApplication application;

    public EntryArrayHandler(final MobileApplication application) {
        this.application = application;
    }

    @Override
    public final void accept(final Object event) {
        this.application.applyEntries((Map.Entry[]) event);
    }

}
