/*
 * Fetches one post through the site's JSON view of a page and hands it to a PostCallback.
 */
package com.jaldero.generic_wp_app.posts;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class PostLoader {
    /**
     * Loads a post from its page URL; a null queue means the shared one. The callback gets the
     * post and its JSON object.
     */
    public static void load(Context context, String url, RequestQueue queue, final PostCallback callback) {
        (queue != null ? queue : RequestQueueHolder.getRequestQueue()).add(new JsonObjectRequest(Request.Method.GET, url + "?json=1", null, response -> {
            try {
                // The request went to url plus "?json=1", so url is expected to carry no query
                // yet. The reply's "post" object is what Post.fromJson reads.
                JSONObject post = response.getJSONObject("post");
                // Parse errors and request errors are both only logged, so the callback runs only
                // on success.
                callback.onPostLoaded(Post.fromJson(post), post);
            } catch (JSONException e) {
                ErrorLogger.log(e, false);
            }
        }, error -> ErrorLogger.log(error, false)));
    }
}
