package welvirex.drinkWater.view;

import welvirex.calorie.receivers.BreakFastBroadcastReceiver;
import welvirex.calorie.receivers.DinnerBroadcastReceiver;
import welvirex.calorie.receivers.LunchBroadcastReceiver;
import welvirex.common.alarm.AlarmScheduler;
import welvirex.drinkWater.BroadcastReceivers.StopNotificationBroadcastReceiver;
import welvirex.drinkWater.Settings.PreferenceHelper;
import welvirex.profile.UserProfile;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.Calendar;

/**
 * Schedules the reminders. Water: a reminder every interval hours between the from and to times
 * of the water settings, stopped each day at the to time. Meals: one reminder a day at each of
 * the profile's breakfast, lunch and dinner times.
 */
public class NotificationConstants {
	public static final int BREAKFAST_REQUEST_CODE = 201;
	public static final int LUNCH_REQUEST_CODE = 202;
	public static final int DINNER_REQUEST_CODE = 203;
	private static final int STOP_REQUEST_CODE = 204;
	public static final String BREAKFAST_CHANNEL_ID = "breakfast";
	public static final String LUNCH_CHANNEL_ID = "lunch";
	public static final String DINNER_CHANNEL_ID = "dinner";
	private static final int MINUTES_PER_DAY = 24 * 60;

	/** On the water page's start: starts the water reminders if they are on and not running yet. */
	public static void initReminder(Context context) {
		if (PreferenceHelper.isNotifEnabled(context) && !new AlarmScheduler(context).isStarted()) {
			scheduleReminder(context);
		}
	}

	/**
	 * Starts the water reminders for the stored times: one interval from now when now lies between
	 * the from and to times, else at the next from time; and sets the daily stop at the to time.
	 */
	public static void scheduleReminder(Context context) {
		int interval = PreferenceHelper.getReminderInterval(context);
		int now = minuteOfDay(Calendar.getInstance());
		int from = storedTime(context, "from", "8:0"), to = storedTime(context, "to", "20:0");
		boolean inside = from <= to ? now >= from && now < to : now >= from || now < to;
		new AlarmScheduler(context).startAlarms(inside ? interval * 60 : minutesFromTo(now, from), interval);
		setDaily(context, to, broadcast(context, STOP_REQUEST_CODE, StopNotificationBroadcastReceiver.class));
	}

	/** Cancels the running water reminder alarm, so that it can be scheduled anew. */
	public static void resetReminder(Context context) {
		new AlarmScheduler(context).resetAlarms();
	}

	/** Reminders turned off: cancels the water reminder alarm and the daily stop. */
	public static void cancelReminder(Context context) {
		resetReminder(context);
		alarmManager(context).cancel(broadcast(context, STOP_REQUEST_CODE, StopNotificationBroadcastReceiver.class));
	}

	/** After a boot: applies the stored on/off setting to the water reminders. */
	public static void startNotifications(Context context) {
		if (PreferenceHelper.isNotifEnabled(context)) {
			scheduleReminder(context);
		} else {
			cancelReminder(context);
		}
	}

	/** At the to time: stops today's water reminders and starts the next ones at the from time. */
	public static void stopNotifications(Context context) {
		AlarmScheduler alarmScheduler = new AlarmScheduler(context);
		alarmScheduler.resetAlarms();
		alarmScheduler.startAlarms(minutesFromTo(minuteOfDay(Calendar.getInstance()), storedTime(context, "from", "8:0")),
				PreferenceHelper.getReminderInterval(context));
	}

	/** Sets the daily breakfast, lunch and dinner reminders at the profile's meal times. */
	public static void scheduleNotifications(Context context) {
		setDaily(context, minuteOfDay(UserProfile.getBreakfastTime(context)),
				broadcast(context, BREAKFAST_REQUEST_CODE, BreakFastBroadcastReceiver.class));
		setDaily(context, minuteOfDay(UserProfile.getLunchTime(context)),
				broadcast(context, LUNCH_REQUEST_CODE, LunchBroadcastReceiver.class));
		setDaily(context, minuteOfDay(UserProfile.getDinnerTime(context)),
				broadcast(context, DINNER_REQUEST_CODE, DinnerBroadcastReceiver.class));
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent broadcast(Context context, int requestCode, Class<? extends BroadcastReceiver> receiver) {
		return PendingIntent.getBroadcast(context, requestCode, new Intent(context, receiver),
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/** Repeats the intent every day at the given minute of the day, next at its coming occurrence. */
	private static void setDaily(Context context, int minuteOfDay, PendingIntent intent) {
		Calendar at = Calendar.getInstance();
		at.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
		at.set(Calendar.MINUTE, minuteOfDay % 60);
		at.set(Calendar.SECOND, 0);
		at.set(Calendar.MILLISECOND, 0);
		if (!at.after(Calendar.getInstance())) {
			at.add(Calendar.DATE, 1);
		}
		alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY, intent);
	}

	/** Minutes from one minute of the day forward to another, 0 to 1439. */
	private static int minutesFromTo(int from, int to) {
		return ((to - from) % MINUTES_PER_DAY + MINUTES_PER_DAY) % MINUTES_PER_DAY;
	}

	private static int minuteOfDay(Calendar calendar) {
		return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
	}

	/** "H:M" or "HH:mm" as minutes since midnight. */
	private static int minuteOfDay(String time) {
		String[] parts = time.split(":");
		return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
	}

	private static int storedTime(Context context, String key, String defaultTime) {
		return minuteOfDay(PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultTime));
	}
}
