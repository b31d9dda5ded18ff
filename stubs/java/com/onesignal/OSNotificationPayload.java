// Stand-in for the OneSignal notification payload.
package com.onesignal;

public class OSNotificationPayload {
    public String b;
    public String c;
    public String i;
}
