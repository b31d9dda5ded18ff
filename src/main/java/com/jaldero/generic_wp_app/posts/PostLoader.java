package com.jaldero.generic_wp_app.posts;

import android.content.Context;

import com.a.a.a.i;
import com.a.a.o;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class PostLoader {
    /**
     * Loads a post from its page URL; a null queue means the shared one. The callback gets the
     * post and its JSON object.
     */
    public static void load(Context context, String url, o queue, final PostCallback callback) {
        (queue != null ? queue : RequestQueueHolder.getRequestQueue()).a(new i(0, url + "?json=1", response -> {
            try {
                JSONObject post = response.getJSONObject("post");
                callback.onPostLoaded(Post.fromJson(post), post);
            } catch (JSONException e) {
                ErrorLogger.log(e, false);
            }
        }, error -> ErrorLogger.log(error, false)));
    }
}
