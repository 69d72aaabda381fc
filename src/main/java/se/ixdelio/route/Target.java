package se.ixdelio.route;

import android.app.Activity;

/**
 * A place the app can go to, opened from an activity with the arguments its caller gives.
 */
public interface Target {

    void open(Activity activity, Object[] args);
}
