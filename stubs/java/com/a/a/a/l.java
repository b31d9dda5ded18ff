// Stand-in for Volley's obfuscated StringRequest name: hands on to the served StringRequest.
package com.a.a.a;

import com.a.a.p;
import com.android.volley.toolbox.StringRequest;

public class l extends StringRequest {
    public l(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    public void a(boolean shouldCache) {
        setShouldCache(shouldCache);
    }
}
