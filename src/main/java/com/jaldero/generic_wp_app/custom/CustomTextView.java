/*
 * Text view that loads its typeface from the app assets, taking the font file name from a custom
 * XML attribute.
 */
package com.jaldero.generic_wp_app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.jaldero.generic_wp_app.Attrs;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, so no styled attributes or asset fonts are read
        // there.
        if (!isInEditMode()) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, Attrs.Styleable.CustomTextView);
            String fontName = attributes.getString(0);
            attributes.recycle();
            setTypeFace(fontName);
        }
    }

    public void setTypeFace(String fontName) {
        if (fontName != null) {
            try {
                // Fonts are looked up under assets/fonts/. A null name, or a load failure (which
                // is logged), keeps the default typeface.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            } catch (Exception e) {
                Log.e("FONT", fontName + " not found", e);
            }
        }
    }
}
