/*
 * Posts the app's news notifications. The two public methods build the intent a tap should start,
 * and both pass it to show, which creates the channel and posts the notification. Each
 * notification's id comes from its intent, so a second notification for the same URL or post
 * replaces the first instead of adding another.
 */
package com.jaldero.generic_wp_app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jaldero.generic_wp_app.SplashScreenActivity;
import com.jaldero.senego.R;

import org.json.JSONObject;

/**
 * A URL notification opens the URL; a post notification opens the launcher with the post's id.
 */
public class NotificationLauncher {

    public static void showUrlNotification(Context context, String url, String title, Bitmap largeIcon) {
        // Without a title, the URL itself becomes the text.
        show(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title != null ? title : url, largeIcon);
    }

    public static void showPostNotification(Context context, String postId, String title, Bitmap largeIcon) {
        // JSONObject.quote escapes the id, so an id of 12 gives {"id":"12"} as the jsonPost extra.
        Intent intent = new Intent(context, SplashScreenActivity.class)
                .putExtra("jsonPost", "{\"id\":" + JSONObject.quote(postId) + "}");
        show(context, intent, title, largeIcon);
    }

    private static void show(Context context, Intent intent, String text, Bitmap largeIcon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. This runs on every call, and creating a channel with an
        // existing id doesn't add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("news", context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id also serves as the PendingIntent request code. Distinct intents therefore keep
        // distinct pending intents, while FLAG_UPDATE_CURRENT refreshes the extras of a repeated
        // one.
        int id = intent.toUri(0).hashCode();
        // FLAG_ACTIVITY_NEW_TASK is added because the context passed in need not be an activity.
        manager.notify(id, new NotificationCompat.Builder(context, "news")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
