/*
 * Re-exports the CustomTextView styleable attribute array from the app's generated resources.
 */
package com.jaldero.generic_wp_app;

import com.jaldero.senego.R;

public final class Attrs {
    public static final class Styleable {
        public static final int[] CustomTextView = R.styleable.CustomTextView;
    }
}
