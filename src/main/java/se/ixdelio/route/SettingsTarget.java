package se.ixdelio.route;

import android.app.Activity;

import se.ixdelio.mobile.ui.SettingsFragment;

/**
 * Shows the settings screen in place of the main screen; back returns to it.
 */
public final class SettingsTarget implements Target {

    @Override
    public void open(Activity activity, Object[] args) {
        activity.getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment(), "settings").addToBackStack("settings").commit();
    }
}
