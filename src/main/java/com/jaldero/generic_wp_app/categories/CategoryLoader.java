/*
 * Assembles the navigation drawer's entries as string maps and fetches remote icons for them.
 * loadCategories walks four parallel resource arrays by index, then appends entries from
 * AppConfig's cached JSON. That JSON exists only after AppConfig.initCache's request has
 * succeeded, so before then only the resource entries appear. loadDrawables sends one image
 * request per entry that carries an iconUrl and reports each bitmap through DrawableCallback as it
 * arrives, in no fixed order. findCategoryIndex rebuilds the whole list on every call and matches
 * by slug.
 */
package com.jaldero.generic_wp_app.categories;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.generic_wp_app.config.AppConfig;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;
import com.jaldero.senego.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The drawer's entries: those of the resources' typed arrays (entry 0 is home), then the
 * ADDITIONAL categories of the app config. titleResId and iconResId are decimal strings.
 */
public class CategoryLoader {

    public static ArrayList<HashMap<String, String>> loadCategories(Context context) {
        Resources res = context.getResources();
        // The types array sets the count, so slugs, titles and icons must each have at least as
        // many items.
        String[] types = res.getStringArray(R.array.categories_types);
        String[] slugs = res.getStringArray(R.array.categories_slugs);
        TypedArray titles = res.obtainTypedArray(R.array.categories_titles);
        TypedArray icons = res.obtainTypedArray(R.array.categories_icons);
        ArrayList<HashMap<String, String>> categories = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // A title item that isn't a resource gives 0, which is stored as an empty title with
            // titleResId "0".
            int titleResId = titles.getResourceId(i, 0);
            categories.add(entry(context, types[i], slugs[i], titleResId == 0 ? "" : res.getString(titleResId),
                    titleResId, icons.getResourceId(i, 0)));
        }
        // The typed arrays are released here and are not read after this point.
        titles.recycle();
        icons.recycle();
        JSONArray additional = AppConfig.getCategories();
        // The null check covers a config that hasn't loaded yet or had no categories array.
        for (int i = 0; additional != null && i < additional.length(); i++) {
            JSONObject category = additional.optJSONObject(i);
            // The list index serves as identifier: it can't clash with a resource id.
            HashMap<String, String> hash = entry(context, "ADDITIONAL", category.optString("slug"),
                    category.optString("title"), categories.size(), R.drawable.ic_category);
            // Only ADDITIONAL entries get an iconUrl, and that key is what loadDrawables checks.
            hash.put("iconUrl", category.optString("icon"));
            categories.add(hash);
        }
        return categories;
    }

    private static HashMap<String, String> entry(Context context, String type, String slug, String title, int titleResId, int iconResId) {
        HashMap<String, String> hash = new HashMap<>();
        hash.put("type", type);
        hash.put("category", slug);
        // An empty slug maps to the recent-posts feed, so the home entry needs no slug; any other
        // slug gets its category feed.
        hash.put("url", slug.isEmpty() ? ApiUrls.getHomePostsUrl(context) : ApiUrls.getCategoryUrl(context, slug));
        hash.put("titleString", title);
        hash.put("titleResId", String.valueOf(titleResId));
        hash.put("iconResId", String.valueOf(iconResId));
        return hash;
    }

    /**
     * Fetches the remote icon of each entry that has one.
     */
    public static void loadDrawables(final Context context, ArrayList<HashMap<String, String>> categories, final DrawableCallback callback) {
        for (final HashMap<String, String> hash : categories) {
            if (hash.containsKey("iconUrl")) {
                // A maximum width and height of 0 keep the bitmap at its decoded size. Failures
                // are only logged, so an entry whose icon fails never gets a callback.
                RequestQueueHolder.getRequestQueue().add(new ImageRequest(hash.get("iconUrl"),
                        bitmap -> callback.onDrawableLoaded(hash, new BitmapDrawable(context.getResources(), bitmap)),
                        0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888,
                        error -> ErrorLogger.log(error, false)));
            }
        }
    }

    /**
     * The index of the entry with this slug, or -1.
     */
    public static int findCategoryIndex(Context context, String slug) {
        // Because the list is rebuilt here, the index matches loadCategories' order as of this
        // call, including any additional categories loaded by then.
        ArrayList<HashMap<String, String>> categories = loadCategories(context);
        for (int i = 0; i < categories.size(); i++) {
            // A null slug matches no entry, so it returns -1.
            if (categories.get(i).get("category").equals(slug)) {
                return i;
            }
        }
        return -1;
    }
}
