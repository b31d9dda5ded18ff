/*
 * Asks the site for its own ad at a named location. load reports a found ad twice: once as its
 * details, then as its image with the location. A missing ad or any request error is reported as
 * no ad, followed by the fallback signal. loadClickTarget sends the same request but passes on
 * only the ad's URL.
 */
package com.jaldero.generic_wp_app.personal_ads;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;

import org.json.JSONObject;

/**
 * The site's own ads, one per location. With none, or on an error, AdMob is the fallback.
 */
public class InterstitialLoader {

    private static void fetch(Context context, String location, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The location is encoded into the query, so "splash" gives ?location=splash.
        RequestQueueHolder.getRequestQueue().add(new JsonObjectRequest(Request.Method.GET, ApiUrls.getSiteUrl(context) + "/api/personal_ad/?location="
                + Uri.encode(location), null, listener, errorListener));
    }

    public static void load(Context context, final String location, final AdLoadListener listener) {
        fetch(context, location, response -> {
            // A response without an "ad" object counts as no ad.
            JSONObject ad = response.optJSONObject("ad");
            if (ad == null) {
                noPersonalAd(listener);
                return;
            }
            // Missing fields arrive as empty strings, since optString is used.
            listener.onPersonalAdLoaded(ad.optString("title"), ad.optString("url"), ad.optString("image"));
            listener.onAdImage(ad.optString("image"), location, ad.optString("url"));
        }, error -> noPersonalAd(listener));
    }

    private static void noPersonalAd(AdLoadListener listener) {
        // The order is fixed: onNoPersonalAd always runs before onAdMobFallback.
        listener.onNoPersonalAd();
        listener.onAdMobFallback();
    }

    public static void loadClickTarget(Context context, String location, final AdClickListener listener) {
        fetch(context, location, response -> {
            JSONObject ad = response.optJSONObject("ad");
            if (ad != null) {
                // With no ad, the listener is never called.
                listener.onAdClick(ad.optString("url"));
            }
        }, error -> ErrorLogger.log(error, false));
    }
}
