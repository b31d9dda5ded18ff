// Stand-in for a Firebase app: one default app.
package com.google.firebase;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private static List<FirebaseApp> apps;

    public static synchronized List<FirebaseApp> getApps(Context context) {
        if (apps == null) {
            apps = Collections.singletonList(new FirebaseApp());
        }
        return apps;
    }
}
