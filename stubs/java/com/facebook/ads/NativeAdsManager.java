// Stand-in for the Facebook native ads manager: no network, loads nothing.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void loadAds() {
    }
}
