/*
 * Handles incoming Pushwoosh messages by reading the target from the title and showing a URL or
 * post notification through NotificationLauncher, unless notifications are turned off in
 * preferences.
 */
package com.jaldero.generic_wp_app.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.senego.R;
import com.pushwoosh.GCMListenerService;

public class PushWooshListener extends GCMListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isNotificationsActivated = defaultSharedPreferences.getBoolean(getString(R.string.notifications_key), true);

        if (!isNotificationsActivated) {
            return;
        }
        Context context = getApplicationContext();
        String title = data.getString("title");

        // the target is written between square brackets at the start of the title
        try {
            // A title that contains the site URL and ".html" is treated as a link. Anything else
            // is a post whose text after ']' becomes the notification title, e.g. "[123]Breaking"
            // gives id "123" and title "Breaking".
            if (title.contains(ApiUrls.getSiteUrl(context)) && title.contains(".html")) {
                NotificationLauncher.showUrlNotification(context, title.substring(title.indexOf('[') + 1, title.indexOf(']')), null, null);
            } else {
                NotificationLauncher.showPostNotification(context, title.substring(title.indexOf('[') + 1, title.indexOf(']')), title.substring(title.indexOf(']') + 1), null);
            }
        } catch (IndexOutOfBoundsException e) {
            // A null title, or a title with no ']' (indexOf returns -1, so substring throws),
            // hands the message to Pushwoosh's default handling.
            super.onMessageReceived(from, data);
        } catch (NullPointerException e) {
            super.onMessageReceived(from, data);
        }
    }
}
