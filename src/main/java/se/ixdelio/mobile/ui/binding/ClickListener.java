/*
 * Turns a view click into the presenter's onActionClick call for the ActionModel captured at
 * construction, passing the clicked view along.
 */
package se.ixdelio.mobile.ui.binding;

import android.view.View;

import se.ixdelio.core.domain.items.model.ActionModel;

public final class ClickListener implements View.OnClickListener {
    private final ItemPresenter presenter;
    private final ActionModel model;

    public ClickListener(final ItemPresenter presenter, final ActionModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(final View view) {
        presenter.onActionClick(model, view);
    }
}
