/*
 * Handles clicks on content rows and on the list's status view. onActionClick posts a start to the
 * view's queue only while the model is not marked running. startAction marks the model running,
 * opens the player link from the API client's current value through LinkOpener, then runs the
 * finish step, which clears the mark.
 */
package se.ixdelio.mobile.ui.binding;

import android.view.View;

import se.ixdelio.core.domain.items.model.ActionModel;
import se.ixdelio.external.LinkOpener;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.ui.ContentPresenter;
import se.ixdelio.remoteconfig.PlayerAppInfo;

/**
 * A row's click opens the config's player link (after its delay, within its open limit); a
 * click on the list's status reloads it.
 */
public final class ActionPresenter {

    private final AppComponents component;
    private final ContentPresenter contentPresenter;
    private final LinkOpener linkOpener = new LinkOpener();

    public ActionPresenter(AppComponents component, ContentPresenter contentPresenter) {
        this.component = component;
        this.contentPresenter = contentPresenter;
    }

    public void onActionClick(ActionModel model, View view) {
        if (!model.running) {
            // Posted rather than run at once, so the start happens after the current click
            // handling returns.
            view.post(new StartActionRunnable(this, model));
        }
    }

    public void startAction(ActionModel model) {
        model.running = true;
        PlayerAppInfo playerAppInfo = component.getApiClient().getValue().playerAppInfo;
        // A config with no player app info passes a null link to LinkOpener.
        linkOpener.onLinkClicked(playerAppInfo == null ? null : playerAppInfo.link, component.getEnvironment().getContext());
        new FinishActionRunnable(this, model).run();
    }

    public void finishAction(ActionModel model) {
        model.running = false;
    }

    public void onViewClick(View view) {
        contentPresenter.reload();
    }
}
