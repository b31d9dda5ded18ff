/*
 * Receives a loaded post along with the JSON object it was built from.
 */
package com.jaldero.generic_wp_app.posts;

import org.json.JSONObject;

public interface PostCallback {
    void onPostLoaded(Post post, JSONObject jsonObject);
}
