/*
 * Holds the single Volley request queue, created on first use from the application instance.
 */
package com.jaldero.generic_wp_app.ssl.queue;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jaldero.generic_wp_app.MyApplication;

public class RequestQueueHolder {
    private static RequestQueue requestQueue;

    /**
     * synchronized, so concurrent first calls still create only one queue.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(MyApplication.getInstance());
        }
        return requestQueue;
    }
}
