/*
 * A TaskDispatcher holding a PlaybackState, built from a starting state and an executor.
 */
package se.ixdelio.model;

import java.util.concurrent.Executor;

import se.ixdelio.arch.TaskDispatcher;

public final class StateStore extends TaskDispatcher<PlaybackState> {

    public StateStore(PlaybackState state, Executor scheduler) {
        super(state, scheduler);
    }
}
