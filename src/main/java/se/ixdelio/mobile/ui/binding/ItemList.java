package se.ixdelio.mobile.ui.binding;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The content list's D-pad handling, given the rows' focus changes and key presses.
 */
public final class ItemList {

    public interface ListKeyHandler {

        void onItemFocusChange(RecyclerView list, View view, boolean hasFocus);

        boolean onItemKey(View view, int keyCode, KeyEvent event);
    }
}
