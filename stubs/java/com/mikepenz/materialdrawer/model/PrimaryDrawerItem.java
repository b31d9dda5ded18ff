// Stand-in for the drawer library's primary item: icon and name, selectable.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrimaryDrawerItem extends AbstractDrawerItem {
    @Override
    public View createView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding and icon size are raw pixels, not scaled by density as the library's dp
        // dimensions are.
        row.setPadding(32, 24, 32, 24);
        iconView = new ImageView(context);
        iconView.setImageResource(icon);
        row.addView(iconView, new LinearLayout.LayoutParams(64, 64));
        TextView text = new TextView(context);
        text.setText(name);
        text.setPadding(32, 0, 0, 0);
        row.addView(text);
        return row;
    }
}
