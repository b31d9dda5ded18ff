// Stand-in for the drawer library's section item: a title row.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class SectionDrawerItem extends AbstractDrawerItem {
    @Override
    public View createView(Context context) {
        // No divider is drawn above the title, unlike the library's section item, which shows one
        // by default.
        TextView text = new TextView(context);
        text.setText(name);
        text.setTextColor(Color.DKGRAY);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setPadding(32, 24, 32, 8);
        return text;
    }
}
