/*
 * Shows the stored subscriptions as a list under a favourites title. onCreate sets the layout and
 * title once. onResume rereads SubscriptionStore and rebuilds the rows every time the screen comes
 * back, so an item added or removed elsewhere shows on return.
 */
package se.ixdelio.mobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import dp.ws.popcorntimf.R;
import se.ixdelio.base.database.dao.SubscriptionStore;
import se.ixdelio.core.content.model.item.ItemModel;

/**
 * Lists the favourites: the items subscribed to.
 */
public final class FavoritesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list);
        ((TextView) findViewById(com.connectsdk.R.id.title)).setText(R.string.favorites);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than kept, so the list is never stale; an empty result shows
        // the placeholder text and no rows.
        List<ItemModel> favorites = SubscriptionStore.getAll(this);
        ((TextView) findViewById(com.connectsdk.R.id.text)).setText(favorites.isEmpty() ? "No favorites yet." : "");
        LinearLayout rows = findViewById(R.id.rows);
        // Cleared first, or the rows from the previous resume would stay and appear twice.
        rows.removeAllViews();
        for (ItemModel item : favorites) {
            View row = getLayoutInflater().inflate(R.layout.item_setting, rows, false);
            ((TextView) row.findViewById(com.connectsdk.R.id.title)).setText(item.title);
            ((TextView) row.findViewById(R.id.subtitle)).setText(item.year > 0 ? String.valueOf(item.year) : "");
            rows.addView(row);
        }
    }
}
