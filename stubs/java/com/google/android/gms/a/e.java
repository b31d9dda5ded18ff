// Stand-in for Google Analytics: hands out inert trackers.
package com.google.android.gms.a;

import android.content.Context;

public class e {
    private static e instance;

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public i a(int xmlResId) {
        return new i();
    }
}
