/*
 * Callbacks for InterstitialLoader.load. Every method is empty by default, so any outcome a caller
 * doesn't override is ignored.
 */
package com.jaldero.generic_wp_app.personal_ads;

/**
 * Each caller overrides the outcomes it needs.
 */
public abstract class AdLoadListener {
    public void onPersonalAdLoaded(String title, String url, String image) {
    }

    public void onAdImage(String imageUrl, String location, String url) {
    }

    public void onNoPersonalAd() {
    }

    public void onAdMobFallback() {
    }
}
