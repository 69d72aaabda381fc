/*
 * Relays focus changes of a view to the list key handler, adding the RecyclerView captured at
 * construction so the handler gets the list alongside the view and its focus state.
 */
package se.ixdelio.mobile.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    private final ItemList.ListKeyHandler listener;
    private final RecyclerView recyclerView;

    public FocusChangeListener(final ItemList.ListKeyHandler listener, final RecyclerView recyclerView) {
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        listener.onItemFocusChange(recyclerView, view, hasFocus);
    }
}
