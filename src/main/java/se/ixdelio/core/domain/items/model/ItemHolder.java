/*
 * Looks up a list row's title, subtitle and favourite checkbox once by id when the holder is
 * created, so binding reads the fields instead of searching the layout again.
 */
package se.ixdelio.core.domain.items.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dp.ws.popcorntimf.R;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView subtitle;
    public final CheckBox favorite;

    public ItemHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        favorite = itemView.findViewById(R.id.favorite);
    }
}
