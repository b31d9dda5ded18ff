/*
 * Fetches the site's app config once and keeps its categories array statically for CategoryLoader.
 */
package com.jaldero.generic_wp_app.config;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;

import org.json.JSONArray;

/**
 * The app's settings from the site: the extra drawer categories. Null until loaded.
 */
public class AppConfig {
    private static JSONArray categories;

    public static void initCache(Context context) {
        // A response with no categories array sets the cache to null, the same as not loaded. An
        // error leaves the previous value in place.
        RequestQueueHolder.getRequestQueue().add(new JsonObjectRequest(Request.Method.GET, ApiUrls.getSiteUrl(context) + "/api/app_config/", null,
                response -> categories = response.optJSONArray("categories"),
                error -> ErrorLogger.log(error, false)));
    }

    public static JSONArray getCategories() {
        return categories;
    }
}
