// Stand-in for Firebase Analytics: events are only logged.
package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class a_2 {
    private static a_2 instance;

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(String event, Bundle params) {
        Log.i("Analytics", event + " " + params);
    }
}
