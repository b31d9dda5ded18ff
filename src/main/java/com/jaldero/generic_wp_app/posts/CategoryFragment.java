/*
 * Lists the post titles of one feed URL and opens a post when a row is tapped. On view creation
 * the cached JSON from DatabaseHelper is shown first. reload then fetches the feed, stores it, and
 * shows it again if the fragment is still attached. The shared DatabaseHelper lives in
 * MainActivity.dbHelper and is created lazily on first need. The posts list and the adapter's
 * titles are filled in step, so a row's position indexes its Post.
 */
package com.jaldero.generic_wp_app.posts;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldero.generic_wp_app.MainActivity;
import com.jaldero.generic_wp_app.database.DatabaseHelper;
import com.jaldero.generic_wp_app.home_preload.AlarmReceiver;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;
import com.jaldero.senego.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The posts of one feed URL: the cached copy first, then the site's. reload() also runs
 * detached, for the home preload.
 */
public class CategoryFragment extends ListFragment {
    /**
     * Kept as a plain field, whereas category goes into the arguments bundle.
     */
    private String url;
    private final ArrayList<Post> posts = new ArrayList<>();

    public static CategoryFragment newInstance(String category, String url) {
        CategoryFragment fragment = new CategoryFragment();
        fragment.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shows a fragment over the current one, with the up arrow in place of the drawer indicator.
     */
    static void open(Fragment from, Fragment fragment) {
        MainActivity activity = (MainActivity) from.getActivity();
        // addToBackStack lets back return to the previous fragment.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("tag").commit();
        // MainActivity.drawer must already be set; disabling its indicator lets the up arrow show.
        MainActivity.drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private static DatabaseHelper database(Context context) {
        if (MainActivity.dbHelper == null) {
            // Built on the application context, so the helper holds no activity.
            MainActivity.dbHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return MainActivity.dbHelper;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String cached = database(getContext()).getFeed(url);
        if (cached != null) {
            // A cached copy that won't parse is logged and skipped; the network copy still
            // follows.
            try {
                show(new JSONObject(cached));
            } catch (JSONException e) {
                ErrorLogger.log(e, false);
            }
        }
        reload();
    }

    public void reload() {
        // When the fragment is detached, as in the home preload, getContext is null, so
        // AlarmReceiver.appContext serves for the database.
        final Context context = getContext() != null ? getContext() : AlarmReceiver.appContext;
        RequestQueueHolder.getRequestQueue().add(new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            // The response is cached even when no view shows it, so a detached preload still fills
            // the cache for the next start.
            database(context).putFeed(url, response.toString());
            // isAdded guards show, which needs the context to build the adapter.
            if (isAdded()) {
                show(response);
            }
        }, error -> ErrorLogger.log(error, false)));
    }

    private void show(JSONObject feed) {
        // Clearing first means a network show after a cached show replaces the rows rather than
        // appending to them.
        posts.clear();
        ArrayList<String> titles = new ArrayList<>();
        JSONArray items = feed.optJSONArray("posts");
        for (int i = 0; items != null && i < items.length(); i++) {
            try {
                // A post missing any required key is logged and left out of both lists, so
                // positions stay aligned.
                Post post = Post.fromJson(items.getJSONObject(i));
                posts.add(post);
                titles.add(post.title);
            } catch (JSONException e) {
                ErrorLogger.log(e, false);
            }
        }
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // posts and the adapter rows share indices, so position picks the tapped post.
        open(this, PostFragment.newInstance(posts.get(position), position));
    }
}
