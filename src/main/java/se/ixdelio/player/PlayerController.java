/*
 * Every handler writes one log line starting with "Event "; the four topic handlers go through
 * log, which adds the remote config's app version and whether the state store says the player app
 * is enabled.
 */
package se.ixdelio.player;

import se.ixdelio.core.log.Logger;
import se.ixdelio.model.BandwidthMonitor;
import se.ixdelio.model.StateStore;
import se.ixdelio.remoteconfig.AppConfigProvider;

/**
 * Records the player's link and topic events.
 */
public final class PlayerController {

    /**
     * Link events carry no extra fields, only the event name.
     */
    public void onLinkClick() {
        Logger.log("Event link_click");
    }

    public void onLinkOpened() {
        Logger.log("Event link_opened");
    }

    public void onLinkLimitReached() {
        Logger.log("Event link_limit_reached");
    }

    public void onManualSubscribed(AppConfigProvider config, StateStore state, BandwidthMonitor bandwidth) {
        log("manual_subscribed", config, state);
    }

    public void onAutoSubscribed(AppConfigProvider config, StateStore state, BandwidthMonitor bandwidth) {
        log("auto_subscribed", config, state);
    }

    public void onAutoByExtSubscribed(AppConfigProvider config, StateStore state, BandwidthMonitor bandwidth) {
        log("auto_by_ext_subscribed", config, state);
    }

    public void onTopicUnsubscribed(AppConfigProvider config, StateStore state, BandwidthMonitor bandwidth) {
        log("topic_unsubscribed", config, state);
    }

    /**
     * Both values are read at call time, giving lines such as "Event manual_subscribed app=3.6.6
     * playerApp=false".
     */
    private static void log(String event, AppConfigProvider config, StateStore state) {
        Logger.log("Event " + event + " app=" + config.getValue().appVersion + " playerApp=" + state.getValue().playerAppEnabled);
    }
}
