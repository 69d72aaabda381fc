/*
 * Delegates key events on a view to the list key handler.
 */
package se.ixdelio.mobile.ui.binding;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListener implements View.OnKeyListener {
    private final ItemList.ListKeyHandler listener;

    public KeyListener(final ItemList.ListKeyHandler listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // The handler's result is returned unchanged, and true tells Android that the key event
        // was consumed.
        boolean handled = listener.onItemKey(view, keyCode, keyEvent);
        return handled;
    }
}
