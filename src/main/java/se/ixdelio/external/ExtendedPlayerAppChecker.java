/*
 * A PlayerAppChecker that fires a PlayerChecks event whenever refresh changes the stored enabled
 * flag. It then defers to the base class, which issues the actual state update.
 */
package se.ixdelio.external;

import android.content.Context;

import se.ixdelio.performance.PlayerChecks;
import se.ixdelio.model.StateStore;
import se.ixdelio.remoteconfig.AppConfigProvider;

public final class ExtendedPlayerAppChecker extends PlayerAppChecker {

    private final PlayerChecks playerChecks;

    public ExtendedPlayerAppChecker(Context context,
                                    AppConfigProvider appConfigProvider,
                                    StateStore stateStore,
                                    PlayerChecks playerChecks) {
        super(context, appConfigProvider, stateStore);
        this.playerChecks = playerChecks;
    }

    @Override
    protected void enable() {
        // The event is triggered before super.enable() asks the store to update, so listeners run
        // before the enable callback is requested.
        playerChecks.appEnabledEvent.trigger();
        super.enable();
    }

    @Override
    protected void disable() {
        playerChecks.appDisabledEvent.trigger();
        super.disable();
    }
}
