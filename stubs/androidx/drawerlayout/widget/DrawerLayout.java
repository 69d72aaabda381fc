// Stand-in for AndroidX DrawerLayout, built on platform views.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);
    }

    public static class SimpleDrawerListener implements DrawerListener {

        @Override
        public void onDrawerOpened(View drawerView) {
        }
    }

    private final List<DrawerListener> listeners = new ArrayList<>();
    private View closingDrawer;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Closes the drawer on the next turn of the message loop, as the library's closing slide ends
     * after the caller has gone on: until then the drawer stays open, so focus that the caller
     * moves out of it stays where it was put.
     */
    public void closeDrawer(View drawer) {
        closingDrawer = drawer;
        post(() -> {
            if (closingDrawer == drawer) {
                closingDrawer = null;
                drawer.setVisibility(GONE);
            }
        });
    }

    public void openDrawer(View drawer) {
        closingDrawer = null;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerOpened(drawer);
        }
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * While a drawer is open, only its views can take focus.
     */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isDrawerOpen(child)) {
                child.addFocusables(views, direction, focusableMode);
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    /**
     * A drawer is a child laid out at the start or end edge.
     */
    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT);
    }
}
