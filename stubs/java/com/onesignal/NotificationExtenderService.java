// Stand-in for the OneSignal extender service: reads the message from intent extras.
package com.onesignal;

import android.app.IntentService;
import android.content.Intent;
import com.pushwoosh.GCMListenerService;

public abstract class NotificationExtenderService extends IntentService {
    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        OSNotificationPayload p = new OSNotificationPayload();
        p.title = intent.getStringExtra("title");
        p.body = intent.getStringExtra("body");
        p.launchURL = intent.getStringExtra("launchURL");
        OSNotificationReceivedResult r = new OSNotificationReceivedResult();
        r.payload = p;
        if (!onNotificationProcessing(r)) {
            // Only the title is shown, as the content text; body and launchURL are dropped, unlike
            // OneSignal's own notification.
            GCMListenerService.showDefault(this, p.title);
        }
    }
}
