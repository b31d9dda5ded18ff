/*
 * Fetches the ad networks' settings once from the site and keeps them in a static map for later
 * reads. The map is built in full before it is assigned, so a reader sees either null or a
 * complete result.
 */
package com.jaldero.generic_wp_app.config;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The ad networks' settings from the site: network name to its settings. Null until loaded.
 */
public class AdConfig {
    private static HashMap<String, HashMap<String, String>> adsNetworks;

    public static void initCache(Context context) {
        RequestQueueHolder.getRequestQueue().add(new JsonObjectRequest(Request.Method.GET, ApiUrls.getSiteUrl(context) + "/api/ads_config/", null, response -> {
            HashMap<String, HashMap<String, String>> networks = new HashMap<>();
            // Each top-level key is a network name; values that aren't JSON objects are skipped.
            for (Iterator<String> names = response.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject settings = response.optJSONObject(name);
                if (settings != null) {
                    HashMap<String, String> values = new HashMap<>();
                    for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // optString turns numbers and booleans into text, so every setting is
                        // stored as a string.
                        values.put(key, settings.optString(key));
                    }
                    networks.put(name, values);
                }
            }
            // Assigned only after both loops finish.
            adsNetworks = networks;
        }, error -> ErrorLogger.log(error, false)));
    }

    /**
     * Null until initCache's request has answered, and it stays null if that request failed.
     */
    public static HashMap<String, HashMap<String, String>> getAdsNetworks(Context context) {
        return adsNetworks;
    }
}
