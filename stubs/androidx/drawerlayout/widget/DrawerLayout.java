// Stand-in for AndroidX DrawerLayout (shrunk names as the app calls them), built on platform views.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener { void a(View drawerView); }

    public static class SimpleDrawerListener implements DrawerListener {
        @Override public void a(View drawerView) {}
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context c) { super(c); }
    public DrawerLayout(Context c, AttributeSet a) { super(c, a); }

    public void a(View drawer) { drawer.setVisibility(GONE); }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) l.a(drawer);
    }

    public boolean h(View drawer) { return drawer.getVisibility() == VISIBLE; }

    public void a(DrawerListener l) { if (l != null) listeners.add(l); }
}
