/*
 * Robolectric tests that drive the water tracker from the main menu as a user would. Every test
 * reaches the page through openWaterPage, which clicks the menu's water button and builds
 * DrinkWater from the captured intent. The tests then tap its buttons and dialogs, idling the main
 * looper after each tap, and check text views, the donut, database rows, shown dialogs,
 * preferences and the reminder alarm. setUp gives the splash sound media info, records each
 * MediaPlayer created and marks the first run as done. Helpers share the application context, and
 * db() opens a fresh database connection on each call.
 */
package welvirex.drinkWater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.preference.PreferenceFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.BarChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import welvirex.TestSupport;
import welvirex.drinkWater.Chart.ChartActivity;
import welvirex.drinkWater.Notifications.NotificationReciever;
import welvirex.drinkWater.OutlinesFragments.OutlineActivity;
import welvirex.drinkWater.Settings.SettingsActivity;
import welvirex.drinkWater.WaterDrankHistory.DateLogActivity;
import welvirex.drinkWater.view.DrinkWater;
import welvirex.water.data.WaterDatabase;
import welvirex.waterdialogs.AddDrinkDialog;
import welvirex.waterdialogs.CongratulationDialog;
import welvirex.waterdialogs.WaterAmountDialog;
import welvirex.weightloss.MainActivity;
import welvirex.weightloss.R;

/** The water tracker, used from the main menu's water button as a user would. */
@RunWith(RobolectricTestRunner.class)
public class WaterTrackerTest {
    /**
     * One day in milliseconds (86,400,000), which day() uses to shift the current instant by whole
     * days.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * The application context that prefs(), db(), the alarm lookup and the splash resource URI all
     * use.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so this list only holds the players created
     * during the current test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
        // The device has the splash sound: Robolectric's MediaPlayer needs its media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + ctx.getPackageName()
                + "/" + R.raw.splash_water), new ShadowMediaPlayer.MediaInfo(300, 0));
        // Records every MediaPlayer as it is created, so a test can ask whether the splash player
        // is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // With the first run marked done, opening the page starts no settings screen; the
        // first-run test clears preferences to get the opposite.
        prefs().edit().putBoolean("first_time_run", false).commit();
    }

    @Test
    public void waterPage_firstRunCreatesTodayAndOpensSettingsOnce() {
        // Clearing removes first_time_run and every stored setting, so the page sees a first run
        // with its default goal of 2500 ml.
        prefs().edit().clear().commit();
        DrinkWater page = openWaterPage();
        // The first activity the page starts is settings, before any button is touched.
        assertEquals(SettingsActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertEquals(day(0), text(page, R.id.wc_date));
        assertEquals("0 out of 2500 ml", text(page, R.id.choosen_drink_text));
        assertEquals(0, donut(page));

        // A second opening must neither start settings again nor add a second row for today.
        DrinkWater again = openWaterPage();
        assertNull("settings open on the first run only", nextStarted(again));
        assertEquals(1, db().getDailyTotals().size());
    }

    @Test
    public void waterPage_newDayRollsOverToANewDayRow() {
        WaterDatabase db = db();
        // Yesterday's row holds 800 ml, so opening the page today must add a new row instead of
        // reusing this one.
        db.insertDay(800, 2500, day(-1) + " 21:00:00");
        // Closed before the page opens its own connection to the same database.
        db.close();

        DrinkWater page = openWaterPage();

        assertEquals(day(0), text(page, R.id.wc_date));
        // Each row is [date, total], oldest first, as the asserts below read it.
        List<String[]> days = db().getDailyTotals();
        assertEquals(2, days.size());
        assertEquals(day(-1) + "=800", days.get(0)[0] + "=" + days.get(0)[1]);
        assertEquals(day(0) + "=0", days.get(1)[0] + "=" + days.get(1)[1]);
        assertEquals("0 out of 2500 ml", text(page, R.id.choosen_drink_text));
        assertEquals(0, donut(page));
        // The rollover adds a day row only, with no entry in the drink log.
        assertTrue("no drink was logged", db().getDrinkLog().isEmpty());
    }

    @Test
    public void addDrink_glassUpdatesTotalDonutTextAndPlaysSplash() {
        // Sound turned on, so the glass must start the splash; the bottle test leaves this unset
        // and expects silence.
        prefs().edit().putBoolean("key_notif_sound", true).commit();
        DrinkWater page = openWaterPage();

        pickInAddDrinkDialog(page, R.id.glass_button);

        assertEquals("250 out of 2500 ml", text(page, R.id.choosen_drink_text));
        // 250 of 2500 ml is 10 percent.
        assertEquals(10, donut(page));
        assertEquals(250, db().getTotalDrank());
        // The splash is the player created last.
        assertTrue("splash plays", players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void addDrink_bottleAndOtherAmountReachGoal_congratulatedOnce_silentWithSoundOff() {
        DrinkWater page = openWaterPage();

        // The bottle adds 1500 ml (see the history test), still below 2500, so no congratulation
        // yet.
        pickInAddDrinkDialog(page, R.id.bottle_button);
        assertEquals(0, congratulations());
        // key_notif_sound is unset here, so the splash player exists but stays silent.
        assertFalse("sound is off", players.get(0).isPlaying());
        // another amount: the picker counts in 5 ml steps, 200 -> 1000 ml, which reaches 2500
        Dialog amount = pickInAddDrinkDialog(page, R.id.other_amount_button);
        assertTrue(amount instanceof WaterAmountDialog);
        NumberPicker picker = amount.findViewById(R.id.numberPicker);
        // setValue does not notify the change listener, so the listener is read from the picker's
        // private field and called by hand, as a scroll of the wheel would.
        picker.setValue(200);
        NumberPicker.OnValueChangeListener wheel = ReflectionHelpers.getField(picker, "mOnValueChangeListener");
        wheel.onValueChange(picker, 0, 200);
        amount.findViewById(R.id.set_button).performClick();
        // Lets the dialog's click handling and the page update run before the checks.
        idle();

        assertEquals("2500 out of 2500 ml", text(page, R.id.choosen_drink_text));
        // 1500 + 1000 = 2500 of 2500 ml gives 100 percent and one congratulation.
        assertEquals(100, donut(page));
        assertEquals(1, congratulations());

        // A glass past the goal brings the total to 2750, yet the count of all dialogs shown stays
        // 1, so the goal is celebrated only once.
        pickInAddDrinkDialog(page, R.id.glass_button);
        assertEquals(2750, db().getTotalDrank());
        assertEquals(1, congratulations());
    }

    @Test
    public void history_listsDrinksNewestFirstWithDateTimeAndAmount() {
        DrinkWater page = openWaterPage();
        pickInAddDrinkDialog(page, R.id.glass_button);
        pickInAddDrinkDialog(page, R.id.bottle_button);

        page.findViewById(R.id.log_button).performClick();
        // Robolectric only records the intent, so the history screen is built from it here.
        DateLogActivity log = Robolectric.buildActivity(DateLogActivity.class, nextStarted(page)).setup().get();

        ListView list = log.findViewById(R.id.drink_log_list);
        assertEquals(2, list.getAdapter().getCount());
        // Matches a time between single spaces; the " ?" below allows one more space before the
        // amount.
        String time = " [0-2]\\d:[0-5]\\d:[0-5]\\d ";
        // Newest first: the bottle, added last, is item 0.
        assertTrue(list.getAdapter().getItem(0).toString().matches(day(0) + time + " ?1500 ml"));
        assertTrue(list.getAdapter().getItem(1).toString().matches(day(0) + time + " ?250 ml"));
    }

    @Test
    public void chart_barsAreTheDailyTotals() {
        WaterDatabase db = db();
        db.insertDay(800, 2500, day(-1) + " 09:00:00");
        // Today's row already exists with 0 ml, so the glass below adds to it and no row is added.
        db.insertDay(0, 2500, day(0) + " 00:00:01");
        db.close();
        DrinkWater page = openWaterPage();
        pickInAddDrinkDialog(page, R.id.glass_button);

        page.findViewById(R.id.chart_button).performClick();
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, nextStarted(page)).setup().get();

        BarChart bars = chart.findViewById(R.id.water_chart);
        // The x values are the dates in row order, and the bars are their totals: 800 and 0 + 250.
        assertEquals(List.of(day(-1), day(0)), bars.getData().getXVals());
        assertEquals(2, bars.getData().getDataSet().getYVals().size());
        assertEquals(800f, bars.getData().getDataSet().getYVals().get(0).getVal(), 0);
        assertEquals(250f, bars.getData().getDataSet().getYVals().get(1).getVal(), 0);
    }

    @Test
    public void settings_weightTrainingAndInterval_storedAsIntsAndTakenBackOnThePage() {
        DrinkWater page = openWaterPage();
        page.findViewById(R.id.setting_button).performClick();
        Intent settingsIntent = nextStarted(page);
        PreferenceFragment settings = settings(settingsIntent);

        // A weight of 70 kg yields a recommendation of 2333 ml.
        change(settings, "key_weight_number", "70");
        assertEquals("2333 ml", settings.findPreference("key_water_recommendation").getSummary().toString());
        change(settings, "key_weight_number", ""); // an emptied weight changes nothing
        assertEquals("70 kg", settings.findPreference("key_weight_number").getSummary().toString());
        // Training raises the stored recommendation by 300, from 2333 to 2633.
        change(settings, "key_training", true);
        change(settings, "key_notif_interval_time", "3");
        // getInt would throw a ClassCastException if these were stored as strings, so these reads
        // also prove the values are stored as ints.
        assertEquals(70, prefs().getInt("key_weight_number", 0));
        assertEquals(2633, prefs().getInt("key_water_recommendation", 0));
        assertEquals(3, prefs().getInt("key_notif_interval_time", 0));

        // Delivers the settings result to the page as if settings had closed, so the page takes
        // back the new goal and interval.
        shadowOf(page).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        assertEquals("0 out of 2633 ml", text(page, R.id.choosen_drink_text));
        // An interval setting of 3 gives an alarm repeating every three hours.
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, waterReminderAlarm().getIntervalMs());

        // opened again, the summaries show the stored values (and getInt does not throw)
        PreferenceFragment reopened = settings(settingsIntent);
        assertEquals("70 kg", reopened.findPreference("key_weight_number").getSummary().toString());
        assertEquals("2633 ml", reopened.findPreference("key_water_recommendation").getSummary().toString());
        assertEquals("3 hour/s", reopened.findPreference("key_notif_interval_time").getSummary().toString());
    }

    @Test
    public void outlines_sixPagesCounterAndShareOfThePageText() {
        DrinkWater page = openWaterPage();
        page.findViewById(R.id.outlines_button).performClick();
        OutlineActivity outlines = Robolectric.buildActivity(OutlineActivity.class, nextStarted(page)).setup().get();
        ViewPager pager = outlines.findViewById(R.id.pager);
        // Six pages, with a 1-based counter.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("1/6", text(outlines, R.id.pageNum));

        pager.setCurrentItem(1);
        idle();
        assertEquals("2/6", text(outlines, R.id.pageNum));
        android.app.Fragment second = outlines.getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        assertEquals(ctx.getString(R.string.sleep_review),
                ((TextView) second.getView().findViewById(R.id.review_view)).getText().toString());
        second.getView().findViewById(R.id.shareBtn).performClick();
        Intent share = nextStarted(outlines);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(ctx.getString(R.string.sleep_review), share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // Index 5, the last page, shows 6/6.
        pager.setCurrentItem(5);
        idle();
        assertEquals("6/6", text(outlines, R.id.pageNum));
    }

    /**
     * Checks that the menu button starts DrinkWater, then builds it with that intent so any extras
     * reach it.
     */
    private DrinkWater openWaterPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.water_reminder_btn).performClick();
        Intent intent = nextStarted(main);
        assertEquals(DrinkWater.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DrinkWater.class, intent).setup().get();
    }

    /** Taps add_drink_button and then one of the dialog's buttons; returns the dialog shown last. */
    private Dialog pickInAddDrinkDialog(DrinkWater page, int button) {
        page.findViewById(R.id.add_drink_button).performClick();
        // Idling lets the dialog show before it is looked up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddDrinkDialog);
        dialog.findViewById(button).performClick();
        idle();
        // This is the follow-up dialog if the button opened one (such as WaterAmountDialog),
        // otherwise the latest dialog shown so far.
        return ShadowDialog.getLatestDialog();
    }

    private PreferenceFragment settings(Intent intent) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // SettingsActivity places its preference fragment in android.R.id.content.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** As the preference's own dialog or checkbox does: the change listener, then the new value. */
    private static void change(PreferenceFragment fragment, String key, Object value) {
        Preference preference = fragment.findPreference(key);
        // The listener must accept the value; calling it alone stores nothing, so the value is
        // then set on the preference itself.
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
        // Values must be a String for an EditTextPreference and a Boolean otherwise, or the casts
        // throw.
        if (preference instanceof EditTextPreference) {
            ((EditTextPreference) preference).setText((String) value);
        } else {
            ((TwoStatePreference) preference).setChecked((Boolean) value);
        }
    }

    private ShadowAlarmManager.ScheduledAlarm waterReminderAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // The water reminder is the first alarm whose PendingIntent targets
            // NotificationReciever.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(NotificationReciever.class.getName())) {
                return alarm;
            }
        }
        // Fails the test when no such alarm is scheduled.
        throw new AssertionError("no water reminder alarm");
    }

    private int congratulations() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Counts every dialog shown since the test began, not only those still open.
            count += dialog instanceof CongratulationDialog ? 1 : 0;
        }
        return count;
    }

    private WaterDatabase db() {
        // Opens a new connection on each call, so reads see rows written by the page.
        WaterDatabase db = new WaterDatabase(ctx);
        db.open();
        return db;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int donut(DrinkWater page) {
        return ((DonutProgress) page.findViewById(R.id.donut_progress)).getProgress();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String day(int offset) {
        // yyyy-MM-dd in Locale.US; an offset of -1 gives yesterday's date, the same form the page
        // and database use.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * DAY));
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted clicks and dialog shows.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
