package welvirex.common.alarm;

import welvirex.drinkWater.Notifications.NotificationReciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The repeating alarm behind the water reminder: each time it goes off, NotificationReciever posts
 * the reminder.
 */
public class AlarmScheduler {
    private static final int REMINDER_REQUEST_CODE = 100;
    private final Context context;
    private final AlarmManager alarmManager;

    public AlarmScheduler(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent reminderIntent(int flags) {
        return PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE,
                new Intent(context, NotificationReciever.class), flags);
    }

    /** Cancels the reminder alarm, if one is set. */
    public void resetAlarms() {
        PendingIntent reminder = reminderIntent(PendingIntent.FLAG_NO_CREATE);
        if (reminder != null) {
            alarmManager.cancel(reminder);
            reminder.cancel();
        }
    }

    /**
     * Sets the reminder alarm: the first reminder startInMinutes from now, then one every
     * intervalHours. It replaces any reminder alarm set before.
     */
    public void startAlarms(int startInMinutes, int intervalHours) {
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + startInMinutes * 60000L,
                intervalHours * AlarmManager.INTERVAL_HOUR,
                reminderIntent(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /** Whether the reminder alarm is set. */
    public boolean isStarted() {
        return reminderIntent(PendingIntent.FLAG_NO_CREATE) != null;
    }
}
