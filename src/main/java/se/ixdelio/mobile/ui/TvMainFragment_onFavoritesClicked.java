/*
 * Click listener that forwards each click and its view to the fragment's onFavoritesClicked; it
 * holds only the fragment given at construction.
 */
package se.ixdelio.mobile.ui;

import android.view.View;

public final class TvMainFragment_onFavoritesClicked implements View.OnClickListener {

    private final TvMainFragment fragment;

    public TvMainFragment_onFavoritesClicked(final TvMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.onFavoritesClicked(view);
    }
}
