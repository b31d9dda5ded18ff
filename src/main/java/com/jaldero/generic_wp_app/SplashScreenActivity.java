/*
 * Shows the splash layout, waits three seconds, then decides where to go: a launch with no data
 * URI goes through an ad step, while a web-link launch is routed straight to a post, a category or
 * the home screen. Every route ends in a helper that starts MainActivity, or in a jump to
 * PersonalInterstitialAdActivity, and each of these finishes the splash. Post routes first fetch
 * the post over Volley and hand its JSON to MainActivity, falling back to the launch extras if the
 * fetch fails. The launch extras are captured once in onCreate and shared by all the ad callbacks.
 */
package com.jaldero.generic_wp_app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.generic_wp_app.config.AdConfig;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.personal_ads.AdLoadListener;
import com.jaldero.generic_wp_app.personal_ads.InterstitialLoader;
import com.jaldero.generic_wp_app.personal_ads.PersonalInterstitialAdActivity;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;
import com.jaldero.senego.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Forwards every launch extra unchanged and finishes the splash, so Back does not return to
     * it.
     */
    private void startMainActivityWithExtras(final Bundle extras) {
        Log.d("SPLASH", "startMainActivityWithExtras");
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    /**
     * Used for web links whose path contains "rubrique": the last path segment becomes the
     * "category" extra, e.g. /rubrique/sport gives "sport".
     */
    private void startMainActivityWithCategory(String category) {
        Log.d("SPLASH", String.format("startMainActivityWithCategory: %s", category));
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        intent.putExtra("category", category);

        startActivity(intent);
        finish();
    }

    /**
     * Asynchronous: it returns at once and starts MainActivity only from the Volley callbacks,
     * passing the response's "post" object as the "jsonPost" extra. Extras are null when called
     * from a web link, so both fallback paths check before copying them.
     */
    private void startMainActivityWithPost(String postId, final Bundle extras) {
        Log.d("SPLASH", String.format("startMainActivityWithPost: %s", postId));
        JsonObjectRequest getPostByIdRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.getPostUrl(SplashScreenActivity.this, postId), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    intent.putExtra("jsonPost", response.getJSONObject("post").toString());
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    // If the response has no "post" object, the error is logged and MainActivity
                    // opens with whatever launch extras exist instead of a post.
                    ErrorLogger.log(e, false);
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures take the same fallback as a malformed response, so the
                // user still reaches MainActivity.
                error.printStackTrace();
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
                finish();
            }
        });
        // Turns off Volley's response cache, so each launch fetches the current post rather than a
        // stored copy.
        getPostByIdRequest.setShouldCache(false);
        /*
         * if MainActivity.requestQueue is not null --> use the MainActivity.requestQueue
         * if not --> use RequestQueueHolder.getRequestQueue() to use the SSL requestQueue
         */
        (MainActivity.requestQueue != null ? MainActivity.requestQueue : RequestQueueHolder.getRequestQueue()).add(getPostByIdRequest);
    }

    private void startMainActivity() {
        Log.d("SPLASH", "startMainActivity");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Read later by the delayed runnable and by every ad callback below.
        final Bundle extras = getIntent().getExtras(); /*may carry a "jsonPost" entry*/
        // The routing below runs 3000 ms later on this thread's looper, which keeps the splash
        // layout on screen for three seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /*Launched from a link when the intent carries data*/
                Uri uri = getIntent().getData();
                // No data URI means a normal launch, which goes through the ad step;
                // InterstitialLoader answers through one of the two callbacks.
                if (uri == null) {
                    InterstitialLoader.load(SplashScreenActivity.this, "splash", new AdLoadListener() {
                        @Override
                        public void onNoPersonalAd() {
                            // runOnUiThread makes the AdMob setup and the activity start run on
                            // the main thread, whatever thread the callback arrives on.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final HashMap<String, HashMap<String, String>> adsNetworks = AdConfig.getAdsNetworks(SplashScreenActivity.this);

                                    // AdMob is used only when the config has an
                                    // "intertitial_admob" entry whose "enabled" value is exactly
                                    // the string "true"; a missing map, entry or value skips
                                    // straight to routing.
                                    if (adsNetworks != null && adsNetworks.get("intertitial_admob") != null
                                            && "true".equals(adsNetworks.get("intertitial_admob").get("enabled"))) {
                                        final InterstitialAd interstitialAd = new InterstitialAd(SplashScreenActivity.this);
                                        interstitialAd.setAdUnitId(adsNetworks.get("intertitial_admob").get("admobIntertitialUnitId"));
                                        interstitialAd.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                super.onAdLoaded();
                                                // The ad is shown as soon as it loads; routing then
                                                // waits for onAdClosed.
                                                interstitialAd.show();
                                            }

                                            @Override
                                            public void onAdFailedToLoad(int error) {
                                                super.onAdFailedToLoad(error);
                                                // A failed load routes the same way as a closed ad,
                                                // so a load failure still moves the user past the
                                                // splash.
                                                if (extras != null) {
                                                    // Without a "jsonPost" extra the extras are
                                                    // forwarded as they are. With one, only its "id" is
                                                    // taken and the post is fetched again, and an
                                                    // unparsable value falls back to a plain
                                                    // MainActivity start.
                                                    if (!getIntent().hasExtra("jsonPost")) {
                                                        startMainActivityWithExtras(extras);
                                                    } else {
                                                        try {
                                                            JSONObject post = new JSONObject(getIntent().getStringExtra("jsonPost"));
                                                            startMainActivityWithPost(post.get("id").toString(), extras);
                                                        } catch (JSONException ex) {
                                                            startMainActivity();
                                                        }
                                                    }
                                                } else {
                                                    startMainActivity();
                                                }
                                            }

                                            @Override
                                            public void onAdClosed() {
                                                super.onAdClosed();
                                                if (extras != null) {
                                                    if (!getIntent().hasExtra("jsonPost")) {
                                                        startMainActivityWithExtras(extras);
                                                    } else {
                                                        try {
                                                            JSONObject post = new JSONObject(getIntent().getStringExtra("jsonPost"));
                                                            startMainActivityWithPost(post.get("id").toString(), extras);
                                                        } catch (JSONException ex) {
                                                            startMainActivity();
                                                        }
                                                    }
                                                } else {
                                                    startMainActivity();
                                                }
                                            }
                                        });
                                        interstitialAd.loadAd(new AdRequest.Builder().build());
                                    } else {
                                        // With AdMob disabled, the same extras-based routing runs
                                        // at once, with no ad.
                                        if (extras != null) {
                                            if (!getIntent().hasExtra("jsonPost")) {
                                                startMainActivityWithExtras(extras);
                                            } else {
                                                try {
                                                    JSONObject post = new JSONObject(getIntent().getStringExtra("jsonPost"));
                                                    startMainActivityWithPost(post.get("id").toString(), extras);
                                                } catch (JSONException ex) {
                                                    startMainActivity();
                                                }
                                            }
                                        } else {
                                            startMainActivity();
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPersonalAdLoaded(String title, String url, String image) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A personal ad replaces the splash with
                                    // PersonalInterstitialAdActivity; the title, url and image
                                    // arguments and the launch extras are not passed on here.
                                    Intent intent = new Intent(SplashScreenActivity.this, PersonalInterstitialAdActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    });
                } else if (uri.getPath() != null && uri.getLastPathSegment() != null) { /* from web links */

                    // Every launch from a web link logs a "select_content" analytics event with
                    // content type "notification" before routing.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(SplashScreenActivity.this);
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("content_type", "notification");
                    firebaseAnalytics.logEvent("select_content", analyticsBundle);

                    // Example: the last segment "article_4521.html" has '_' at index 7, so the
                    // substring runs from index 8 to 12 and gives "4521". With no '_', the index
                    // becomes -1+1=0 and the whole name before ".html" is used.
                    if (uri.getLastPathSegment().contains(".html")) {
                        // the post id sits between the first '_' and ".html"
                        String postId = uri.getLastPathSegment().substring(uri.getLastPathSegment().indexOf('_') + 1, uri.getLastPathSegment().indexOf(".html"));
                        // Null extras mean that a failed fetch opens MainActivity with no extras.
                        startMainActivityWithPost(postId, null);
                    } else if (uri.getPath().contains("rubrique")) {
                        startMainActivityWithCategory(uri.getLastPathSegment());
                    } else {
                        // A link that is neither a post page nor a category opens the home screen.
                        startMainActivity();
                    }
                } else {
                    // A URI with no path or no last segment also falls back to a plain start.
                    startMainActivity();
                }
            }
        }, 3000);
    }
}
