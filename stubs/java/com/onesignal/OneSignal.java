// Stand-in for the OneSignal init builder: no push service here, init only logs.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
            Log.d("OneSignal", "init: no push service");
        }
    }
}
