/*
 * Focus listener that passes each focus change straight to the fragment's onFocusChange, with the
 * view and whether it gained or lost focus.
 */
package se.ixdelio.mobile.ui;

import android.view.View;

public final class TvMainFragment_onFocusChange implements View.OnFocusChangeListener {

    private final TvMainFragment fragment;

    public TvMainFragment_onFocusChange(final TvMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        fragment.onFocusChange(view, hasFocus);
    }
}
