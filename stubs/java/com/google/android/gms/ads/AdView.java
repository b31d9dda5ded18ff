// Stand-in for the Google Mobile Ads banner view: no ad service here, every request answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
    }

    /**
     * Only logs; the real AdView reports the failure to its AdListener.
     */
    public void loadAd(AdRequest request) {
        Log.d("Ads", "No ad filled");
    }
}
