// Stand-in for the Pushwoosh message service: posts a plain default notification.
package com.pushwoosh;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

public class GCMListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(String from, Bundle data) {
        showDefault(this, data == null ? null : data.getString("title"));
    }

    public static void showDefault(Context context, String text) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, "push");
        } else {
            b = new Notification.Builder(context);
        }
        // No content intent is set, so a tap only dismisses it; a Pushwoosh notification opens the
        // app.
        b.setSmallIcon(android.R.drawable.stat_notify_chat).setContentText(text).setAutoCancel(true);
        nm.notify((int) System.currentTimeMillis(), b.build());
    }
}
