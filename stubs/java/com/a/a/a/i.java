// Stand-in for Volley's obfuscated JsonObjectRequest name: hands on to the served JsonObjectRequest.
package com.a.a.a;

import com.a.a.p;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class i extends JsonObjectRequest {
    public i(int method, String url, p.b_2<JSONObject> listener, p.a_2 errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public void a(boolean shouldCache) {
        setShouldCache(shouldCache);
    }
}
