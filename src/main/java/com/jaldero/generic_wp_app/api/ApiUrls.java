/*
 * Builds the site's JSON API endpoints and the store's version-check URL. Each base is read again
 * on every call, so a changed preference takes effect on the next request.
 */
package com.jaldero.generic_wp_app.api;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.jaldero.senego.R;

/**
 * The site and store base URLs are string resources; a default preference of the same name
 * overrides each.
 */
public class ApiUrls {
    /**
     * Reads the default shared preferences on each call. The resource string is used only when the
     * key has never been stored.
     */
    private static String setting(Context context, String key, int defaultId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, context.getString(defaultId));
    }

    public static String getSiteUrl(Context context) {
        return setting(context, "site_url", R.string.site_url);
    }

    public static String getHomePostsUrl(Context context) {
        return getSiteUrl(context) + "/api/get_recent_posts/";
    }

    /**
     * Uri.encode escapes the slug, so a slug "a b" ends up as "a%20b" in the query.
     */
    public static String getCategoryUrl(Context context, String slug) {
        return getSiteUrl(context) + "/api/get_category_posts/?slug=" + Uri.encode(slug);
    }

    public static String getPostUrl(Context context, String id) {
        return getSiteUrl(context) + "/api/get_post/?id=" + Uri.encode(id);
    }

    public static String getVersionUrl(Context context) {
        // The package name is appended as the id parameter without encoding.
        return setting(context, "store_url", R.string.store_url) + "?id=" + context.getPackageName();
    }
}
