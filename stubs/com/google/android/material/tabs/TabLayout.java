// Stand-in for Material TabLayout (shrunk names as the app calls them): a horizontal row of clickable TextViews.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public interface e_2 {
        void a(Tab tab);
        void b(Tab tab);
        void c(Tab tab);
    }

    public static class Tab {
        final TextView view;
        private Object tag;
        Tab(TextView v) { view = v; }
        public Tab setTag(Object t) { tag = t; return this; }
        public Object e() { return tag; }
        public Tab c(CharSequence text) { view.setText(text); return this; }
        public CharSequence getText() { return view.getText(); }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<e_2> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context c) { super(c); setOrientation(HORIZONTAL); }
    public TabLayout(Context c, AttributeSet a) { super(c, a); setOrientation(HORIZONTAL); }

    public Tab c() {
        TextView v = new TextView(getContext());
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        v.setPadding(p, p, p, p);
        v.setClickable(true);
        v.setFocusable(true);
        Tab t = new Tab(v);
        v.setOnClickListener(x -> select(t));
        style(t);
        return t;
    }

    public void a(Tab tab, boolean setSelected) {
        tabs.add(tab);
        addView(tab.view);
        if (setSelected) select(tab);
    }

    public void e() { tabs.clear(); removeAllViews(); selected = null; }

    public void a(e_2 l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void b(e_2 l) { listeners.remove(l); }

    public int getTabCount() { return tabs.size(); }
    public Tab getTabAt(int i) { return i >= 0 && i < tabs.size() ? tabs.get(i) : null; }
    public int getSelectedTabPosition() { return tabs.indexOf(selected); }

    private void select(Tab t) {
        List<e_2> ls = new ArrayList<>(listeners);
        if (t == selected) { for (e_2 l : ls) l.a(t); return; }
        Tab old = selected;
        selected = t;
        if (old != null) { style(old); for (e_2 l : ls) l.b(old); }
        style(t);
        for (e_2 l : ls) l.c(t);
    }

    private void style(Tab t) {
        boolean s = t == selected;
        t.view.setTypeface(null, s ? Typeface.BOLD : Typeface.NORMAL);
        t.view.setTextColor(0xFFFFFFFF);
        t.view.setBackgroundColor(s ? 0xFF1565C0 : 0xFF455A64);
    }
}
