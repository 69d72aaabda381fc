/*
 * Forwards a compound button's checked-state change to the presenter, together with the item
 * model, view model and holder fixed at construction, so each instance carries the context of the
 * item it was built for.
 */
package se.ixdelio.mobile.ui.binding;

import android.widget.CompoundButton;

import se.ixdelio.core.domain.items.model.ItemHolder;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.core.domain.items.model.ItemViewModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ItemPresenter presenter;
    private final ItemModel model;
    private final ItemViewModel dataSource;
    private final ItemHolder handler;

    public CheckedChangeListener(final ItemPresenter presenter, final ItemModel model, final ItemViewModel dataSource, final ItemHolder handler) {
        this.presenter = presenter;
        this.model = model;
        this.dataSource = dataSource;
        this.handler = handler;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // No filtering happens here, so every toggle reaches the presenter with the button and its
        // new state.
        presenter.onItemCheckedChanged(model, dataSource, handler, button, isChecked);
    }
}
