// Stand-in for the drawer library's obfuscated ImageHolder name: holds an item's icon.
package com.mikepenz.materialdrawer.a;

import android.graphics.drawable.Drawable;

public class d {
    public final Drawable drawable;

    public d(Drawable drawable) {
        this.drawable = drawable;
    }
}
