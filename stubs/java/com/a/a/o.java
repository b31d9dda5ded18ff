// Stand-in for Volley's obfuscated request queue name: hands on to the served Volley RequestQueue.
package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o extends RequestQueue {
    public o(Cache cache, Network network) {
        super(cache, network);
    }

    public void a(Request<?> request) {
        add(request);
    }
}
