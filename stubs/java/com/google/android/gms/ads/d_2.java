// Stand-in for the Google Mobile Ads ad size.
package com.google.android.gms.ads;

public class d_2 {
    public static final d_2 a = new d_2();
}
