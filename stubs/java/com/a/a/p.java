// Stand-in for Volley's obfuscated Response listeners: hands on to the served Volley listeners.
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class p {
    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        default void onResponse(T response) {
            a(response);
        }
    }

    public interface a_2 extends Response.ErrorListener {
        void a(u error);

        default void onErrorResponse(VolleyError error) {
            a(new u(error));
        }
    }
}
