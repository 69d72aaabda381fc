// Stand-in for Material NavigationView: header views plus one row per visible menu item, scrolling.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends ScrollView {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final List<View> headers = new ArrayList<>();
    private final LinearLayout column;
    private final List<FrameLayout> rows = new ArrayList<>();
    private final Runnable updateRows = this::updateRows;
    private Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attributes) {
        super(context, attributes);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The header from the layout goes at the top of the scrolling column.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            headers.add(getChildAt(i));
        }
        removeAllViews();
        for (View header : headers) {
            column.addView(header);
        }
        addView(column);
    }

    /**
     * Focus that comes into the menu goes to its first view that takes it, laid out or not.
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return column.requestFocus(direction, previouslyFocusedRect);
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }

    /**
     * The rows follow the menu once the caller has changed it.
     */
    public Menu getMenu() {
        if (menu == null) {
            menu = new PopupMenu(getContext(), this).getMenu();
        }
        removeCallbacks(updateRows);
        post(updateRows);
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Each visible item gets an item view of its own, without an id, that holds the item's action
     * view or its icon and title. Item views are kept and filled again, so a focused row keeps
     * its focus.
     */
    private void updateRows() {
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                items.add(menu.getItem(i));
            }
        }
        while (rows.size() > items.size()) {
            column.removeView(rows.remove(rows.size() - 1));
        }
        while (rows.size() < items.size()) {
            FrameLayout row = new FrameLayout(getContext());
            TypedArray highlight = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlHighlight});
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(highlight.getColor(0, 0)));
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(highlight.getColor(0, 0)));
            highlight.recycle();
            row.setBackground(background);
            row.setFocusable(true);
            row.setClickable(true);
            rows.add(row);
            column.addView(row);
        }
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            FrameLayout row = rows.get(i);
            View content = item.getActionView();
            if (content == null) {
                content = titleView(item);
            } else if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            row.removeAllViews();
            row.addView(content);
            row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
        }
    }

    private TextView titleView(MenuItem item) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        title.setCompoundDrawablePadding(padding);
        title.setPadding(padding, padding / 2, padding, padding / 2);
        return title;
    }
}
