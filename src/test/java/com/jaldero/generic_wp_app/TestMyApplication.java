/*
 * Before MyApplication.onCreate runs, stops any site server left by an earlier test, starts a new
 * one, writes its URL into the site_url and store_url preferences, and clears the feed refresher.
 * The static site and siteUrl fields then let tests swap served files and build URLs.
 */
package com.jaldero.generic_wp_app;

import android.preference.PreferenceManager;

import com.jaldero.generic_wp_app.home_preload.AlarmReceiver;

import java.io.File;
import java.io.IOException;

import site.SiteServer;

/**
 * Robolectric creates this in place of MyApplication: it starts the site stand-in on a free
 * loopback port and points the site_url / store_url settings at it before the app starts.
 */
public class TestMyApplication extends MyApplication {
    /**
     * Static so tests can call site.put to change what the running server returns; the next
     * application creation replaces it.
     */
    public static SiteServer site;
    public static String siteUrl;

    @Override
    public void onCreate() {
        // Robolectric creates the application again for each test, so the previous server is
        // stopped before a new one takes a port.
        if (site != null) {
            site.stop();
        }
        site = new SiteServer(new File("stubs/site/data"));
        try {
            siteUrl = site.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // commit() before super.onCreate, so the application start already reads the test URLs.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("site_url", siteUrl)
                .putString("store_url", siteUrl + "/store/apps/details").commit();
        // Cleared on each creation so a refresher set during an earlier test does not carry over.
        AlarmReceiver.feedRefresher = null;
        super.onCreate();
    }
}
