/*
 * Turns a numeric content type into a localized "first - second" label built from two string
 * resources.
 */
package se.ixdelio.mobile;

import android.content.res.Resources;

import dp.ws.popcorntimf.R;

public final class ContentTypeLabels {

    public static String joinLabels(final Resources resources, final int id1, final int id2) {
        return resources.getString(id1) + " - " + resources.getString(id2);
    }

    /**
     * Codes 0 to 3 pick cinema or anime and movies or TV shows; for example, 2 gives anime -
     * movies. Other codes give "Unknown", and a null code throws NullPointerException on unboxing.
     */
    public static String contentTypeLabel(final Resources resources, final Integer contentType) {
        switch (contentType) {
            case 3:
                return joinLabels(resources, R.string.anime, R.string.tv_shows);
            case 2:
                return joinLabels(resources, R.string.anime, R.string.movies);
            case 1:
                return joinLabels(resources, R.string.cinema, R.string.tv_shows);
            case 0:
                return joinLabels(resources, R.string.cinema, R.string.movies);
            default:
                return "Unknown";
        }
    }

}
