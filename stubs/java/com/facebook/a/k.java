// Stand-in for the Facebook native ads manager: no network, loads nothing.
package com.facebook.a;

import android.content.Context;

public class k {
    public k(Context context, String placementId, int count) {
    }

    public void a() {
    }
}
