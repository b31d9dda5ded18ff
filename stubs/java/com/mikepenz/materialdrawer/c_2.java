// Stand-in for the drawer library's obfuscated Drawer name: a small drawer on the support DrawerLayout.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public interface a_2 {
        boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.a_2 item);
    }

    public interface d {
        boolean a(View view);
    }

    public static class Toggle extends ActionBarDrawerToggle {
        Toggle(Activity activity, DrawerLayout layout, Toolbar toolbar) {
            super(activity, layout, toolbar, 0, 0);
        }

        public void a(boolean indicatorEnabled) {
            setDrawerIndicatorEnabled(indicatorEnabled);
        }

        public void a() {
            syncState();
        }
    }

    private final d_2 builder;
    private final DrawerLayout layout;
    private final LinearLayout slider;
    private final Toggle toggle;
    private final List<com.mikepenz.materialdrawer.d.a.a_2> items = new ArrayList<>();

    c_2(final d_2 builder) {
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
        toggle = builder.toggle ? new Toggle(activity, layout, builder.toolbar) : null;
        if (toggle != null) {
            layout.addDrawerListener(toggle);
            toggle.syncState();
            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (builder.navigationListener != null) {
                        builder.navigationListener.a(view);
                    }
                }
            });
        }
    }

    public Toggle f() {
        return toggle;
    }

    public boolean b() {
        return layout.isDrawerOpen(Gravity.START);
    }

    public void a() {
        layout.closeDrawer(Gravity.START);
    }

    public void c(com.mikepenz.materialdrawer.d.a.a_2 item) {
        items.add(item);
        final int position = items.size();
        View row = item.b(slider.getContext());
        if (item instanceof com.mikepenz.materialdrawer.d.h) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    a(position, true);
                    a();
                }
            });
        }
        slider.addView(row);
    }

    public void a(int identifier, com.mikepenz.materialdrawer.a.d icon) {
        for (com.mikepenz.materialdrawer.d.a.a_2 item : items) {
            if (item.identifier == identifier && item.iconView != null) {
                item.iconView.setImageDrawable(icon.drawable);
            }
        }
    }

    public void a(int position, boolean fireOnClick) {
        int offset = slider.getChildCount() - items.size();
        for (int i = 0; i < items.size(); i++) {
            slider.getChildAt(offset + i).setBackgroundColor(i == position - 1 ? 0x331565C0 : Color.TRANSPARENT);
        }
        if (fireOnClick && builder.itemListener != null && position > 0 && position <= items.size()) {
            builder.itemListener.a(slider.getChildAt(offset + position - 1), position, items.get(position - 1));
        }
    }
}
