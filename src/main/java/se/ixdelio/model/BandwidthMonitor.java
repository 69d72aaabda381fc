/*
 * A TaskDispatcher over BandwidthStats, built from a starting value and the executor it is given.
 */
package se.ixdelio.model;

import java.util.concurrent.Executor;

import se.ixdelio.arch.TaskDispatcher;

public final class BandwidthMonitor extends TaskDispatcher<BandwidthStats> {

    public BandwidthMonitor(BandwidthStats stats, Executor scheduler) {
        super(stats, scheduler);
    }
}
