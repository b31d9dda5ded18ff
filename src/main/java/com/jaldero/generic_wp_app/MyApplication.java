/*
 * Starts app-wide services when the process starts: OneSignal push, the Firebase client context,
 * the ad and app config caches when a Firebase app is registered, and a background lookup of the
 * advertising id. It also exposes itself as a static instance and lazily creates one Analytics
 * tracker.
 */
package com.jaldero.generic_wp_app;

import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDexApplication;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.FirebaseApp;
import com.jaldero.generic_wp_app.config.AppConfig;
import com.jaldero.generic_wp_app.config.AdConfig;
import com.jaldero.senego.R;
import com.onesignal.OneSignal;

import java.io.IOException;

public class MyApplication extends MultiDexApplication {
	
	private static MyApplication instance;
	/**
	 * Holds "unknown" until the background lookup finishes; if that lookup fails, it holds the
	 * text of the resulting exception.
	 */
	public static String advertisingId = "unknown";

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * A null context is ignored.
	 */
	public static void initCaches(Context context) {
		if (context != null) {
			AdConfig.initCache(context);
			AppConfig.initCache(context);
		}
	}

	private void fetchAdvertisingId(final Context context) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				AdvertisingIdClient.Info adInfo = null;
				try {
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				} catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException ex1) {
					// Google Play services could not provide the advertising info
					ex1.printStackTrace();
				}
				try {
					// adInfo stays null when the lookup threw, so getId raises
					// NullPointerException and the catch stores its text.
					advertisingId = adInfo.getId();
				} catch (NullPointerException ex2) {
					ex2.printStackTrace();
					advertisingId = ex2.toString();
				}

				return advertisingId;
			}

			@Override
			protected void onPostExecute(String s) {
				advertisingId = s;
			}
		}.execute();
	}

	/**
	 * Synchronized so concurrent callers share one tracker built from R.xml.global_tracker.
	 */
	synchronized public Tracker getTracker() {
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
		}
		return tracker;
	}

	private Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;

		OneSignal.startInit(this).init();

		Firebase.setAndroidContext(this);
		// The caches are initialised only when a Firebase app exists for this context.
		if (!FirebaseApp.getApps(this).isEmpty()) {
			initCaches(this);
		}

		fetchAdvertisingId(this);

	}

}
