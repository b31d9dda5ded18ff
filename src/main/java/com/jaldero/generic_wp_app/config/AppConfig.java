package com.jaldero.generic_wp_app.config;

import android.content.Context;

import com.a.a.a.i;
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
        RequestQueueHolder.getRequestQueue().a(new i(0, ApiUrls.getSiteUrl(context) + "/api/app_config/",
                response -> categories = response.optJSONArray("categories"),
                error -> ErrorLogger.log(error, false)));
    }

    public static JSONArray getCategories() {
        return categories;
    }
}
