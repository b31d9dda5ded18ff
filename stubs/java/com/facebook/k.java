// Stand-in for the Facebook SDK entry point: init does nothing.
package com.facebook;

import android.content.Context;

public class k {
    public static void a(Context context) {
    }
}
