/*
 * Does the same forwarding as ClickListener but to an ActionPresenter: each click calls
 * onActionClick with the captured ActionModel and the clicked view.
 */
package se.ixdelio.mobile.ui.binding;

import android.view.View;

import se.ixdelio.core.domain.items.model.ActionModel;

public final class SecondClickListener implements View.OnClickListener {
    private final ActionPresenter presenter;

    private final ActionModel model;

    public SecondClickListener(final ActionPresenter presenter, final ActionModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        presenter.onActionClick(model, view);
    }
}
