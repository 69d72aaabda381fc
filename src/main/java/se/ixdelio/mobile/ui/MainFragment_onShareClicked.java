/*
 * Click listener that forwards each click, with its view, to the fragment's onShareClicked; it
 * holds only the fragment given at construction.
 */
package se.ixdelio.mobile.ui;

import android.view.View;

public final class MainFragment_onShareClicked implements View.OnClickListener {

    private final MainFragment fragment;

    public MainFragment_onShareClicked(final MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.onShareClicked(view);
    }
}
