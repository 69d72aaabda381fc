package se.ixdelio.mobile.ui.binding;

import f.b.s.d_2;

import se.ixdelio.event.ShareDoneEvent;

/**
 * Forwards each item to onShareDone. An item that is not a ShareDoneEvent throws
 * ClassCastException.
 */
public final class ShareDoneConsumer implements d_2 {
    private final ItemPresenter presenter;

    public ShareDoneConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final Object o) {
        presenter.onShareDone((ShareDoneEvent) o);
    }
}
