/*
 * Posts a reminder notification when the system alarm fires, and schedules or cancels that alarm.
 * startAlarm and cancelAlarm both get their PendingIntent from alarmIntent, so a cancel matches
 * the alarm that a start registered. onReceive reads the saved ImageData from preferences, builds
 * a tap intent for the launcher activity and posts it under one fixed channel and id.
 */
package com.android.alarmservice;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.objects.ImageData;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

/**
 * The reminder alarm: first due a day ahead at a random daytime hour, then repeated every
 * Constant.Repeat_Notification_Call.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Channel id used both when the channel is created and by the builder; the two must match, or
     * on Android 8 and later the notification has no channel.
     */
    private static final String CHANNEL = "reminder";

    /**
     * Posts the reminder. It names the idea stored under APP_NOTIFY_DATA when there is one, and a tap
     * opens the home screen with "notify_open".
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String text = context.getString(R.string.notify_text);
        try {
            // Any parse failure goes to the catch below and keeps the generic text.
            ImageData idea = new Gson().fromJson(Utils.getPref(context, "APP_NOTIFY_DATA", ""), ImageData.class);
            if (idea != null && idea.file != null) {
                text = context.getString(R.string.notify_idea, idea.file);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        // The launcher activity is the home screen, StartActivity
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtra("notify_open", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder and
        // refreshes its extras; FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent content = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8; creating a channel again with the same values does
        // nothing, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes each reminder replace the previous one rather than stack.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_menu_gallery)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }

    /**
     * Every call uses the same component and request code, so the PendingIntent built for
     * startAlarm compares equal to the one built for cancelAlarm.
     */
    private PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void startAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating lets the system batch the wake-up, so delivery can drift from both the
        // first time and the interval.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, Utils.getFirestUpdateAlarmTime(1),
                Constant.Repeat_Notification_Call, alarmIntent(context));
    }

    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context));
    }
}
