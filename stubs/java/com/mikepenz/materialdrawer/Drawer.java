// Stand-in for the drawer library's drawer: a small drawer on the support DrawerLayout.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

public class Drawer {
    public interface OnDrawerItemClickListener {
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }

    public interface OnDrawerNavigationListener {
        boolean onNavigationClickListener(View clickedView);
    }

    private final DrawerBuilder builder;
    private final DrawerLayout layout;
    private final LinearLayout slider;
    private final ActionBarDrawerToggle toggle;
    private final List<AbstractDrawerItem> items = new ArrayList<>();

    Drawer(final DrawerBuilder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View main = content.getChildAt(0);
        content.removeView(main);
        layout = new DrawerLayout(activity);
        layout.addView(main);
        slider = new LinearLayout(activity);
        slider.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(slider);
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
                (int) (280 * activity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.START;
        layout.addView(scroll, params);
        content.addView(layout);
        if (builder.header != 0) {
            LayoutInflater.from(activity).inflate(builder.header, slider, true);
        }
        toggle = builder.toggle ? new ActionBarDrawerToggle(activity, layout, builder.toolbar, 0, 0) : null;
        if (toggle != null) {
            layout.addDrawerListener(toggle);
            toggle.syncState();
            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener's return value is ignored here, so a false result never opens
                    // or closes the drawer as the library would.
                    if (builder.navigationListener != null) {
                        builder.navigationListener.onNavigationClickListener(view);
                    }
                }
            });
        }
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return toggle;
    }

    public boolean isDrawerOpen() {
        return layout.isDrawerOpen(Gravity.START);
    }

    public void closeDrawer() {
        layout.closeDrawer(Gravity.START);
    }

    public void addItem(AbstractDrawerItem item) {
        items.add(item);
        final int position = items.size();
        View row = item.createView(slider.getContext());
        if (item instanceof PrimaryDrawerItem) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectionAtPosition(position, true);
                    // The listener's return value is ignored and the drawer always closes; the
                    // library keeps the drawer open when the listener returns true.
                    closeDrawer();
                }
            });
        }
        slider.addView(row);
    }

    public void updateIcon(long identifier, ImageHolder icon) {
        for (AbstractDrawerItem item : items) {
            if (item.identifier == identifier && item.iconView != null) {
                item.iconView.setImageDrawable(icon.drawable);
            }
        }
    }

    public void setSelectionAtPosition(int position, boolean fireOnClick) {
        int offset = slider.getChildCount() - items.size();
        for (int i = 0; i < items.size(); i++) {
            slider.getChildAt(offset + i).setBackgroundColor(i == position - 1 ? 0x331565C0 : Color.TRANSPARENT);
        }
        if (fireOnClick && builder.itemListener != null && position > 0 && position <= items.size()) {
            builder.itemListener.onItemClick(slider.getChildAt(offset + position - 1), position, items.get(position - 1));
        }
    }
}
