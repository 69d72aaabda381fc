package se.ixdelio.mobile.ui.binding;

import f.b.s.d_2;

import se.ixdelio.event.ShareEvent;

/**
 * Forwards each item to the presenter's onShareEvent. A non-ShareEvent item throws
 * ClassCastException.
 */
public final class ProcessShareEventConsumer implements d_2 {
    private final ItemPresenter presenter;

    public ProcessShareEventConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final Object o) {
        presenter.onShareEvent((ShareEvent) o);
    }
}
