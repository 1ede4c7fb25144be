/*
 * Robolectric tests for the BMI calculator and the profile screen, both opened from a fresh
 * MainActivity built in setUp. open() clicks a menu button, checks which activity it started and
 * builds that activity from the intent. calculate() instead builds a calculator directly, types
 * into it and presses Calculate. Small helpers read and type text through alternating
 * view-id/value pairs, read check states and text colours, and list scheduled alarms. The profile
 * tests save values, then check the aim calories, the meal alarms, and that the profile, BMI and
 * diary screens read the values back after another app state reset.
 */
package welvirex.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import welvirex.TestSupport;
import welvirex.bmi.BMICalculator;
import welvirex.calorie.activities.DiaryActivity;
import welvirex.weightloss.MainActivity;
import welvirex.weightloss.R;

/** The BMI calculator and the profile, both reached from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileBmiTest {
    /**
     * The main menu built in setUp; open() starts each screen from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fails unless the button started exactly the screen asked for.
     */
    private <T extends Activity> T open(Class<T> screen, int button) {
        click(main, button);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets toasts, visibility changes and alarm scheduling finish
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Arguments alternate a view id (an Integer) and its expected text; an odd count throws when
     * the last id has no text.
     */
    private static void shows(Activity activity, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i + 1], text(activity, (Integer) pairs[i]));
        }
    }

    private static void type(Activity activity, Object... pairs) {
        // Same pairing as shows(), with each value a String to type.
        for (int i = 0; i < pairs.length; i += 2) {
            ((TextView) activity.findViewById((Integer) pairs[i])).setText((String) pairs[i + 1]);
        }
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** A fresh calculator given age, height and weight, Calculate pressed. */
    private static BMICalculator calculate(String age, String height, String weight) {
        BMICalculator bmi = Robolectric.buildActivity(BMICalculator.class).setup().get();
        type(bmi, R.id.bmi_age, age, R.id.bmi_height, height, R.id.bmi_weight, weight);
        click(bmi, R.id.bmi_calculate);
        return bmi;
    }

    /**
     * The BMI number and its category must share one colour.
     */
    private static void colour(int expected, Activity bmi) {
        assertEquals(expected, ((TextView) bmi.findViewById(R.id.bmi_result)).getCurrentTextColor());
        assertEquals(expected, ((TextView) bmi.findViewById(R.id.bmi_category_result)).getCurrentTextColor());
    }

    /**
     * Every alarm scheduled on the application's AlarmManager shadow.
     */
    private static List<ScheduledAlarm> alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void bmiCalculatorFromMenuStartsFromProfileAndShowsResult() {
        BMICalculator bmi = open(BMICalculator.class, R.id.bmi_calc_btn);
        // The default profile: male, 18 years (the age field must not show the weight, 70), 175 cm, 70 kg.
        shows(bmi, R.id.bmi_age, "18", R.id.bmi_height, "175", R.id.bmi_weight, "70");
        assertTrue(checked(bmi, R.id.radioMale));
        // The result stays hidden until Calculate is pressed.
        assertEquals(View.GONE, bmi.findViewById(R.id.result).getVisibility());

        click(bmi, R.id.bmi_calculate);
        // Calculating hides the form and shows the result.
        assertEquals(View.GONE, bmi.findViewById(R.id.form).getVisibility());
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.result).getVisibility());
        // The expected BMI uses the same float expression as the screen: 1.75f * 1.75f = 3.0625
        // and 70 / 3.0625 ≈ 22.857, so the float's string form must match exactly.
        shows(bmi, R.id.bmi_age_result, "18 years", R.id.bmi_gender_result, "Male", R.id.bmi_height_result, "175 cm",
                R.id.bmi_weight_result, "70 kg", R.id.bmi_result, (70f / (1.75f * 1.75f)) + " kg/m\u00b2",
                // 18 is not over 20: the other scale.
                R.id.bmi_category_result, bmi.getString(R.string.c_healthy),
                R.id.explanation, bmi.getString(R.string.c_healthy_exp));
    }

    @Test
    public void bmiRefusesMissingHeightOrAge() {
        // An empty height is refused with a toast and no result.
        BMICalculator bmi = calculate("30", "", "70");
        assertEquals("Please enter Height and Weight.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bmi.findViewById(R.id.result).getVisibility());

        // A lone decimal point is no number: the same messages, no crash.
        bmi = calculate("30", ".", "70");
        assertEquals("Please enter Height and Weight.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bmi.findViewById(R.id.result).getVisibility());
        // A lone "." as the age gives the age message instead.
        calculate(".", "175", "70");
        assertEquals("Please provide age.", ShadowToast.getTextOfLatestToast());

        bmi = calculate("", "175", "70");
        assertEquals("Please provide age.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bmi.findViewById(R.id.result).getVisibility());
        // The form stays visible after a refusal.
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.form).getVisibility());
    }

    @Test
    public void bmiUsesAdultScaleOver20GreenForNormalRedOtherwise() {
        // Age 21 uses the adult scale, where BMI ≈ 22.9 is normal and shown in green.
        BMICalculator adult = calculate("21", "175", "70");
        shows(adult, R.id.bmi_category_result, main.getString(R.string.normal),
                R.id.explanation, main.getString(R.string.normal_exp));
        colour(main.getResources().getColor(R.color.green), adult);

        // Age 20 is not over 20, so the other scale applies.
        shows(calculate("20", "175", "70"), R.id.bmi_category_result, main.getString(R.string.c_healthy));

        BMICalculator obese = calculate("30", "175", "100");
        shows(obese, R.id.bmi_category_result, main.getString(R.string.obese_class_i));
        colour(main.getResources().getColor(R.color.red), obese);
    }

    @Test
    public void profileFromMenuSavesAimAndMealRemindersAndIsShownAgain() throws Exception {
        ProfileActivity screen = open(ProfileActivity.class, R.id.profile_btn);
        UserProfile profile = UserProfile.getInstance(screen);
        shows(screen, R.id.profile_age, "18", R.id.profile_breakfast, "08:00",
                R.id.profile_aim, screen.getString(R.string.profile_aim, profile.getAimCalorie()));

        ((CompoundButton) screen.findViewById(R.id.profile_female)).setChecked(true);
        // Kept as pairs so that the same values can be checked again once the app state is reset.
        Object[] entered = {R.id.profile_age, "40", R.id.profile_height, "160", R.id.profile_weight, "60",
                R.id.profile_breakfast, "07:30", R.id.profile_lunch, "13:00", R.id.profile_dinner, "19:15"};
        type(screen, entered);
        click(screen, R.id.profile_save);
        assertEquals(screen.getString(R.string.profile_saved), ShadowToast.getTextOfLatestToast());
        // Female: 655 + 9.563 * 60 + 1.850 * 160 - 4.676 * 40 = 1337.74
        assertEquals(1337, profile.calculateAimCalorie());
        // The saved aim is the calculated one, truncated from 1337.74.
        assertEquals(1337, profile.getAimCalorie());
        String aim = screen.getString(R.string.profile_aim, 1337);
        shows(screen, R.id.profile_aim, aim);

        // Maps each receiver class name to "hour:minute"; minutes are not zero-padded, so 13:00
        // reads "13:0".
        Map<String, String> scheduled = new HashMap<>();
        for (ScheduledAlarm alarm : alarms(screen)) {
            // Each meal reminder repeats daily.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            scheduled.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName(),
                    at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        }
        assertEquals(Map.of("welvirex.calorie.receivers.BreakFastBroadcastReceiver", "7:30",
                "welvirex.calorie.receivers.LunchBroadcastReceiver", "13:0",
                "welvirex.calorie.receivers.DinnerBroadcastReceiver", "19:15"), scheduled);

        // A new start of the app reads the saved values back.
        TestSupport.resetAppState();
        // After the reset, the profile must be read back from storage.
        ProfileActivity again = open(ProfileActivity.class, R.id.profile_btn);
        assertTrue(checked(again, R.id.profile_female));
        shows(again, entered);
        shows(again, R.id.profile_aim, aim);
        BMICalculator bmi = open(BMICalculator.class, R.id.bmi_calc_btn);
        shows(bmi, R.id.bmi_age, "40", R.id.bmi_height, "160", R.id.bmi_weight, "60");
        assertTrue(checked(bmi, R.id.radioFemale));
        // The diary totals show the saved aim.
        String totals = text(open(DiaryActivity.class, R.id.calorie_counter_btn), R.id.diary_totals);
        assertTrue(totals, totals.contains("1337"));
    }

    @Test
    public void profileRefusesBadFieldsAndSavesNothing() {
        ProfileActivity screen = open(ProfileActivity.class, R.id.profile_btn);
        // A non-numeric age is refused before anything is saved.
        type(screen, R.id.profile_age, "forty");
        click(screen, R.id.profile_save);
        assertEquals(screen.getString(R.string.profile_invalid_number), ShadowToast.getTextOfLatestToast());

        // With the age fixed, an hour of 25 is refused as a time.
        type(screen, R.id.profile_age, "40", R.id.profile_dinner, "25:00");
        click(screen, R.id.profile_save);
        assertEquals(screen.getString(R.string.profile_invalid_time), ShadowToast.getTextOfLatestToast());

        // The default age of 18 stays, no dinner time is stored, and no meal alarm is scheduled.
        assertEquals(18, UserProfile.getInstance(screen).getAge());
        SharedPreferences saved = screen.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);
        assertTrue(saved.getInt("age", 0) == 18 && !saved.contains("dinnerTime"));
        assertTrue(alarms(screen).isEmpty());
    }
}
