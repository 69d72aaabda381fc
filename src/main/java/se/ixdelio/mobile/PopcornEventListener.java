package se.ixdelio.mobile;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.remoteconfig.AppConfig;

public final class PopcornEventListener implements TaskDispatcher.EventListener {

    private final PopcornApplication application;

    public PopcornEventListener(final PopcornApplication application) {
        this.application = application;
    }

    @Override
    public final void onEvent(final Object event) {
        this.application.applyConfig((AppConfig) event);
    }

}
