/*
 * Hosts the app's single screen. onCreate builds a navigation drawer from the category rows that
 * CategoryLoader returns. Each drawer click reaches selectItem, which swaps the fragment in
 * R.id.container and logs a Firebase select_content event. Launch and new intents can open a post,
 * a category by slug or a category by name in place of the default home entry. Around that,
 * onCreate starts push registration, a banner or image ad, a Play Store version check, the home
 * preload alarm and a one-time cookie notice, and fills static fields that expose the drawer,
 * toolbar, database helper, density and current instance.
 */
package com.jaldero.generic_wp_app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.ads.NativeAdsManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.jaldero.generic_wp_app.categories.CategoryLoader;
import com.jaldero.generic_wp_app.categories.DrawableCallback;
import com.jaldero.generic_wp_app.contact.ContactFragment;
import com.jaldero.generic_wp_app.database.DatabaseHelper;
import com.jaldero.generic_wp_app.logging.ErrorLogger;
import com.jaldero.generic_wp_app.config.AdConfig;
import com.jaldero.generic_wp_app.posts.CategoryFragment;
import com.jaldero.generic_wp_app.posts.CountryListFragment;
import com.jaldero.generic_wp_app.posts.Post;
import com.jaldero.generic_wp_app.posts.PostCallback;
import com.jaldero.generic_wp_app.posts.PostFragment;
import com.jaldero.generic_wp_app.posts.PostLoader;
import com.jaldero.generic_wp_app.home_preload.AlarmReceiver;
import com.jaldero.generic_wp_app.settings.SettingsFragment;
import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.generic_wp_app.personal_ads.AdClickListener;
import com.jaldero.generic_wp_app.personal_ads.AdLoadListener;
import com.jaldero.generic_wp_app.personal_ads.InterstitialLoader;
import com.jaldero.generic_wp_app.ssl.queue.RequestQueueHolder;
import com.jaldero.senego.R;
import com.pushwoosh.PushManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {

    /**
     * Starts at 1, which onCreate treats as not yet measured; it is overwritten with the display
     * density once onCreate reads the metrics successfully.
     */
    public static float screenDensity = 1;
    public static Drawer drawer;
    public static Toolbar toolbar;
    public static DatabaseHelper dbHelper;
    /**
     * Both stay null until first assigned: isResumed is flipped by onResume and onPause, and
     * isHomeSelected is set by selectItem, true when the chosen index is 0.
     */
    public static Boolean isResumed, isHomeSelected;
    public static RequestQueue requestQueue;
    public static DisplayMetrics displayMetrics;
    /**
     * Category rows are loaded lazily by selectItem or onCreate, and a row's index in this list is
     * the tag on its drawer item.
     */
    private ArrayList<HashMap<String, String>> categories = null;

    /**
     * Set at the start of onCreate; isTablet and the ad image callback read it, so an activity
     * must have been created first.
     */
    public static MainActivity instance;

    /**
     * Scales only the alpha channel and keeps red, green and blue; for Color.BLACK with ratio 0.7
     * the alpha becomes Math.round(255 * 0.7) = 179.
     */
    public static int withAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * True for large and extra large screen layouts, since the masked size value is compared
     * against SCREENLAYOUT_SIZE_LARGE; it needs instance to be set.
     */
    public static boolean isTablet() {
        return (instance.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Fetches the page at ApiUrls.getVersionUrl and reads the version shown there; when that
     * differs from the installed versionName, it offers to open the app's store listing. Network
     * errors are only printed.
     */
    private void checkForUpdate() {

        // Use the shared request queue
        RequestQueue queue = RequestQueueHolder.getRequestQueue();
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                ApiUrls.getVersionUrl(this),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The version is the own text of the first element marked
                        // itemprop=softwareVersion; a page without such an element ends the check
                        // silently.
                        Elements versionElements = Jsoup.parse(response).select("div[itemprop=softwareVersion]");
                        if (versionElements.isEmpty()) {
                            return;
                        }
                        String marketVersion = versionElements.first().ownText();

                        String installedVersion = null;
                        try {
                            installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                            // Compared as plain strings, so any textual difference, not only a
                            // newer number, shows the dialog.
                            if (!marketVersion.equals(installedVersion)) {
                                new AlertDialog.Builder(MainActivity.this).setTitle(R.string.update_available_title)
                                        .setMessage(R.string.update_available).setPositiveButton(R.string.update_now,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                                // The market: scheme hands the package's details
                                                // page to whichever installed app handles that
                                                // scheme.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                            }
                                        }).setNegativeButton(R.string.update_later, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        } catch (Exception e) {
                            // Covers a failed getPackageInfo lookup or a failure while building or
                            // showing the dialog; in either case the check just ends.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        // Turns off Volley's response cache, so every launch reads the current page rather than a
        // stored copy.
        stringRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    /**
     * Parses the drawer tag as a decimal string and uses it as an index into categories. A
     * non-numeric tag throws NumberFormatException, and an index past the list throws
     * IndexOutOfBoundsException. The row's type picks the fragment to show, and one select_content
     * event is logged per call.
     */
    public void selectItem(String position) {
        Log.d("MainActivity", "onNavigationItemClicked: " + position);
        int index = Integer.valueOf(position);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "category");
        // Index 0 is the home row; this is set before the type is examined, so titles and
        // separators set it too.
        isHomeSelected = index == 0;
        // Loaded on demand in case this runs before onCreate has filled the list.
        if (categories == null) {
            categories = CategoryLoader.loadCategories(this);
        }
        HashMap<String, String> item = categories.get(index);
        // A type matching no case leaves the switch and logs the event with only content_type set.
        switch (item.get("type")) {
            case "COUNTRY":
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, new CountryListFragment())
                        .commit();

                bundle.putString("item_id", item.get("category"));
                bundle.putString("item_name", item.get("category"));
                break;
            case "FIX":
            case "ADDITIONAL":
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, CategoryFragment.newInstance(item.get("category"), item.get("url")))
                        .commit();

                // An empty category string marks the home row, which is logged as "home".
                bundle.putString("item_id", item.get("category").isEmpty() ? "home" : item.get("category"));
                bundle.putString("item_name", item.get("category").isEmpty() ? "home" : item.get("category"));
                break;
            case "OTHER":
                // Contact and settings log their own event with content_type category_other and
                // return early; any other category name breaks out and logs the generic bundle
                // without item ids.
                switch (item.get("category")) {
                    case "contact":
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, ContactFragment.newInstance())
                                .commit();

                        bundle.putString("item_id", "contact");
                        bundle.putString("item_name", "contact");
                        bundle.putString("content_type", "category_other");

                        mFirebaseAnalytics.logEvent("select_content", bundle);

                        return;
                    case "settings":
                        // Settings goes on the back stack, so Back returns to the previous screen;
                        // the drawer icon is swapped for an up arrow, which onBackPressed
                        // restores.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, SettingsFragment.newInstance())
                                .addToBackStack("tag")
                                .commit();

                        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                        bundle.putString("item_id", "settings");
                        bundle.putString("item_name", "settings");
                        bundle.putString("content_type", "category_other");

                        mFirebaseAnalytics.logEvent("select_content", bundle);

                        return;
                }
                break;
            case "TITLE":
            case "SEPARATOR":
                // Do nothing
                break;
        }

        mFirebaseAnalytics.logEvent("select_content", bundle);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the Back press without touching the fragment stack.
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            // With more than one back stack entry, the pop leaves another pushed screen showing,
            // so the up arrow stays. Otherwise the pop returns to a drawer screen, and the
            // hamburger indicator is restored and resynced.
            if (this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                super.onBackPressed();
            } else {
                super.onBackPressed();
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
                drawer.getActionBarDrawerToggle().syncState();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Log.d("MainActivity", "onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        instance = this;

        // Measures the display once per process; if the density is exactly 1, the measurement
        // simply repeats on later creations.
        if (MainActivity.screenDensity == 1.0f) {
            try {
                Display display = this.getWindowManager().getDefaultDisplay();
                displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);

                MainActivity.screenDensity = MainActivity.displayMetrics.density;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A failure in push startup is only printed, and registration is still attempted
        // afterwards.
        final PushManager pushManager = PushManager.getInstance(this);
        try {
            pushManager.onStartup(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pushManager.registerForPushNotifications();

        final LinearLayout imageAdView = this.findViewById(R.id.adView);
        // Ad settings are nested maps keyed by network name, each holding string values such as
        // enabled and admobBannerUnitId.
        HashMap<String, HashMap<String, String>> ads = AdConfig.getAdsNetworks(this);
        // Only a "banner_admob" entry whose "enabled" value is the exact string "true" turns the
        // banner on.
        if (ads != null && ads.get("banner_admob") != null && "true".equals(ads.get("banner_admob").get("enabled"))) {
            // The AdMob view joins the layout right away, but it only requests an ad if the image
            // ad loader reports onAdMobFallback.
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ads.get("banner_admob").get("admobBannerUnitId"));
            adView.setAdSize(AdSize.BANNER);
            imageAdView.addView(adView);

            // The "main_bottom" slot is served either by an image ad from InterstitialLoader or,
            // on fallback, by the AdMob banner. View work in the listener is posted with
            // runOnUiThread, so it runs on the main thread whichever thread calls back.
            InterstitialLoader.load(this, "main_bottom", new AdLoadListener() {
                @Override
                public void onAdMobFallback() {

                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adView.loadAd(new AdRequest.Builder().build());
                        }
                    });
                }

                @Override
                public void onAdImage(final String imageUrl, final String location, String url) {
                    final ImageView adImageView = MainActivity.this.findViewById(R.id.imageAdView);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adImageView.setVisibility(View.VISIBLE);
                            Glide.with(MainActivity.instance).load(imageUrl).centerCrop().into(adImageView);
                        }
                    });

                    // A tap asks InterstitialLoader for the click target URL, loads that post and
                    // pushes it on the back stack with the up arrow shown, as a post from a launch
                    // intent is opened.
                    adImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InterstitialLoader.loadClickTarget(MainActivity.this, location, new AdClickListener() {
                                @Override
                                public void onAdClick(String url) {
                                    PostLoader.load(MainActivity.this, url, null, new PostCallback() {
                                        @Override
                                        public void onPostLoaded(Post post, JSONObject jsonObject) {
                                            MainActivity.this.getSupportFragmentManager().beginTransaction()
                                                    .replace(R.id.container, PostFragment.newInstance(post, -1))
                                                    .addToBackStack("tag")
                                                    .commit();

                                            drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
                                            MainActivity.this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }

        FacebookSdk.sdkInitialize(getApplicationContext());

        // Requests one Facebook native ad for the placement id in R.string.fbNativeAd.
        NativeAdsManager nativeAdsManager = new NativeAdsManager(this, getString(R.string.fbNativeAd), 1);
        nativeAdsManager.loadAds();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Created on every onCreate and closed in onStop; other classes reach it through this
        // static field.
        dbHelper = new DatabaseHelper(this);

        drawer = new DrawerBuilder().withActivity(this)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withHeader(R.layout.drawer_header)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // The tag passed here is used by selectItem as an index into categories.
                        selectItem(String.valueOf(drawerItem.getTag()));
                        // Returning false leaves the drawer's default click handling in place
                        // after selectItem runs.
                        return false;
                    }
                })
                .withOnDrawerNavigationListener(new Drawer.OnDrawerNavigationListener() {
                    @Override
                    public boolean onNavigationClickListener(View view) {
                        // Fires for the toolbar icon; while the up arrow shows it acts as Back,
                        // and returning true marks the click handled.
                        onBackPressed();
                        return true;
                    }
                })
                .build();

        if (categories == null) {
            categories = CategoryLoader.loadCategories(this);
        }

        // position is advanced for every entry, including separators and unknown types, so it
        // always equals the entry's position in categories.
        int position = -1;
        for (final HashMap<String, String> hash : categories) {
            ++position;
            // TITLE rows become section headers and the four content types become clickable items.
            // SEPARATOR rows get an untagged divider, and any other type adds nothing but still
            // uses up a position.
            switch (hash.get("type")) {
                case "TITLE":
                    drawer.addItem(new SectionDrawerItem()
                            .withName(hash.get("titleString"))
                            .withTag(position)
                    );
                    break;
                case "COUNTRY":
                case "FIX":
                case "OTHER":
                case "ADDITIONAL":
                    // iconResId and titleResId are stored as decimal strings; titleResId also
                    // serves as the item identifier that updateIcon looks up later.
                    drawer.addItem(new PrimaryDrawerItem()
                            .withName(hash.get("titleString"))
                            .withIcon(Integer.valueOf(hash.get("iconResId")).intValue())
                            .withIdentifier(Integer.valueOf(hash.get("titleResId")).intValue())
                            .withTag(position)
                    );
                    break;
                case "SEPARATOR":
                    drawer.addItem(new DividerDrawerItem());
                    break;
            }
        }

        // Each icon that arrives replaces the resource icon on the item whose identifier is the
        // row's titleResId.
        CategoryLoader.loadDrawables(this, categories, new DrawableCallback() {
            @Override
            public void onDrawableLoaded(final HashMap<String, String> hash, Drawable drawable) {
                drawer.updateIcon(Integer.valueOf(hash.get("titleResId")).intValue(),
                        new ImageHolder(drawable));
            }
        });

        // Filled only once per process; later activities reuse the queue taken from
        // RequestQueueHolder.
        if (MainActivity.requestQueue == null) {
            MainActivity.requestQueue = RequestQueueHolder.getRequestQueue();
        }

        // Position 0 belongs to the drawer header, so position 1 is categories index 0, the home
        // row; passing true fires the click listener and therefore selectItem.
        drawer.setSelectionAtPosition(1, true);

        // Open the content requested by the launch intent
        if (getIntent().getExtras() != null) {
            try {
                // Only the first matching extra, checked in the order jsonPost, slug, category, is
                // acted on; other extras keep the home selection made above.
                if (getIntent().hasExtra("jsonPost")) {
                    // The post JSON must hold id, title, content, thumbnail_images.full.url,
                    // author.name, date, url and comment_count; a missing field throws
                    // JSONException, and the catch falls back to home.
                    JSONObject postJson = new JSONObject(getIntent().getStringExtra("jsonPost"));
                    String title;
                    // API 24 added the fromHtml overload that takes flags; both branches strip
                    // markup from the title.
                    if (Build.VERSION.SDK_INT >= 24) {
                        title = Html.fromHtml(postJson.getString("title"), Html.FROM_HTML_MODE_LEGACY).toString();
                    } else {
                        title = Html.fromHtml(postJson.getString("title")).toString();
                    }
                    Post post = new Post(postJson, postJson.getString("id"), title, postJson.getString("content"), postJson.getJSONObject("thumbnail_images").getJSONObject("full").getString("url"), postJson.getJSONObject("author").getString("name"), postJson.getString("date"), postJson.getString("url"), null, postJson.getInt("comment_count"));

                    this.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, PostFragment.newInstance(post, -1))
                            .addToBackStack("tag")
                            .commit();

                    drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                } else if (getIntent().hasExtra("slug")) {
                    // The +1 accounts for the header at drawer position 0, matching the home
                    // selection at position 1.
                    drawer.setSelectionAtPosition(CategoryLoader.findCategoryIndex(this, getIntent().getStringExtra("slug")) + 1, true);

                } else if (getIntent().hasExtra("category")) {
                    this.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, CategoryFragment.newInstance(getIntent().getStringExtra("category"), ApiUrls.getCategoryUrl(this, getIntent().getStringExtra("category"))))
                            .commit();
                }
            } catch (Exception e) {

                // Any failure while opening the requested content reselects the home row.
                drawer.setSelectionAtPosition(1, true);
            }
        }

        // Check for updates
        checkForUpdate();

        // Schedule or cancel the home preload alarm
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean(this.getString(R.string.preload_home_key), true)) {
            // The preload alarm stays on unless the user turned the preference off, since the
            // default is true.
            AlarmReceiver.setupAlarm(this);
        } else {
            AlarmReceiver.cancelAlarm(this);
        }

        // The cookie notice stays until OK is tapped, which stores snackbar_clicked so later
        // launches skip it.
        if (!PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("snackbar_clicked", false)) {
            View rootView = this.findViewById(R.id.main_layout);
            if (rootView != null) {
                final Snackbar snackbar = Snackbar.make(rootView, this.getString(R.string.cookies), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                        SharedPreferences.Editor editor =
                                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                        editor.putBoolean("snackbar_clicked", true);
                        editor.apply();

                    }
                });
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                // Black at 70 percent opacity, an alpha of 179.
                snackbarLayout.setBackgroundColor(MainActivity.withAlpha(Color.BLACK, 0.7f));
                TextView text = snackbarLayout.findViewById(R.id.snackbar_text);
                // Lifts the snackbar's line limit so a long notice is not cut off.
                text.setMaxLines(999);
                snackbar.show();
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("MainActivity", "onNewIntent");
        super.onNewIntent(intent);

        // Handles the same extras as onCreate for an already running activity, with two
        // differences. An intent with none of them reselects home. A failure goes to ErrorLogger
        // without reselecting.
        try {
            if (intent.hasExtra("jsonPost")) {
                JSONObject postJson = new JSONObject(intent.getStringExtra("jsonPost"));
                String title;
                if (Build.VERSION.SDK_INT >= 24) {
                    title = Html.fromHtml(postJson.getString("title"), Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    title = Html.fromHtml(postJson.getString("title")).toString();
                }
                Post post = new Post(postJson, postJson.getString("id"), title, postJson.getString("content"), postJson.getJSONObject("thumbnail_images").getJSONObject("full").getString("url"), postJson.getJSONObject("author").getString("name"), postJson.getString("date"), postJson.getString("url"), null, postJson.getInt("comment_count"));

                this.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, PostFragment.newInstance(post, -1))
                        .addToBackStack("tag")
                        .commit();

                drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            } else if (intent.hasExtra("slug")) {
                drawer.setSelectionAtPosition(CategoryLoader.findCategoryIndex(this, intent.getStringExtra("slug")) + 1, true);

            } else if (intent.hasExtra("category")) {
                this.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, CategoryFragment.newInstance(intent.getStringExtra("category"), ApiUrls.getCategoryUrl(this, intent.getStringExtra("category"))))
                        .commit();
            } else {
                drawer.setSelectionAtPosition(1, true);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, false);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Paired with activateApp in onResume, so Facebook app events see when the screen is
        // active.
        AppEventsLogger.deactivateApp(this);

        // Static flag that stays false from a pause until the next resume.
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppEventsLogger.activateApp(this);

        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closes the database helper created in onCreate each time the activity stops.
        dbHelper.close();
    }
}
