/*
 * Robolectric tests of the app's side services: the update dialog and cookie notice on
 * MainActivity, banner and image ads, the home preload alarm, the OneSignal and Pushwoosh push
 * handlers, the custom font, and the YouTube module called from React Native. main() settles
 * before and after building MainActivity so startup loads complete. posted() turns the first
 * notification into a "text|target" string and clears all notifications, so each push helper sees
 * only what its own call posted. off() switches a preference off before the next call reads it.
 */
package com.jaldero.generic_wp_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.preference.PreferenceManager;
import android.widget.*;
import com.google.android.youtube.player.YouTubePlayerView;
import com.jaldero.generic_wp_app.custom.*;
import com.jaldero.generic_wp_app.notifications.*;
import com.jaldero.senego.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    NotificationManager nm = app.getSystemService(NotificationManager.class);

    MainActivity main() throws Exception {
        AppStart.settle();
        var a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle();
        return a;
    }

    /**
     * commit() writes synchronously, so code that runs right after sees the false value.
     */
    void off(String key) { prefs.edit().putBoolean(key, false).commit(); }

    /**
     * Returns null when nothing was posted. The target is the content intent's data URI if it has
     * one, or else its jsonPost extra. A notification without a content intent uses an empty
     * Intent, which gives "null", so "T|null" means a title but nowhere to go.
     */
    String posted() {
        for (var n : shadowOf(nm).getAllNotifications()) {
            // Cancelling everything before returning leaves the manager empty for the next push in
            // the same test.
            nm.cancelAll();
            var i = n.contentIntent == null ? new Intent() : shadowOf(n.contentIntent).getSavedIntent();
            return n.extras.get(Notification.EXTRA_TEXT) + "|" + (i.getData() != null ? i.getDataString() : i.getStringExtra("jsonPost"));
        }
        return null;
    }

    @Test public void updateDialogAndCookieNotice() throws Exception {
        var a = main();
        var root = a.getWindow().getDecorView();
        var cookies = app.getString(R.string.cookies);
        // The cookie notice is up on first start. Tapping OK must hide it and store
        // snackbar_clicked, which later starts check.
        assertNotNull(AppStart.find(root, cookies));
        AppStart.find(root, "OK").performClick();
        AppStart.settle();
        assertNull(AppStart.find(root, cookies));
        assertTrue(prefs.getBoolean("snackbar_clicked", false));
        var d = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the update dialog must open the store page for the app's own
        // package.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertEquals("market://details?id=com.jaldero.senego", shadowOf(a).getNextStartedActivity().getDataString());
        // Once the store data lists version 1.0 for the package, a new start must show no new
        // dialog (the latest is still d) and no cookie notice, since that was already accepted.
        TestMyApplication.site.put("store.json", "{\"com.jaldero.senego\":\"1.0\"}");
        root = main().getWindow().getDecorView();
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(AppStart.find(root, cookies));
    }

    @Test public void bannerAndImageAd() throws Exception {
        var a = main();
        // The banner slot's first child is an AdView; in these runs that is the stub, whose loads
        // never fill.
        assertTrue(a.<LinearLayout>findViewById(R.id.adView).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        var img = a.findViewById(R.id.imageAdView);
        assertTrue(img.isShown());
        // Tapping the image ad opens its post in place, as the post title on the same activity
        // shows.
        img.performClick();
        AppStart.settle();
        assertEquals("Les Lions battent le Mali", a.<TextView>findViewById(R.id.post_title).getText().toString());
    }

    @Test public void preloadAlarm() throws Exception {
        var a = main();
        var alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The preload alarm repeats every 600000 ms, that is ten minutes.
        assertEquals(600000, alarms.peekNextScheduledAlarm().interval);
        var db = MainActivity.dbHelper;
        // Emptying the feeds table makes any refill by the alarm visible through getFeed.
        db.getWritableDatabase().delete("feeds", null, null);
        var home = TestMyApplication.siteUrl + "/api/get_recent_posts/";
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppStart.settle();
        // The first firing must store no home feed.
        assertNull(db.getFeed(home));
        // After selectItem("2"), the next firing must store the home feed.
        a.selectItem("2");
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppStart.settle();
        assertNotNull(db.getFeed(home));
        // With preload_home off, a fresh start must leave no alarm scheduled, so the earlier one
        // is cancelled too.
        off("preload_home");
        main();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    String oneSignal(String body, String url) {
        // The extras imitate a OneSignal payload with title, body and launchURL; handleIntent runs
        // the extender synchronously, so the notification exists when posted() reads it.
        Robolectric.buildIntentService(OneSignalNotificationExtender.class, new Intent().putExtra("title", "T")
                .putExtra("body", body).putExtra("launchURL", url)).create().handleIntent();
        return posted();
    }

    @Test public void oneSignalPush() {
        // When a launch URL is given, the URL becomes both the text and the target. A URL in the
        // body is used when launchURL is empty. A numeric body becomes a post reference
        // {"id":"102"}. Without either, nothing is opened, and with notifications off nothing is
        // posted.
        assertEquals("http://a|http://a", oneSignal("102", "http://a"));
        assertEquals("T|http://b", oneSignal("http://b", ""));
        assertEquals("T|{\"id\":\"102\"}", oneSignal("102", null));
        assertEquals("T|null", oneSignal(null, null));
        off("notifications");
        assertNull(oneSignal("102", null));
    }

    String pushwoosh(String title) {
        // Pushwoosh messages carry the target in a bracket prefix of the title. A number becomes a
        // post id, a site URL becomes the link, and the rest of the title is the text.
        Robolectric.buildService(PushWooshListener.class).create().get()
                .onMessageReceived("push", new Intent().putExtra("title", title).getExtras());
        return posted();
    }

    @Test public void pushwooshPush() {
        assertEquals("Titre|{\"id\":\"102\"}", pushwoosh("[102]Titre"));
        var url = TestMyApplication.siteUrl + "/x_102.html";
        assertEquals(url + "|" + url, pushwoosh("[" + url + "]Titre"));
        assertEquals("Titre|null", pushwoosh("Titre"));
        off("notifications");
        assertNull(pushwoosh("[102]Titre"));
    }

    @Test public void customFont() {
        CustomTextView v = Robolectric.buildActivity(SplashScreenActivity.class).setup().get().findViewById(R.id.splash_title);
        var f = android.graphics.Typeface.createFromAsset(app.getAssets(), "fonts/DejaVuSans-Bold.ttf");
        // The splash title uses the bundled bold font. Asking for an asset that is not there keeps
        // the current typeface instead of throwing.
        assertEquals(f, v.getTypeface());
        v.setTypeFace("missing.ttf");
        assertEquals(f, v.getTypeface());
    }

    @Test public void youtubeFromReactNative() {
        var m = new YoutubeVideoModule(new com.facebook.react.bridge.ReactApplicationContext(app));
        // The module starts YoutubeActivity from the application context, with the video id and
        // the page URL used for sharing.
        m.setYoutubeData("abc", "http://p");
        var i = shadowOf(app).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), i.getComponent().getClassName());
        var y = Robolectric.buildActivity(YoutubeActivity.class, i).setup().get();
        // The player field exists only on the stub view, which lets the test read the loaded video
        // id and fullscreen flag.
        var p = y.<YouTubePlayerView>findViewById(R.id.playerYoutube).player;
        assertEquals("abc", p.video);
        y.findViewById(R.id.fullScreenBar).performClick();
        assertTrue(p.fullscreen);
        y.findViewById(R.id.share_bare).performClick();
        // Sharing goes through a chooser, so the real share intent is its EXTRA_INTENT, carrying
        // the page URL as text.
        Intent share = shadowOf(y).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://p", share.getStringExtra(Intent.EXTRA_TEXT));
        y.findViewById(R.id.close_bare).performClick();
        assertTrue(y.isFinishing());
        // An empty video id starts nothing. Opening YoutubeActivity with no extras shows the
        // French error toast.
        m.setYoutubeData("", "http://p");
        assertNull(shadowOf(app).getNextStartedActivity());
        Robolectric.buildActivity(YoutubeActivity.class).setup();
        assertEquals("Impossible de visionner cette vidéo", ShadowToast.getTextOfLatestToast());
    }
}
