// Stand-in for the drawer library's divider item: a thin line.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class DividerDrawerItem extends AbstractDrawerItem {
    @Override
    public View createView(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        return line;
    }
}
