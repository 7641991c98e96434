/*
 * Reads the alarm that Game schedules at startup through the AlarmManager shadow, then fires its
 * saved intent by broadcast to check the posted notification. The expected hour depends on when
 * the test runs: before 8 the reminder is at 10, otherwise at 20, always on the current day.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import calvonex.pyramid.tripeaks.solitaire.free.R;

/** The reminder that Game schedules, and the notification it posts. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void gameSchedulesTheReminderThatPostsANotificationOpeningTheGame() {
        Game game = phone.startGame();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The day must match, so a run at 21:00 expects 20:00 today, which has already passed.
        assertEquals(now.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(now.get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20, at.get(Calendar.HOUR_OF_DAY));
        // Minute and second summing to 0 means both are 0.
        assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND));

        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("190_NOTIFICATION_MESSAGE", reminder.getAction());
        // Sending the saved intent and idling delivers it, and the notification is then read back.
        game.sendBroadcast(reminder);
        Phone.idle(0);
        Notification notification =
                shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(game.getString(R.string.app_name), notification.getChannelId());
        // Tapping the notification opens the launcher rainfall_mum, not Game.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(rainfall_mum.class.getName(), opens.getComponent().getClassName());
    }
}
