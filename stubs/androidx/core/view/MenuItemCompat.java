// Stand-in for AndroidX MenuItemCompat, adapting to the platform MenuItem.
package androidx.core.view;

import android.view.MenuItem;

public final class MenuItemCompat {
    private MenuItemCompat() {}

    public interface OnActionExpandListener {
        boolean onMenuItemActionExpand(MenuItem item);
        boolean onMenuItemActionCollapse(MenuItem item);
    }

    public static MenuItem setOnActionExpandListener(MenuItem item, OnActionExpandListener l) {
        return item.setOnActionExpandListener(l == null ? null : new MenuItem.OnActionExpandListener() {
            @Override public boolean onMenuItemActionExpand(MenuItem i) { return l.onMenuItemActionExpand(i); }
            @Override public boolean onMenuItemActionCollapse(MenuItem i) { return l.onMenuItemActionCollapse(i); }
        });
    }
}
