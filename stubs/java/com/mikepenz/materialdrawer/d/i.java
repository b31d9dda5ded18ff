// Stand-in for the drawer library's obfuscated section item: a title row.
package com.mikepenz.materialdrawer.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.d.a.a_2;

public class i extends a_2 {
    @Override
    public View b(Context context) {
        TextView text = new TextView(context);
        text.setText(name);
        text.setTextColor(Color.DKGRAY);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setPadding(32, 24, 32, 8);
        return text;
    }
}
