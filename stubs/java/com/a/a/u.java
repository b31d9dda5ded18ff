// Stand-in for Volley's obfuscated VolleyError name.
package com.a.a;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(VolleyError cause) {
        super(cause);
    }
}
