package se.ixdelio.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares args[1], a text, through the platform's chooser; args[0] is the caller's tag and args[2],
 * when there, a poster image that goes along.
 */
public final class ShareTarget implements Target {

    @Override
    public void open(Activity activity, Object[] args) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) args[1]);
        if (args.length > 2 && args[2] != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, (Uri) args[2]).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
