package com.jaldero.generic_wp_app.ssl.queue;

import com.a.a.a.m;
import com.a.a.o;
import com.jaldero.generic_wp_app.MyApplication;

public class RequestQueueHolder {
    private static o requestQueue;

    public static synchronized o getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = m.a(MyApplication.getInstance());
        }
        return requestQueue;
    }
}
