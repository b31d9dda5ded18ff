/*
 * Runs the app in Robolectric as a scripted session driven by system properties. It first produces
 * a starting intent: a splash launch, one from a simulated push or React Native call, or one from
 * a tapped notification. It then starts each activity in the app's package in turn and lets the
 * main looper run. When no activity follows, it performs the next scripted click. The session ends
 * on an intent for another package, or when both activities and clicks run out. Due alarms then
 * fire, and the last screen's text, a screenshot, any dialog, the toast and the notifications are
 * printed.
 */
package com.jaldero.generic_wp_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.jaldero.generic_wp_app.notifications.OneSignalNotificationExtender;
import com.jaldero.generic_wp_app.notifications.PushWooshListener;
import com.jaldero.senego.YoutubeVideoModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: plays Android (and, with -Dhost, a push service, the React Native host or the alarm
 * clock) for the app, follows each activity it starts and prints what is on screen.
 * Options: -Duri=URL ({site} = the site stand-in), -Dextras=key=value,..., -Dhost=onesignal:title|body|url,
 * pushwoosh:title, rn:id|url or alarm:minutes, -Dtap (fire the newest notification),
 * -Dclick=text,... (tap the view, list row or dialog button showing each text, or "back").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Advances the main looper by 100 ms forty times, about four seconds of virtual time. The real
     * sleeps give work on other threads, such as network responses, time to post back to the
     * looper.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "{site}" in uri or host is replaced with TestMyApplication.siteUrl.
        String uri = System.getProperty("uri"), extras = System.getProperty("extras", ""), host = System.getProperty("host", "").replace("{site}", TestMyApplication.siteUrl);
        // The host prefix is stripped and the rest split on "|". Limit -1 keeps trailing empty
        // fields, so "onesignal:T||" gives the three args "T", "", "".
        String[] args = host.replaceFirst("^\\w+:", "").split("\\|", -1);
        Intent next = new Intent(app, SplashScreenActivity.class);
        if (host.startsWith("onesignal:")) {
            // Fields left out become null extras.
            Intent message = new Intent().putExtra("title", args[0]).putExtra("body", args.length > 1 ? args[1] : null)
                    .putExtra("launchURL", args.length > 2 ? args[2] : null);
            Robolectric.buildIntentService(OneSignalNotificationExtender.class, message).create().handleIntent();
            // Push paths start no activity themselves, so next stays null unless -Dtap follows.
            next = null;
        } else if (host.startsWith("pushwoosh:")) {
            Bundle data = new Bundle();
            data.putString("title", args[0]);
            Robolectric.buildService(PushWooshListener.class).create().get().onMessageReceived("push", data);
            next = null;
        } else if (host.startsWith("rn:")) {
            new YoutubeVideoModule(new ReactApplicationContext(app)).setYoutubeData(args[0], args.length > 1 ? args[1] : "");
            // Whatever activity the module started becomes the first one.
            next = shadowOf(app).getNextStartedActivity();
        } else if (uri != null) {
            // With no host, uri turns the splash launch into a VIEW of that URI.
            next.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri.replace("{site}", TestMyApplication.siteUrl)));
        }
        // Each pair is split at its first "=", so "a=b=c" gives key a with value "b=c"; pairs
        // without "=" are ignored.
        for (String pair : extras.split(",")) {
            if (next != null && pair.contains("=")) {
                next.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the PendingIntent of the last listed notification and follows the activity it
        // started; -Dtap needs at least one posted notification.
        if (System.getProperty("tap") != null) {
            Notification[] posted = shadowOf(notifications).getAllNotifications().toArray(new Notification[0]);
            posted[posted.length - 1].contentIntent.send();
            next = shadowOf(app).getNextStartedActivity();
        }
        Deque<String> clicks = new ArrayDeque<>();
        // Empty labels, such as the one an unset property yields, are dropped.
        for (String label : System.getProperty("click", "").split(",")) {
            if (!label.isEmpty()) {
                clicks.add(label);
            }
        }
        Activity activity = null;
        while (next != null) {
            // An intent with no component whose data lies on the site is sent to the splash
            // screen, so site links stay inside the session.
            if (next.getComponent() == null && String.valueOf(next.getData()).startsWith(TestMyApplication.siteUrl)) {
                next.setClass(app, SplashScreenActivity.class);
            }
            // An intent leaving the app's package, or still unresolved, is printed and ends the
            // loop.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("started: " + next);
                break;
            }
            System.out.println("activity: " + next.getComponent().getShortClassName() + " " + next.getExtras());
            // setup drives the activity through create, start and resume and makes its view
            // visible.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            next = shadowOf(activity).getNextStartedActivity();
            // Clicks are consumed only while the current activity hasn't started another.
            while (next == null && !clicks.isEmpty()) {
                String label = clicks.poll();
                System.out.println("click: " + label);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                View target = find(activity.getWindow().getDecorView(), label);
                // The activity's window is searched first, then the latest dialog's.
                target = target == null && dialog != null ? find(dialog.getWindow().getDecorView(), label) : target;
                // "back" is checked before target is used, so it needs no matching view; any other
                // label must match one.
                if (label.equals("back")) {
                    activity.onBackPressed();
                } else if (target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    list.performItemClick(target, list.getPositionForView(target), 0);
                } else {
                    // Climbs to the nearest clickable ancestor, since the matched text view may
                    // not be clickable itself.
                    while (!target.isClickable()) {
                        target = (View) target.getParent();
                    }
                    target.performClick();
                }
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        // Fires each scheduled alarm due within the given minutes from now, one at a time,
        // settling after each.
        if (host.startsWith("alarm:")) {
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            // For example, alarm:30 sets the limit 1,800,000 ms ahead.
            long until = System.currentTimeMillis() + Long.parseLong(args[0]) * 60000;
            while (shadowOf(alarms).peekNextScheduledAlarm() != null && shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() <= until) {
                System.out.println("alarm fires");
                shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
                settle();
            }
        }
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            System.out.println("title: " + activity.getTitle());
            print(root);
            // The screenshot is drawn at the decor view's laid-out size and written to
            // target/screen.png.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Only a dialog that is still showing is printed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            // Each notification is printed with its text and the intent its tap would send.
            System.out.println("notification: " + n.extras.get(Notification.EXTRA_TEXT) + " -> " + shadowOf(n.contentIntent).getSavedIntent());
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the label.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
            // Inside an AdapterView, a match deeper than a row is replaced by the row itself, so
            // the caller can click it as a list item.
            found = found != null && view instanceof AdapterView && found.getParent() != view ? ((ViewGroup) view).getChildAt(i) : found;
        }
        return found;
    }

    /**
     * Prints the text of every non-empty TextView in tree order, skipping GONE subtrees; INVISIBLE
     * views still print.
     */
    static void print(View view) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
