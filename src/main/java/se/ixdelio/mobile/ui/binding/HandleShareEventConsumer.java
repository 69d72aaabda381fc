package se.ixdelio.mobile.ui.binding;

import io.reactivex.functions.Consumer;

import se.ixdelio.event.ShareEvent;

/**
 * Forwards each item to the presenter's onShareEvent. An item that is not a ShareEvent throws
 * ClassCastException.
 */
public final class HandleShareEventConsumer implements Consumer {
    private final ItemPresenter presenter;

    public HandleShareEventConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        presenter.onShareEvent((ShareEvent) o);
    }
}
