// Stand-in for the Google Mobile Ads listener: empty callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int error) {
    }

    public void onAdClosed() {
    }
}
