/*
 * Robolectric tests of the start path: configuration loaded at application start, the splash
 * screen routing to MainActivity or to a personal ad, web links, and taps on post and URL
 * notifications. start builds an activity from an intent aimed at the given class, and next
 * settles and takes the activity that was started. is checks the component, splash chains these
 * and expects MainActivity, and assertPost checks that the jsonPost handed on is a full post.
 */
package com.jaldero.generic_wp_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import com.jaldero.generic_wp_app.config.*;
import com.jaldero.generic_wp_app.notifications.NotificationLauncher;
import com.jaldero.generic_wp_app.personal_ads.PersonalInterstitialAdActivity;
import com.jaldero.senego.R;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StartAndSplashTest {
    Application app = RuntimeEnvironment.getApplication();
    String site = TestMyApplication.siteUrl;

    Activity start(Class<? extends Activity> c, Intent i) {
        // setClass changes i itself, so an intent passed in is left aimed at c.
        return Robolectric.buildActivity(c, i.setClass(app, c)).setup().get();
    }

    Intent next(Activity a) throws Exception {
        // Two passes, so that work queued while the first runs also finishes before the started
        // activity is read.
        AppStart.settle();
        AppStart.settle();
        // Takes the started intent off the shadow's queue, so a second call returns the next one
        // or null.
        return shadowOf(a).getNextStartedActivity();
    }

    Intent is(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    Intent main(Intent i) {
        return is(MainActivity.class, i);
    }

    Intent splash(Intent i) throws Exception {
        return main(next(start(SplashScreenActivity.class, i)));
    }

    void assertPost(Intent i, int id) throws Exception {
        // The post handed to MainActivity must hold content, so an id-only reference such as
        // {"id":"102"} must have been fetched in full.
        JSONObject p = new JSONObject(main(i).getStringExtra("jsonPost"));
        assertEquals(id, p.getInt("id"));
        assertTrue(p.has("content"));
    }

    void noSplashAd() throws Exception {
        // An empty personal ads file sends the splash straight to MainActivity instead of to an
        // ad.
        TestMyApplication.site.put("personal_ads.json", "{}");
        AppStart.settle();
    }

    @Test
    public void appStart() throws Exception {
        AppStart.settle();
        // "intertitial_admob" is the key as the ads config spells it; its enabled flag is kept as
        // the string "true".
        assertEquals("true", AdConfig.getAdsNetworks(app).get("intertitial_admob").get("enabled"));
        // Category icon paths come back as full URLs on the test site.
        assertTrue(AppConfig.getCategories().getJSONObject(0).getString("icon").startsWith(site));
        MyApplication m = (MyApplication) app;
        assertNotNull(m.getTracker());
        // The tracker is created once and then reused.
        assertSame(m.getTracker(), m.getTracker());
    }

    @Test
    public void splashWithoutAd() throws Exception {
        noSplashAd();
        Activity a = start(SplashScreenActivity.class, new Intent().putExtra("k", "v"));
        // 2.9 s of looper time plus half a second of real time must not yet start anything. The
        // launch, which carries the extra k through, only happens after the settles in next.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(2900));
        Thread.sleep(500);
        shadowOf(a.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("v", main(next(a)).getStringExtra("k"));
        assertPost(splash(new Intent().putExtra("jsonPost", "{\"id\":\"102\"}")), 102);
    }

    @Test
    public void adConfigWithoutAdMob() throws Exception {
        noSplashAd();
        // Only a banner_admob entry and no interstitial settings: the test only requires that
        // splash and MainActivity still start without throwing.
        TestMyApplication.site.put("ads_config.json", "{\"banner_admob\":{}}");
        AdConfig.initCache(app);
        AppStart.settle();
        splash(new Intent());
        start(MainActivity.class, new Intent());
    }

    @Test
    public void splashAdScreen() throws Exception {
        // With the default site data the splash opens the personal ad first, passing an intent
        // that is reused below.
        Intent i = is(PersonalInterstitialAdActivity.class, next(start(SplashScreenActivity.class, new Intent())));
        Activity a = start(PersonalInterstitialAdActivity.class, i);
        AppStart.settle();
        assertNotNull(AppStart.find(a.getWindow().getDecorView(), "Lisez le budget 2027"));
        a.findViewById(R.id.ad_image).performClick();
        // Tapping the ad image opens post 103 in MainActivity.
        assertPost(next(a), 103);
        a = start(PersonalInterstitialAdActivity.class, i);
        // Close goes to MainActivity at once, so no settle is needed before reading the started
        // intent.
        a.findViewById(R.id.ad_close).performClick();
        main(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void webLinks() throws Exception {
        // Article links ending in _<id>.html open that post, and /rubrique/<slug> opens a
        // category. An unknown id or any other page opens MainActivity with no extras at all.
        assertPost(splash(view("/sport/les-lions-battent-le-mali_102.html")), 102);
        assertEquals("sport", splash(view("/rubrique/sport")).getStringExtra("category"));
        assertNull(splash(view("/sport/inconnu_999.html")).getExtras());
        assertNull(splash(view("/a-propos")).getExtras());
    }

    Intent view(String p) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(site + p));
    }

    @Test
    public void notificationTap() throws Exception {
        noSplashAd();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // A post notification taps into the splash with an id-only jsonPost, which the splash
        // expands to the full post.
        NotificationLauncher.showPostNotification(app, "102", "t", null);
        Intent i = is(SplashScreenActivity.class, shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertEquals("{\"id\":\"102\"}", i.getStringExtra("jsonPost"));
        assertPost(splash(i), 102);
        nm.cancelAll();
        NotificationLauncher.showUrlNotification(app, site + "/news", null, null);
        // filterEquals compares action, data, type, class and categories but not extras: the URL
        // notification must open that exact page with ACTION_VIEW.
        assertTrue(view("/news").filterEquals(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent()));
    }
}
