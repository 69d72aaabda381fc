package se.ixdelio.mobile.ui.binding;

import f.b.s.d_2;

import se.ixdelio.event.ShareEvent;

/**
 * Calls onShareEvent on the stored presenter. A non-ShareEvent item throws
 * ClassCastException.
 */
public final class DispatchShareEventConsumer implements d_2 {
    private final ItemPresenter presenter;

    public DispatchShareEventConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final Object o) {
        presenter.onShareEvent((ShareEvent) o);
    }
}
