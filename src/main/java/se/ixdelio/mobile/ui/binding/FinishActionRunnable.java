/*
 * Defers presenter.finishAction for one captured ActionModel until run is called, so finishing the
 * action can be passed anywhere a Runnable is accepted.
 */
package se.ixdelio.mobile.ui.binding;

import se.ixdelio.core.domain.items.model.ActionModel;

public final class FinishActionRunnable implements Runnable {
    private final ActionPresenter presenter;
    private final ActionModel model;

    public FinishActionRunnable(final ActionPresenter presenter, final ActionModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void run() {
        presenter.finishAction(model);
    }
}
