/*
 * Holds one site post's fields, read from its JSON object, which is kept as json.
 */
package com.jaldero.generic_wp_app.posts;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

public class Post {
    public final JSONObject json;
    /**
     * date is kept as the site's text, unparsed.
     */
    public final String id, title, content, imageUrl, author, date, url, excerpt;
    public final int commentCount;

    public Post(JSONObject json, String id, String title, String content, String imageUrl, String author,
                String date, String url, String excerpt, int commentCount) {
        this.json = json;
        this.id = id;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.author = author;
        this.date = date;
        this.url = url;
        this.excerpt = excerpt;
        this.commentCount = commentCount;
    }

    /**
     * A site post object; each key must be there, as in MainActivity's own reading.
     */
    static Post fromJson(JSONObject post) throws JSONException {
        // The title's HTML entities are decoded to plain text, so "A &amp; B" becomes "A & B";
        // content stays raw HTML. Only excerpt is optional and defaults to an empty string. Any
        // other missing key throws JSONException.
        return new Post(post, post.getString("id"), Html.fromHtml(post.getString("title"), Html.FROM_HTML_MODE_LEGACY).toString(),
                post.getString("content"), post.getJSONObject("thumbnail_images").getJSONObject("full").getString("url"),
                post.getJSONObject("author").getString("name"), post.getString("date"), post.getString("url"),
                post.optString("excerpt"), post.getInt("comment_count"));
    }
}
