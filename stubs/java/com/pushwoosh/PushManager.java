// Stand-in for the Pushwoosh manager: no push service here, only logs.
package com.pushwoosh;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static PushManager instance;

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * Empty here; in Pushwoosh this starts the SDK.
     */
    public void onStartup(Context context) {
    }

    public void registerForPushNotifications() {
        Log.d("Pushwoosh", "register: no push service");
    }
}
