/*
 * Gson data holder for a remote notice, whose title, text, button label and icon URL each map from
 * the JSON key of the same name.
 */
package se.ixdelio.remoteconfig;

import com.google.gson.annotations.SerializedName;

public final class Notice {
    @SerializedName("title")
    public String title;
    @SerializedName("text")
    public String text;
    @SerializedName("button")
    public String button;
    @SerializedName("iconUrl")
    public String iconUrl;

    public Notice() {
    }

    /**
     * Builds a notice in code and leaves iconUrl null.
     */
    public Notice(String title, String text, String button) {
        this.title = title;
        this.text = text;
        this.button = button;
    }

}
