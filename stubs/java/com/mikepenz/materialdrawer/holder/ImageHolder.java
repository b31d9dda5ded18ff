// Stand-in for the drawer library's image holder: holds an item's icon.
package com.mikepenz.materialdrawer.holder;

import android.graphics.drawable.Drawable;

/**
 * Only a Drawable can be held here; the library's ImageHolder also takes a resource id, bitmap or
 * URI.
 */
public class ImageHolder {
    public final Drawable drawable;

    public ImageHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
