/*
 * RxJava consumer that hands each emitted item to the presenter's onShareDone.
 */
package se.ixdelio.mobile.ui.binding;

import io.reactivex.functions.Consumer;

import se.ixdelio.event.ShareDoneEvent;

public final class ShareDoneConsumer implements Consumer {
    private final ItemPresenter presenter;

    public ShareDoneConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        // Any item that is not a ShareDoneEvent throws ClassCastException here.
        presenter.onShareDone((ShareDoneEvent) o);
    }
}
