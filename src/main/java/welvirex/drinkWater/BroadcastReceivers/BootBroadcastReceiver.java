/*
 * Rebuilds reminder scheduling whenever a broadcast reaches it, without checking the intent's
 * action. It resets the alarms and restarts them using the stored reminder interval, then starts
 * and schedules notifications.
 */
package welvirex.drinkWater.BroadcastReceivers;

import welvirex.common.alarm.AlarmScheduler;
import welvirex.drinkWater.Settings.PreferenceHelper;
import welvirex.drinkWater.view.NotificationConstants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //reset and start all alarms
        AlarmScheduler alarmScheduler = new AlarmScheduler(context);

        alarmScheduler.resetAlarms();
        // Runs after the reset. The first argument is always 0, and the interval is read from
        // preferences each time.
        alarmScheduler.startAlarms(0, PreferenceHelper.getReminderInterval(context));

        //start notification Manager
        NotificationConstants.startNotifications(context);
        NotificationConstants.scheduleNotifications(context);
    }
}
