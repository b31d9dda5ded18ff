// Stand-in for the drawer library's obfuscated divider item: a thin line.
package com.mikepenz.materialdrawer.d;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.d.a.a_2;

public class g extends a_2 {
    @Override
    public View b(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        return line;
    }
}
