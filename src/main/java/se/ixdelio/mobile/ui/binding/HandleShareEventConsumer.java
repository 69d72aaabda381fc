package se.ixdelio.mobile.ui.binding;

import f.b.s.d_2;

import se.ixdelio.event.ShareEvent;

/**
 * Forwards each item to the presenter's onShareEvent. An item that is not a ShareEvent throws
 * ClassCastException.
 */
public final class HandleShareEventConsumer implements d_2 {
    private final ItemPresenter presenter;

    public HandleShareEventConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final Object o) {
        presenter.onShareEvent((ShareEvent) o);
    }
}
