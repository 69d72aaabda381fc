package se.ixdelio;

import android.text.Html;

public final class TextUtils2 {

    /**
     * Applies the HTML markup of the text; null gives an empty text.
     */
    public static CharSequence format(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
