// Stand-in for AndroidX RecyclerView (shrunk names as the app calls them): a vertical LinearLayout holding every item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    public abstract static class ViewHolder {
        public final View itemView;
        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView rv;
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public final void notifyDataSetChanged() { if (rv != null) rv.rebuild(); }
    }

    public static class LayoutManager {
        RecyclerView rv;
        public View c(int position) { return rv == null ? null : rv.getChildAt(position); }
    }

    private final LayoutManager lm = new LayoutManager();
    private Adapter adapter;

    public RecyclerView(Context c) { super(c); init(); }
    public RecyclerView(Context c, AttributeSet a) { super(c, a); init(); }

    private void init() {
        setOrientation(VERTICAL);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        lm.rv = this;
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.rv = null;
        adapter = a;
        if (a != null) a.rv = this;
        rebuild();
    }

    public Adapter getAdapter() { return adapter; }

    public LayoutManager getLayoutManager() { return lm; }

    public int getChildAdapterPosition(View child) { return indexOfChild(child); }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            ViewHolder h = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(h, i);
            h.itemView.setFocusable(true);
            addView(h.itemView);
        }
    }
}
