package se.ixdelio.mobile.ui;

import androidx.appcompat.widget.SearchView;

/**
 * The search view's close listener; its result is the fragment's.
 */
public final class TvMainFragment_onSearchCollapsed implements SearchView.OnCloseListener {

    private final TvMainFragment fragment;

    public TvMainFragment_onSearchCollapsed(final TvMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onClose() {
        return fragment.onSearchCollapsed();
    }
}
