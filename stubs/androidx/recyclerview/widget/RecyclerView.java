// Stand-in for AndroidX RecyclerView: a vertical LinearLayout holding every item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public static final int NO_POSITION = -1;

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public static class LayoutManager {

        RecyclerView recyclerView;

        public View findViewByPosition(int position) {
            return recyclerView == null ? null : recyclerView.getChildAt(position);
        }
    }

    private final LayoutManager layoutManager = new LayoutManager();
    private Adapter adapter;
    private int focusedPosition;

    public RecyclerView(Context context) {
        super(context);
        init();
    }

    public RecyclerView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init();
    }

    /**
     * The list takes focus before its items, so that its focus listener hears of it.
     */
    private void init() {
        setOrientation(VERTICAL);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        layoutManager.recyclerView = this;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        focusedPosition = indexOfChild(child);
    }

    /**
     * When the list itself holds the focus and no one has moved it on to an item by the next turn
     * of the message loop, the item nearest the one focused last takes it.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            post(() -> {
                if (isFocused() && getChildCount() > 0) {
                    getChildAt(Math.min(focusedPosition, getChildCount() - 1)).requestFocus();
                }
            });
        }
    }

    /**
     * Binds every item again. Focus on an item stays in the list while the items change.
     */
    @SuppressWarnings("unchecked")
    void rebuild() {
        if (getFocusedChild() != null) {
            requestFocus();
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.setFocusable(true);
            addView(holder.itemView);
        }
    }
}
