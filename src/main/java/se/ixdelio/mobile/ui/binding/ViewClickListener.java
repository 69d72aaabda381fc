/*
 * Forwards every click to the presenter's onViewClick with only the clicked view; unlike the other
 * click listeners, it carries no model.
 */
package se.ixdelio.mobile.ui.binding;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    private final ActionPresenter presenter;

    public ViewClickListener(final ActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {
        presenter.onViewClick(view);
    }
}
