/*
 * Intercepts each incoming OneSignal notification and, unless the user has turned notifications
 * off, shows it through NotificationLauncher as either a URL or a post notification.
 */
package com.jaldero.generic_wp_app.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jaldero.senego.R;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class OneSignalNotificationExtender extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The setting defaults to true, so notifications stay on until the user disables them.
        boolean isNotificationsActivated = defaultSharedPreferences.getBoolean(getString(R.string.notifications_key), true);
        if (!isNotificationsActivated) {
            // Returning true tells OneSignal not to display its own notification, so nothing is
            // shown while the setting is off.
            return true;
        }
        Context context = getApplicationContext();

        try {
            // A non-empty launch URL wins and is shown as a URL notification. Otherwise the body
            // decides: text starting with "http" is a URL, anything else a post, with its title.
            if (notification.payload.launchURL != null && !notification.payload.launchURL.isEmpty()) {
                NotificationLauncher.showUrlNotification(context, notification.payload.launchURL, null, null);
            } else {
                String title = notification.payload.title;
                if (notification.payload.body.startsWith("http")) {/*URL*/
                    NotificationLauncher.showUrlNotification(context, notification.payload.body, title, null);
                } else { /*POST*/
                    NotificationLauncher.showPostNotification(context, notification.payload.body, title, null);
                }
            }
            return true;
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {
        }
        // A null payload field such as a missing body, or an index error, ends up here; returning
        // false lets OneSignal display the notification itself.
        return false;
    }
}
