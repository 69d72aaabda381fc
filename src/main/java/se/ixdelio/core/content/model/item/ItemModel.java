/*
 * Fields map from the JSON keys imdb_id, title and year, and SubscriptionStore also fills them
 * from database rows.
 */
package se.ixdelio.core.content.model.item;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one catalogue item.
 */
public final class ItemModel {

    @SerializedName("imdb_id")
    public String imdbId;

    @SerializedName("title")
    public String title;

    @SerializedName("year")
    public int year;

    public String getImdbId() {
        return imdbId;
    }
}
