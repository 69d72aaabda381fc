/*
 * RxJava consumer that passes each emitted item to the presenter's onShareEvent.
 */
package se.ixdelio.mobile.ui.binding;

import io.reactivex.functions.Consumer;

import se.ixdelio.event.ShareEvent;

public final class ShareEventConsumer implements Consumer {
    private final ItemPresenter presenter;

    public ShareEventConsumer(final ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        // The raw Consumer takes Object, so a wrong item type shows up here as ClassCastException.
        presenter.onShareEvent((ShareEvent) o);
    }
}
