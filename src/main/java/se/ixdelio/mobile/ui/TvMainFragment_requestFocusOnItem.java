package se.ixdelio.mobile.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the fragment to focus the remembered row through the layout manager given.
 */
public final class TvMainFragment_requestFocusOnItem implements Runnable {

    private final TvMainFragment fragment;
    private final RecyclerView.LayoutManager layoutManager;

    public TvMainFragment_requestFocusOnItem(final TvMainFragment fragment, final RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        fragment.requestFocusOnItem(layoutManager);
    }
}
