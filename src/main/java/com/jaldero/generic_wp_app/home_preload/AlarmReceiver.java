/*
 * Schedules a repeating wake-up broadcast to itself and, on each one, reloads the home post feed
 * through a CategoryFragment kept in a static field. setupAlarm and cancelAlarm build the same
 * broadcast PendingIntent, so the cancel call matches the alarm that setup registered. onReceive
 * skips the reload while MainActivity is resumed with the home feed selected.
 */
package com.jaldero.generic_wp_app.home_preload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaldero.generic_wp_app.MainActivity;
import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.generic_wp_app.posts.CategoryFragment;

public class AlarmReceiver extends BroadcastReceiver {

    public static Context appContext = null;
    public static CategoryFragment feedRefresher;

    public static void setupAlarm(Context context) {
        Log.d("ALARM", "setup alarm");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Fires first at the current time, then every 1000*60*10 = 600000 ms, which is ten
        // minutes, waking the device if it is asleep.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 10, pendingIntent);
    }

    public static void cancelAlarm(Context context) {
        Log.d("ALARM", "cancel alarm");
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ALARM", "onReceive");
        appContext = context;
        if (MainActivity.instance == null) {
            Log.d("ALARM", "--> Main activity is null");
        }

        // Both Boolean flags are null-checked before unboxing, so an unset flag counts as false
        // and the reload goes ahead.
        if (MainActivity.isResumed != null && MainActivity.isResumed && MainActivity.isHomeSelected != null && MainActivity.isHomeSelected) {
            Log.d("ALARM", "--> Main activity is currently active and the home posts fragment is currently visible --> return (no auto refresh)");
            return;
        }

        // Created once, with an empty first argument and the home posts URL, then reused by every
        // later broadcast in the same process.
        if (feedRefresher == null) {
            Log.d("ALARM", "--> new instance");
            feedRefresher = CategoryFragment.newInstance("", ApiUrls.getHomePostsUrl(context));
        }

        Log.d("ALARM", "--> reload");
        feedRefresher.reload();
    }
}
