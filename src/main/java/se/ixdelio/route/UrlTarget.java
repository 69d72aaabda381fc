/*
 * Route target that hands a URL to an activity able to view it, logging rather than failing when
 * there is none.
 */
package se.ixdelio.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import se.ixdelio.core.log.Logger;

/**
 * Opens args[0], a URL, in a viewer. An empty URL opens nothing.
 */
public final class UrlTarget implements Target {

    @Override
    public void open(Activity activity, Object[] args) {
        String url = (String) args[0];
        // isEmpty is true for null as well as for an empty string.
        if (!TextUtils.isEmpty(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // Caught so a device with no matching viewer does not crash the caller.
                Logger.log("No viewer for " + url);
            }
        }
    }
}
