/*
 * Receives the click-target URL of the site's own ad for a location.
 */
package com.jaldero.generic_wp_app.personal_ads;

public interface AdClickListener {
    void onAdClick(String url);
}
