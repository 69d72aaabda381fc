/*
 * Opens a configured player link in an external viewer, waiting until at least link.delayMillis
 * has passed since startTime was marked. onLinkClicked notifies the player controller and works
 * out the remaining wait. scheduleOpen then checks the per-link open count against maxOpenCount
 * and, if the limit allows, posts an OpenLinkRunnable on a Handler.
 */
package se.ixdelio.external;

import android.content.Context;
import android.os.Handler;

import se.ixdelio.base.database.dao.PlayCountStore;
import se.ixdelio.mobile.MobileApplication;
import se.ixdelio.remoteconfig.PlayerLink;
import se.ixdelio.player.PlayerController;
import se.ixdelio.util.StringUtils;

public class LinkOpener {

    private long startTime;

    public LinkOpener() {
        markStartTime();
    }

    private void resetStartTime() {
        startTime = 0;
    }

    private void scheduleOpen(final PlayerLink link, final Context context, final long delay) {
        // The cast means the passed context must be the MobileApplication object itself, not an
        // activity context.
        MobileApplication application = (MobileApplication) context;
        final PlayerController controller = application.getComponent().getPlayerController();

        // The count is keyed by the MD5 of the URL, the same key OpenLinkRunnable increments after
        // each open.
        final String linkKey = StringUtils.md5(link.url);
        final int playCount = PlayCountStore.getCount(context, linkKey);
        // -1 means no limit on how often the link is opened
        if (link.maxOpenCount != -1 && playCount >= link.maxOpenCount) {
            controller.onLinkLimitReached();
            return;
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        final Handler handler = new Handler();

        handler.postDelayed(new OpenLinkRunnable(context, link, controller, playCount, linkKey),
                            delay);
    }

    private void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    public void onLinkClicked(PlayerLink link, Context context) {
        if (context != null && link != null && link.enabled) {
            MobileApplication application = (MobileApplication) context;
            application.getComponent().getPlayerController().onLinkClick();
            // For example, with delayMillis 3000 and a click 1000 ms after startTime, the open is
            // posted with a 2000 ms delay; a click 5000 ms after startTime is posted with delay 0.
            long durationMillis = (System.currentTimeMillis() - startTime);
            long minimumDelay = link.delayMillis;
            if (durationMillis < minimumDelay) {
                scheduleOpen(link, context, minimumDelay - durationMillis);
            } else {
                scheduleOpen(link, context, 0);
            }
        }
        // startTime is set to 0 even when the click was ignored. Any later click therefore
        // measures from the epoch and opens with no delay.
        resetStartTime();
    }
}
