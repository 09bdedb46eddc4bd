/*
 * Checks under Robolectric that the reminder alarm, scheduled when the app starts, posts a
 * notification naming an Ideas image when it fires. The notification opens StartActivity with the
 * notify_open extra. The test seeds the application's first category list, fires the next
 * scheduled alarm's PendingIntent, and idles the main looper so the receiver runs before the
 * notifications are read.
 */
package com.android.alarmservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.objects.ImageData;
import com.pelvavex.photosuit.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theScheduledReminderPostsANotificationThatOpensTheHomeScreen() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // an Ideas page stores one of its images for the reminder
        ArrayList<ImageData> ideas = new ArrayList<>();
        // Both entries share one file name, so the text check holds whichever entry the receiver
        // picks.
        for (String file : new String[]{"rose", "rose"}) {
            ImageData idea = new ImageData();
            idea.file = file;
            ideas.add(idea);
        }
        app.setFirstCategories(ideas);

        // MyApplication.onCreate scheduled the alarm; it fires
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // send() only queues the broadcast; the looper idle that follows delivers it.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification, which in this fresh application must be the reminder.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shadowOf(notification).getContentText().toString().contains("rose"));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.pelvavex.photosuit.StartActivity", open.getComponent().getClassName());
        assertTrue(open.hasExtra("notify_open"));
    }
}
