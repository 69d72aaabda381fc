// Stand-in for Material TabLayout: a horizontal row of clickable TextViews.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each tab as a styled TextView in a plain horizontal row, and a click on that view selects
 * the tab and tells the listeners. Unlike Material's TabLayout, which extends
 * HorizontalScrollView, this stub does not scroll.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabSelected(Tab tab);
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

        public Object getTag() {
            return tag;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return view.getText();
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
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

    public void addTab(Tab tab, boolean setSelected) {
        tabs.add(tab);
        addView(tab.view);
        if (setSelected) {
            select(tab);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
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
        List<OnTabSelectedListener> currentListeners = new ArrayList<>(listeners);
        if (tab == selected) {
            for (OnTabSelectedListener listener : currentListeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selected;
        selected = tab;
        if (previous != null) {
            style(previous);
            for (OnTabSelectedListener listener : currentListeners) {
                listener.onTabUnselected(previous);
            }
        }
        style(tab);
        for (OnTabSelectedListener listener : currentListeners) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * The fixed colors here replace the colors that Material's TabLayout takes from its style
     * attributes.
     */
    private void style(Tab tab) {
        boolean isSelected = tab == selected;
        tab.view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        tab.view.setTextColor(0xFFFFFFFF);
        tab.view.setBackgroundColor(isSelected ? 0xFF1565C0 : 0xFF455A64);
    }
}
