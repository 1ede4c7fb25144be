/*
 * Drives the water and meal reminders end to end under Robolectric. Real screens, the settings
 * fragment, the profile form and a boot broadcast set the times. The shadow AlarmManager is then
 * read for trigger times and intervals, and each alarm's PendingIntent is sent to fire its
 * receiver and check the posted notification. Expected times are built with hoursFromNow and
 * turned into absolute moments by nextOccurrence, so the tests hold at any time of day. Alarms are
 * matched by the receiver class in their saved intent: alarmFor fails the test when none exists,
 * while findAlarm returns null so absence can be asserted.
 */
package welvirex.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import welvirex.TestSupport;
import welvirex.calorie.activities.DiaryActivity;
import welvirex.calorie.receivers.BreakFastBroadcastReceiver;
import welvirex.calorie.receivers.DinnerBroadcastReceiver;
import welvirex.calorie.receivers.LunchBroadcastReceiver;
import welvirex.drinkWater.BroadcastReceivers.StopNotificationBroadcastReceiver;
import welvirex.drinkWater.Notifications.NotificationReciever;
import welvirex.drinkWater.Settings.SettingsActivity;
import welvirex.drinkWater.view.DrinkWater;
import welvirex.profile.ProfileActivity;
import welvirex.weightloss.MainActivity;
import welvirex.weightloss.R;

/** The water and meal reminders, through the app's receivers and alarms. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * HOUR and DAY reuse the platform constants, so interval checks compare exactly with what an
     * app passing those constants schedules; MINUTE is only the tolerance used by
     * assertWithinAMinute.
     */
    private static final long MINUTE = 60_000L, HOUR = AlarmManager.INTERVAL_HOUR, DAY = AlarmManager.INTERVAL_DAY;
    /**
     * Every preference file, the alarm service and the notification service come from this
     * application context, so state written here is the state the app under test reads.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The reset runs before first_time_run is written, so the flag survives into the test;
        // commit is synchronous, so an activity built right after already sees it.
        TestSupport.resetAppState();
        prefs().edit().putBoolean("first_time_run", false).commit();
    }

    @Test
    public void waterReminder_startSchedulesRepeatingAlarm_whichPostsReminderOpeningDrinkWater() throws Exception {
        // The window runs from an hour ago to an hour ahead, so now is inside it and the reminder
        // starts from now rather than at the from-time.
        setWaterWindow(hoursFromNow(-1), hoursFromNow(1));
        // before and after bracket the page start, so the trigger, taken from the clock inside the
        // app, is checked as a range: with before = T and after = T + 40 ms it must lie in [T + 2
        // h, T + 2 h + 40 ms].
        long before = System.currentTimeMillis();
        openWaterPage();
        long after = System.currentTimeMillis();

        ScheduledAlarm reminder = alarmFor(NotificationReciever.class);
        assertEquals(AlarmManager.RTC_WAKEUP, reminder.getType());
        // No interval was stored, so the two hours come from whatever the app falls back to when
        // key_notif_interval_time is absent.
        assertEquals(2 * HOUR, reminder.getIntervalMs());
        assertTrue(reminder.getTriggerAtMs() >= before + 2 * HOUR && reminder.getTriggerAtMs() <= after + 2 * HOUR);
        ScheduledAlarm stop = alarmFor(StopNotificationBroadcastReceiver.class);
        // The stop alarm is compared exactly, with seconds zeroed, at the to-time's next
        // occurrence, and it repeats daily.
        assertEquals(nextOccurrence(hoursFromNow(1)), stop.getTriggerAtMs());
        assertEquals(DAY, stop.getIntervalMs());

        assertOpens(fire(reminder, "It is time to drink water"), DrinkWater.class);
    }

    @Test
    public void waterReminder_newTimesInSettings_startAtTheNextFromTime() {
        DrinkWater page = openWaterPage();
        Intent settingsIntent = clickSettings(page);
        PreferenceFragment settings = settings(settingsIntent);
        Calendar from = hoursFromNow(3), to = hoursFromNow(5);
        pickTime(settings, "key_from_time", from);
        pickTime(settings, "key_to_time", to);

        // Delivering RESULT_OK for the intent that opened the settings is what makes the page read
        // the new times and reschedule.
        shadowOf(page).receiveResult(settingsIntent, Activity.RESULT_OK, null);

        // The from-time is three hours ahead, so the reminder waits for it instead of starting
        // now.
        assertWithinAMinute(nextOccurrence(from), alarmFor(NotificationReciever.class).getTriggerAtMs());
        assertEquals(nextOccurrence(to), alarmFor(StopNotificationBroadcastReceiver.class).getTriggerAtMs());
    }

    @Test
    public void stopReceiver_atToTime_restartsRemindersAtNextFromTime() throws Exception {
        // With the from-time an hour ago, nextOccurrence(from) falls on the following day, which
        // is where the restarted reminder must land.
        Calendar from = hoursFromNow(-1);
        setWaterWindow(from, hoursFromNow(1));
        // A stored interval of 3 lets the check below tell the stored value apart from the
        // two-hour default.
        prefs().edit().putInt("key_notif_interval_time", 3).commit();
        openWaterPage();

        // Sending the operation runs the stop receiver as the alarm would; idle then runs anything
        // it posted to the main looper.
        alarmFor(StopNotificationBroadcastReceiver.class).operation.send();
        idle();

        ScheduledAlarm reminder = alarmFor(NotificationReciever.class);
        assertWithinAMinute(nextOccurrence(from), reminder.getTriggerAtMs());
        assertEquals(3 * HOUR, reminder.getIntervalMs());
    }

    @Test
    public void reminderSound_followsTheSoundSetting() {
        // Both the water receiver and the three meal receivers are checked against the same
        // preference.
        BroadcastReceiver[] receivers = {new NotificationReciever(), new BreakFastBroadcastReceiver(),
                new LunchBroadcastReceiver(), new DinnerBroadcastReceiver()};
        for (boolean sound : new boolean[]{false, true}) {
            prefs().edit().putBoolean("key_notif_sound", sound).commit();
            for (BroadcastReceiver receiver : receivers) {
                // Clearing first makes get(0) the notification this receiver just posted, not one
                // left from an earlier loop.
                notificationManager().cancelAll();
                receiver.onReceive(ctx, new Intent(ctx, receiver.getClass()));
                Notification posted = shadowOf(notificationManager()).getAllNotifications().get(0);
                // The message names the receiver and the flag, so a failure shows which of the
                // eight cases broke.
                assertEquals(receiver.getClass().getSimpleName() + " sound " + sound,
                        sound, (posted.defaults & Notification.DEFAULT_SOUND) != 0);
            }
        }
    }

    @Test
    public void waterReminder_turnedOffInSettings_cancelsReminderAndStop() {
        DrinkWater page = openWaterPage();
        // Asserting the alarm exists first means the nulls below prove a cancel rather than an
        // alarm never set.
        alarmFor(NotificationReciever.class);
        Intent settingsIntent = clickSettings(page);
        Preference enable = settings(settingsIntent).findPreference("key_notif_enable");
        // Calling the listener directly does not store the value, so setChecked then writes false,
        // as a real toggle would.
        assertTrue(enable.getOnPreferenceChangeListener().onPreferenceChange(enable, false));
        ((TwoStatePreference) enable).setChecked(false);

        shadowOf(page).receiveResult(settingsIntent, Activity.RESULT_OK, null);

        assertNull(findAlarm(NotificationReciever.class));
        assertNull(findAlarm(StopNotificationBroadcastReceiver.class));
        // A fresh page start reads the stored flag and must not set the reminder again.
        openWaterPage();
        assertNull("a new start keeps them off", findAlarm(NotificationReciever.class));
    }

    @Test
    public void mealReminders_savedProfileTimes_setDailyAlarmsWhosePostsOpenTheDiary() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.profile_btn).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Breakfast an hour ago lands tomorrow, lunch and dinner later today, so both branches of
        // nextOccurrence are covered.
        Calendar breakfast = hoursFromNow(-1), lunch = hoursFromNow(1), dinner = hoursFromNow(2);
        ((EditText) profile.findViewById(R.id.profile_breakfast)).setText(hhmm(breakfast));
        ((EditText) profile.findViewById(R.id.profile_lunch)).setText(hhmm(lunch));
        ((EditText) profile.findViewById(R.id.profile_dinner)).setText(hhmm(dinner));
        profile.findViewById(R.id.profile_save).performClick();
        // Idle lets any work the save posted, such as scheduling the alarms, finish before they
        // are read.
        idle();

        assertMealAlarm(BreakFastBroadcastReceiver.class, breakfast, R.string.breakfasttime);
        assertMealAlarm(LunchBroadcastReceiver.class, lunch, R.string.lunchtime);
        assertMealAlarm(DinnerBroadcastReceiver.class, dinner, R.string.dinnertime);
        // With the water reminder too, each stays shown: none replaces another.
        new NotificationReciever().onReceive(ctx, new Intent(ctx, NotificationReciever.class));
        // Four means the three meal notifications posted by fire in assertMealAlarm plus the water
        // one, each still held.
        assertEquals(4, shadowOf(notificationManager()).size());
    }

    @Test
    public void boot_rebuildsWaterAndMealRemindersFromStoredSettings() {
        Calendar from = hoursFromNow(3), to = hoursFromNow(6), lunch = hoursFromNow(4);
        setWaterWindow(from, to);
        prefs().edit().putInt("key_notif_interval_time", 3).commit();
        // Only lunch is stored, as "HH:mm" in profile_preferences, so breakfast and dinner are
        // checked only for their daily interval.
        ctx.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE).edit()
                .putString("lunchTime", hhmm(lunch)).commit();

        // The broadcast goes to the app's boot receiver; idle delivers it and runs whatever it
        // posts.
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        ScheduledAlarm reminder = alarmFor(NotificationReciever.class);
        assertEquals(3 * HOUR, reminder.getIntervalMs());
        assertWithinAMinute(nextOccurrence(from), reminder.getTriggerAtMs());
        assertEquals(nextOccurrence(to), alarmFor(StopNotificationBroadcastReceiver.class).getTriggerAtMs());
        assertEquals(nextOccurrence(lunch), alarmFor(LunchBroadcastReceiver.class).getTriggerAtMs());
        assertEquals(DAY, alarmFor(BreakFastBroadcastReceiver.class).getIntervalMs());
        assertEquals(DAY, alarmFor(DinnerBroadcastReceiver.class).getIntervalMs());
    }

    @Test
    public void boot_withRemindersOff_restoresOnlyTheMealReminders() {
        prefs().edit().putBoolean("key_notif_enable", false).commit();

        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        assertNull(findAlarm(NotificationReciever.class));
        assertNull(findAlarm(StopNotificationBroadcastReceiver.class));
        // With the water reminder off, the three scheduled alarms are the breakfast, lunch and
        // dinner ones.
        assertEquals(3, shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    /**
     * Building DrinkWater from the intent MainActivity started carries over any extras the button
     * sets; setup takes it to resumed.
     */
    private DrinkWater openWaterPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.water_reminder_btn).performClick();
        return Robolectric.buildActivity(DrinkWater.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The started intent is returned so the test can build the settings screen from it and later
     * hand the result back for that same intent.
     */
    private static Intent clickSettings(DrinkWater page) {
        page.findViewById(R.id.setting_button).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    private PreferenceFragment settings(Intent intent) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The preferences fragment sits in android.R.id.content; findPreference on it gives the
        // rows the user would tap.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the time row and sets the time in the picker it opens, as a user does. */
    private void pickTime(PreferenceFragment settings, String key, Calendar time) {
        Preference row = settings.findPreference(key);
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only hour and minute are set, so the stored time carries no seconds.
        picker.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle runs the dialog's callback so the picked time is stored before the caller
        // continues.
        idle();
    }

    private void assertMealAlarm(Class<? extends BroadcastReceiver> receiver, Calendar at, int text) throws Exception {
        ScheduledAlarm alarm = alarmFor(receiver);
        assertEquals(nextOccurrence(at), alarm.getTriggerAtMs());
        assertEquals(DAY, alarm.getIntervalMs());
        assertOpens(fire(alarm, ctx.getString(text)), DiaryActivity.class);
    }

    /** The alarm goes off as on a device; returns the notification with the text. */
    private Notification fire(ScheduledAlarm alarm, String text) throws Exception {
        // The alarm's PendingIntent is sent directly, and idle runs the receiver's posted work
        // before notifications are read.
        alarm.operation.send();
        idle();
        for (Notification posted : shadowOf(notificationManager()).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so a notification without text is
            // skipped instead of throwing.
            if (text.equals(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                // A posted notification must name a channel; from Android 8 a notification without
                // one is not shown.
                assertNotNull(posted.getChannelId());
                return posted;
            }
        }
        // Reaching here means no posted notification carried the expected text.
        throw new AssertionError("no notification \"" + text + "\"");
    }

    /** The reminder alarms keep the seconds of the moment they were set. */
    private static void assertWithinAMinute(long expected, long actual) {
        // Math.abs accepts either side: expected 10:00:00.000 with actual 10:00:37.000 passes,
        // 10:01:00.000 fails.
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(actual - expected) < MINUTE);
    }

    private static void assertOpens(Notification posted, Class<? extends Activity> activity) {
        PendingIntent tap = posted.contentIntent;
        // The tap must start an activity, not send a broadcast or start a service.
        assertTrue(shadowOf(tap).isActivityIntent());
        assertEquals(activity.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    private ScheduledAlarm alarmFor(Class<? extends BroadcastReceiver> receiver) {
        ScheduledAlarm alarm = findAlarm(receiver);
        assertNotNull("no alarm for " + receiver.getSimpleName(), alarm);
        return alarm;
    }

    private ScheduledAlarm findAlarm(Class<? extends BroadcastReceiver> receiver) {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // The first alarm whose PendingIntent targets the receiver class is taken; a second
            // alarm for the same class is not looked at.
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    /** As the settings' time pickers store them ("H:M"). */
    private void setWaterWindow(Calendar from, Calendar to) {
        // Fields are not zero-padded, so 09:05 is stored as "9:5".
        prefs().edit().putString("from", from.get(Calendar.HOUR_OF_DAY) + ":" + from.get(Calendar.MINUTE))
                .putString("to", to.get(Calendar.HOUR_OF_DAY) + ":" + to.get(Calendar.MINUTE)).commit();
    }

    private static Calendar hoursFromNow(int hours) {
        Calendar time = Calendar.getInstance();
        // Adding hours rolls over the date, e.g. 23:30 plus 1 is 00:30 the next day; only hour and
        // minute are used later.
        time.add(Calendar.HOUR_OF_DAY, hours);
        return time;
    }

    /** The coming moment (after now) at the time of day's hour and minute. */
    private static long nextOccurrence(Calendar timeOfDay) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY));
        at.set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // A time equal to or before now moves to tomorrow: at 14:20:30, 13:20 gives tomorrow
        // 13:20:00 and 15:20 gives today 15:20:00.
        if (!at.after(Calendar.getInstance())) {
            at.add(Calendar.DATE, 1);
        }
        return at.getTimeInMillis();
    }

    private static String hhmm(Calendar time) {
        // Zero-padded 24-hour form, e.g. 09:05, unlike the unpadded "H:M" of setWaterWindow;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("HH:mm", Locale.US).format(time.getTime());
    }

    private SharedPreferences prefs() {
        // The default preference file is the one the settings screen writes and the water reminder
        // reads.
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
