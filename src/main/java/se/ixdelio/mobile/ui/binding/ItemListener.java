/*
 * Bridges a TaskDispatcher event to the presenter's onConfigChanged for the item model captured at
 * construction.
 */
package se.ixdelio.mobile.ui.binding;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.remoteconfig.AppConfig;

public final class ItemListener implements TaskDispatcher.EventListener {
    private final ItemPresenter presenter;
    private final ItemModel model;

    public ItemListener(final ItemPresenter presenter, final ItemModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onChanged(final Object obj) {
        // The event value is cast to AppConfig, so any other payload type throws
        // ClassCastException, while null passes through as null.
        presenter.onConfigChanged(model, (AppConfig) obj);
    }
}
