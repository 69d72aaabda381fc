/*
 * Writes each message to the Android log at info level under the tag Popcorn.
 */
package se.ixdelio.core.log;

import android.util.Log;

public final class Logger {

    public static void log(String message) {
        Log.i("Popcorn", message);
    }
}
