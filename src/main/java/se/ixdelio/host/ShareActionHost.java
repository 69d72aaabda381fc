package se.ixdelio.host;

import android.net.Uri;

/**
 * An activity that shares through a route, with or without a poster.
 */
public interface ShareActionHost {

    void share(Class<?> target, String tag, Uri poster, String text);

    void share(Class<?> target, String tag, String text);
}
