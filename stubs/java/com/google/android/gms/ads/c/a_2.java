// Stand-in for the advertising id client: Play services are not available here.
package com.google.android.gms.ads.c;

import android.content.Context;
import com.google.android.gms.common.d;
import com.google.android.gms.common.e;
import java.io.IOException;

public class a_2 {
    public static class a_3 {
        public String a() {
            return null;
        }
    }

    public static a_3 b(Context context) throws IOException, d, e {
        throw new d();
    }
}
