package se.ixdelio.mobile.ui.binding;

import io.reactivex.functions.Consumer;

import se.ixdelio.event.ShareEvent;

/**
 * Calls onShareEvent on the stored presenter. A non-ShareEvent item throws
 * ClassCastException.
 */
public final class DispatchShareEventConsumer implements Consumer {
    private final ItemPresenter presenter;

    public DispatchShareEventConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        presenter.onShareEvent((ShareEvent) o);
    }
}
