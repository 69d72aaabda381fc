// Stand-in for Material NavigationView (shrunk names as the app calls them): header views plus one row per visible menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener { boolean onNavigationItemSelected(MenuItem item); }

    private final List<View> headers = new ArrayList<>();
    private final List<View> rows = new ArrayList<>();
    private Menu menu;
    private String sig = "";
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context c) { super(c); setOrientation(VERTICAL); }
    public NavigationView(Context c, AttributeSet a) { super(c, a); setOrientation(VERTICAL); }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) headers.add(getChildAt(i));
    }

    public View a(int index) { return headers.get(index); }

    public Menu getMenu() {
        if (menu == null) menu = new PopupMenu(getContext(), this).getMenu();
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) { listener = l; }

    @Override protected void onMeasure(int w, int h) {
        sync();
        super.onMeasure(w, h);
    }

    private void sync() {
        if (menu == null) return;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem m = menu.getItem(i);
            b.append(m.isVisible() ? m.getTitle() : "\u0000").append('\u0001')
                .append(System.identityHashCode(m.getActionView())).append('\u0001')
                .append(System.identityHashCode(m.getIcon())).append('\u0002');
        }
        String s = b.toString();
        if (s.equals(sig)) return;
        sig = s;
        for (View r : rows) removeView(r);
        rows.clear();
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem m = menu.getItem(i);
            if (!m.isVisible()) continue;
            View r = m.getActionView();
            if (r != null) {
                if (r.getParent() instanceof ViewGroup) ((ViewGroup) r.getParent()).removeView(r);
            } else {
                TextView t = new TextView(getContext());
                t.setText(m.getTitle());
                t.setCompoundDrawablesWithIntrinsicBounds(m.getIcon(), null, null, null);
                t.setCompoundDrawablePadding(p);
                t.setPadding(p, p / 2, p, p / 2);
                r = t;
            }
            r.setClickable(true);
            r.setFocusable(true);
            r.setOnClickListener(v -> { if (listener != null) listener.onNavigationItemSelected(m); });
            rows.add(r);
            addView(r);
        }
    }
}
