// Stand-in for a Firebase app: one default app.
package com.google.firebase;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class a_2 {
    private static List<a_2> apps;

    public static synchronized List<a_2> a(Context context) {
        if (apps == null) {
            apps = Collections.singletonList(new a_2());
        }
        return apps;
    }
}
