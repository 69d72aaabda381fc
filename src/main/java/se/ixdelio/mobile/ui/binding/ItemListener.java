package se.ixdelio.mobile.ui.binding;

import se.ixdelio.arch.Events;
import se.ixdelio.core.domain.items.model.ItemModel;
import se.ixdelio.remoteconfig.AppConfig;

/**
 * Treats every event as an AppConfig and hands it to the presenter with the stored model. Other
 * event types throw ClassCastException.
 */
public final class ItemListener implements Events.EventListener {
    private final ItemPresenter presenter;
    private final ItemModel model;

    public ItemListener(final ItemPresenter presenter, final ItemModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onEvent(final Object obj) {
        presenter.onConfigChanged(model, (AppConfig) obj);
    }
}
