package se.ixdelio.core.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Delivers on the main thread: at once when already there, else posted to the main looper.
 */
public final class SchedulerProvider {

    private static final Executor MAIN = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static Executor get() {
        return MAIN;
    }
}
