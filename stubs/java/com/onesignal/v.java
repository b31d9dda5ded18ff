// Stand-in for the OneSignal init builder: no push service here, init only logs.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class v {
    public static v a(Context context) {
        return new v();
    }

    public void a() {
        Log.d("OneSignal", "init: no push service");
    }
}
