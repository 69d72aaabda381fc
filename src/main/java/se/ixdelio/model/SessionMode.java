/*
 * A mode enum with the single constant FULL, plus a nested TaskDispatcher that holds a mode and is
 * given an executor.
 */
package se.ixdelio.model;

import java.util.concurrent.Executor;

import se.ixdelio.arch.TaskDispatcher;

public enum SessionMode {
    FULL;

    public static final class SessionModeBinding extends TaskDispatcher<SessionMode> {

        public SessionModeBinding(SessionMode mode, Executor scheduler) {
            super(mode, scheduler);
        }
    }
}
