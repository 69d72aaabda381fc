// Stand-in for AppCompat SearchView (shrunk names as the app calls them), built on the platform SearchView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public interface OnQueryTextListener {
        boolean b(String query);
        boolean a(String newText);
    }

    public SearchView(Context c) { super(c); }
    public SearchView(Context c, AttributeSet a) { super(c, a); }

    public void setOnQueryTextListener(OnQueryTextListener l) {
        setOnQueryTextListener(l == null ? null : new android.widget.SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String q) { return l.b(q); }
            @Override public boolean onQueryTextChange(String t) { return l.a(t); }
        });
    }

    public boolean f() { return isIconified(); }
    public void b() { onActionViewExpanded(); }
    public void c() { onActionViewCollapsed(); }
}
