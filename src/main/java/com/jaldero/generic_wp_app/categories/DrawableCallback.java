/*
 * Receives a remotely loaded icon together with the drawer entry map it belongs to.
 */
package com.jaldero.generic_wp_app.categories;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public interface DrawableCallback {
    void onDrawableLoaded(HashMap<String, String> hash, Drawable drawable);
}
