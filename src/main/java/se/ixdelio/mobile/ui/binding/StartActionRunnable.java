/*
 * Wraps presenter.startAction for one ActionModel captured at construction, so starting the action
 * can be scheduled as a Runnable and run later.
 */
package se.ixdelio.mobile.ui.binding;

import se.ixdelio.core.domain.items.model.ActionModel;

public final class StartActionRunnable implements Runnable {
    private final ActionPresenter presenter;

    private final ActionModel model;

    public StartActionRunnable(final ActionPresenter presenter, final ActionModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void run() {
        presenter.startAction(model);
    }
}
