// Stand-in for the Facebook app events logger: no-ops.
package com.facebook.b;

import android.content.Context;

public class g {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
