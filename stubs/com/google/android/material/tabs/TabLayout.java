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

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object e() {
            return tag;
        }

        public Tab c(CharSequence text) {
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return view.getText();
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<e_2> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab c() {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setClickable(true);
        view.setFocusable(true);
        Tab tab = new Tab(view);
        view.setOnClickListener(clicked -> select(tab));
        style(tab);
        return tab;
    }

    public void a(Tab tab, boolean setSelected) {
        tabs.add(tab);
        addView(tab.view);
        if (setSelected) {
            select(tab);
        }
    }

    public void e() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public void a(e_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(e_2 listener) {
        listeners.remove(listener);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return tabs.indexOf(selected);
    }

    private void select(Tab tab) {
        List<e_2> currentListeners = new ArrayList<>(listeners);
        if (tab == selected) {
            for (e_2 listener : currentListeners) {
                listener.a(tab);
            }
            return;
        }
        Tab previous = selected;
        selected = tab;
        if (previous != null) {
            style(previous);
            for (e_2 listener : currentListeners) {
                listener.b(previous);
            }
        }
        style(tab);
        for (e_2 listener : currentListeners) {
            listener.c(tab);
        }
    }

    private void style(Tab tab) {
        boolean isSelected = tab == selected;
        tab.view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        tab.view.setTextColor(0xFFFFFFFF);
        tab.view.setBackgroundColor(isSelected ? 0xFF1565C0 : 0xFF455A64);
    }
}
