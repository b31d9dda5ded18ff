package com.jaldero.generic_wp_app;

import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDexApplication;

import com.firebase.client.Firebase;
import com.google.android.gms.a.i;
import com.google.android.gms.common.d;
import com.google.android.gms.common.e;
import com.jaldero.generic_wp_app.config.AppConfig;
import com.jaldero.generic_wp_app.config.AdConfig;
import com.jaldero.senego.R;
import com.onesignal.v;

import java.io.IOException;

public class MyApplication extends MultiDexApplication {
	
	private static MyApplication instance;
	/**
	 * This holds "unknown" until the background lookup finishes.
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
				com.google.android.gms.ads.c.a_2.a_3 adInfo = null;
				try {
					adInfo = com.google.android.gms.ads.c.a_2.b(context);
				} catch (IOException | d | e ex1) {
					// Google Play services could not provide the advertising info
					ex1.printStackTrace();
				}
				// If the lookup failed, adInfo is null and the NullPointerException is caught. In
				// that case advertisingId holds the exception text, not an id.
				try {
					advertisingId = adInfo.a();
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
	 * Synchronized so the tracker is created only once, even when several threads call this.
	 */
	synchronized public i getTracker() {
		if (tracker == null) {
			tracker = com.google.android.gms.a.e.a((Context) this).a(R.xml.global_tracker);
		}
		return tracker;
	}

	private i tracker;

	@Override
	public void onCreate() {
		super.onCreate();

		// getInstance returns null until this line has run.
		instance = this;

		v.a(this).a();

		Firebase.setAndroidContext(this);
		if (!com.google.firebase.a_2.a(this).isEmpty()) {
			initCaches(this);
		}

		fetchAdvertisingId(this);

	}

}
