/*
 * Static readers and one writer over the app's default shared preferences. Each method fetches the
 * store from the given context and supplies a fallback when the key is absent, and nothing is
 * cached between calls.
 */
package welvirex.drinkWater.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    public static boolean isFirstTimeRun(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so a fresh install counts as a first run until setFirstTimeRun stores
        // false.
        return pref.getBoolean("first_time_run", true);
    }

    public static void setFirstTimeRun(Context context, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("first_time_run", value);
        // commit writes to disk before returning, unlike the apply calls in the settings fragment;
        // its boolean result is ignored.
        editor.commit();
    }

    public static String getGlassSize(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Sizes are kept as strings in millilitres, so callers must parse them before doing
        // arithmetic.
        return pref.getString("key_glass", "250");
    }

    public static String getBottleSize(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("key_bottle", "1500");
    }


    public static boolean isNotifEnabled(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("key_notif_enable", true);
    }

    public static boolean isNotifSoundEnabled(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("key_notif_sound", false);
    }

    public static int getWaterRecommendation(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt("key_water_recommendation", 2500);
    }

    /**
     * Hours between two water reminders; 2 until the settings store another value.
     */
    public static int getReminderInterval(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        return pref.getInt("key_notif_interval_time", 2);
    }

}
