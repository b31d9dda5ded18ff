// Stand-in for the OneSignal received-notification result.
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
}
