package se.ixdelio.external;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import se.ixdelio.base.database.dao.PlayCountStore;
import se.ixdelio.remoteconfig.PlayerLink;
import se.ixdelio.player.PlayerController;

/**
 * Opens the link in an external viewer and then records one more open under linkKey. playCount is
 * the count that was read when the open was scheduled; the open is added to the count stored when
 * it runs, so opens scheduled in the same window each count.
 */
public final class OpenLinkRunnable implements Runnable {

    private final Context context;
    private final PlayerLink link;
    private final PlayerController controller;
    private final int playCount;
    private final String linkKey;

    public OpenLinkRunnable(Context context,
                            PlayerLink link,
                            PlayerController controller,
                            int playCount,
                            String linkKey) {
        this.context = context;
        this.link = link;
        this.controller = controller;
        this.playCount = playCount;
        this.linkKey = linkKey;
    }

    @Override
    public final void run() {
        context.startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(link.url))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        controller.onLinkOpened();
        int count = PlayCountStore.getCount(context, linkKey);
        // -1 means the link has no stored count yet
        if (count == -1) {
            // The first open creates the row with a count of 1.
            PlayCountStore.insert(context, linkKey, 1);
        } else {
            PlayCountStore.update(context, linkKey, count + 1);
        }
    }
}
