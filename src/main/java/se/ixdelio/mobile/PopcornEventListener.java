/*
 * Listener that casts each change event to AppConfig and hands it to the application's
 * applyConfig; events of any other type throw ClassCastException.
 */
package se.ixdelio.mobile;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.remoteconfig.AppConfig;

public final class PopcornEventListener implements TaskDispatcher.EventListener {

    private final MobileApplication application;

    public PopcornEventListener(final MobileApplication application) {
        this.application = application;
    }

    @Override
    public final void onChanged(final Object event) {
        this.application.applyConfig((AppConfig) event);
    }

}
