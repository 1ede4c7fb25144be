/*
 * Settings screen that loads the preference hierarchy from XML, shows each value as a summary, and
 * keeps a derived daily water recommendation in step with weight and training. onCreate looks up
 * the preferences, routes their changes through onPreferenceChange, and fills the summaries once
 * from stored values; each change handler then updates only the summaries it touches. Weight and
 * training handlers write the new value themselves before recomputing, because the framework
 * persists a changed value only after the listener returns true. Reminder start and end times
 * bypass that path: clicks open time pickers whose listeners store the chosen time as text under
 * separate keys.
 */
package welvirex.drinkWater.Settings;

import welvirex.weightloss.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import java.util.Calendar;

public class WaterSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Application context set in onCreate; refreshSummaries and saveString use it to reach the
     * default preference store.
     */
    private Context context;
    private SettingsActivity activity;
    private Preference glassPref, bottlePref, notifIntervalPref, fromTimePref, toTimePref, weightPref, trainingPref, waterRecommendationPref, notifSoundPref, notifEnabledPref;
    /**
     * Starting values for the time pickers; both hold the current time when the fragment is
     * created and then follow only picks made in this instance, not the saved times.
     */
    private Calendar fromTimeCalendar = Calendar.getInstance(), toTimeCalendar = Calendar.getInstance();

    TimePickerDialog.OnTimeSetListener fromTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            fromTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            fromTimeCalendar.set(Calendar.MINUTE, minute);
            // Minutes are not zero-padded, so 8:05 is shown and saved as 8:5, the same form as the
            // defaults in refreshSummaries.
            fromTimePref.setSummary(String.valueOf(hourOfDay) + ":" + String.valueOf(minute));
            saveString("from", String.valueOf(hourOfDay) + ":" + String.valueOf(minute));
        }
    };

    TimePickerDialog.OnTimeSetListener toTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            toTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            toTimeCalendar.set(Calendar.MINUTE, minute);
            toTimePref.setSummary(String.valueOf(hourOfDay) + ":" + String.valueOf(minute));
            // Saved under the plain key to, not under the preference's own key, so the framework
            // never writes this value itself.
            saveString("to", String.valueOf(hourOfDay) + ":" + String.valueOf(minute));
        }
    };

    private int getRecommendedWater() {

        // An unset weight reads as 0, giving a recommendation of 0, or 300 with training.
        int weight = getPreferenceManager().getSharedPreferences().getInt("key_weight_number", 0);
        boolean training = getPreferenceManager().getSharedPreferences().getBoolean("key_training", false);

        // Dividing by 0.03 is about 33.3 ml per kg: 70 kg gives 2333.33, or 2633.33 with training,
        // and the cast truncates these to 2333 or 2633.
        double recommendation = weight / 0.03;

        return (int) ((training) ? recommendation + 300.0 : recommendation);

    }

    private void setReminderControlsEnabled(Object checked) {

        // checked arrives boxed, as a Boolean from the change listener or an autoboxed boolean
        // from refreshSummaries; equals(true) compares it with Boolean.TRUE, so any non-Boolean
        // value disables the controls.
        if (checked.equals(true)) {

            notifIntervalPref.setEnabled(true);
            fromTimePref.setEnabled(true);
            toTimePref.setEnabled(true);

        } else {

            notifIntervalPref.setEnabled(false);
            fromTimePref.setEnabled(false);
            toTimePref.setEnabled(false);

        }

    }

    private void onTrainingChanged(String value, Preference preference) {

        // Boolean.valueOf gives true only for the text true, ignoring case; anything else is
        // false.
        Boolean training = Boolean.valueOf(value);

        // Stored first because getRecommendedWater reads the store, and the framework saves the
        // new value only after onPreferenceChange returns; apply updates the in-memory store at
        // once, so that read sees the new value.
        saveTraining(training);
        int waterRecommendation = getRecommendedWater();
        saveWaterRecommendation(waterRecommendation);

        preference.setSummary(getOnOffText(training));
        waterRecommendationPref.setSummary(String.valueOf(waterRecommendation) + " ml");

    }

    /**
     * Empty or non-numeric text changes nothing, as IntEditTextPreference then stores nothing.
     */
    private void onWeightChanged(String value, Preference preference) {

        try {
            // Saved ahead of getRecommendedWater for the same reason as in onTrainingChanged; a
            // parse failure returns before the recommendation or either summary changes.
            saveWeight(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return;
        }
        int waterRecommendation = getRecommendedWater();
        saveWaterRecommendation(waterRecommendation);

        // The raw text is shown, so input such as 070 appears as 070 kg although 70 is stored.
        preference.setSummary(value + " kg");
        waterRecommendationPref.setSummary(String.valueOf(waterRecommendation) + " ml");

    }

    private void refreshSummaries() {

        // These defaults affect display only; a missing notification flag reads as false here,
        // which disables the reminder controls below.
        boolean notifEnabled = getPreferenceManager().getSharedPreferences().getBoolean("key_notif_enable", false);
        boolean notifSound = getPreferenceManager().getSharedPreferences().getBoolean("key_notif_sound", false);
        int notifInterval = getPreferenceManager().getSharedPreferences().getInt("key_notif_interval_time", 2);
        int weight = getPreferenceManager().getSharedPreferences().getInt("key_weight_number", 0);
        boolean training = getPreferenceManager().getSharedPreferences().getBoolean("key_training", false);
        // The recommendation is read as stored, not recomputed, so it shows 0 ml until a weight or
        // training change has saved one.
        int waterRecommendation = getPreferenceManager().getSharedPreferences().getInt("key_water_recommendation", 0);
        String glass = getPreferenceManager().getSharedPreferences().getString("key_glass", "");
        String bottle = getPreferenceManager().getSharedPreferences().getString("key_bottle", "");

        // The start and end times live under the plain keys from and to, written by the time
        // listeners above.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String from = pref.getString("from", "8:0");
        String to = pref.getString("to", "20:0");

        // Weight 0 means unset, so the summary from the XML is left in place.
        if (weight != 0) {
            weightPref.setSummary(Integer.toString(weight) + " kg");
        }

        trainingPref.setSummary(getOnOffText(training));
        waterRecommendationPref.setSummary(Integer.toString(waterRecommendation) + " ml");
        glassPref.setSummary(glass + " ml");
        bottlePref.setSummary(bottle + " ml");

        fromTimePref.setSummary(from);
        toTimePref.setSummary(to);

        notifEnabledPref.setSummary(getOnOffText(notifEnabled));
        setReminderControlsEnabled(notifEnabled);

        notifSoundPref.setSummary(getOnOffText(notifSound));
        notifIntervalPref.setSummary(Integer.toString(notifInterval) + " hour/s");

    }

    private void setOnOffSummary(String value, Preference preference) {

        // Compares the exact text, so only true gives ON; these labels carry a trailing space that
        // getOnOffText's do not.
        if (value.equals("true"))
            preference.setSummary("ON ");
        else
            preference.setSummary("OFF ");

    }

    private void saveString(String key, String value) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(key, value);
        // commit writes synchronously, unlike the apply calls in the other save methods.
        editor.commit();
    }

    private void saveTraining(Boolean training) {

        // Needs the fragment attached, because getActivity is dereferenced to reach the
        // application context.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getActivity().getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("key_training", training);
        editor.apply();

    }

    private void saveWaterRecommendation(int value) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getActivity().getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("key_water_recommendation", value);
        editor.apply();


    }

    private void saveWeight(int value) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getActivity().getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("key_weight_number", value);
        editor.apply();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        if (activity != null) {
            // The cast throws ClassCastException if the host activity is not a SettingsActivity.
            this.activity = (SettingsActivity) activity;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Relies on onAttach having set activity first, which the fragment lifecycle ensures.
        this.context = activity.getApplicationContext();
        addPreferencesFromResource(R.xml.fragment_prefs);

        notifEnabledPref = findPreference("key_notif_enable");
        notifSoundPref = findPreference("key_notif_sound");
        notifIntervalPref = findPreference("key_notif_interval_time");
        fromTimePref = findPreference("key_from_time");
        toTimePref = findPreference("key_to_time");
        weightPref = findPreference("key_weight_number");
        trainingPref = findPreference("key_training");
        waterRecommendationPref = findPreference("key_water_recommendation");
        glassPref = findPreference("key_glass");
        bottlePref = findPreference("key_bottle");

        // fromTimePref gets no change listener, and the switch in onPreferenceChange has no case
        // for either time key.
        trainingPref.setOnPreferenceChangeListener(this);
        weightPref.setOnPreferenceChangeListener(this);
        toTimePref.setOnPreferenceChangeListener(this);
        waterRecommendationPref.setOnPreferenceChangeListener(this);

        notifEnabledPref.setOnPreferenceChangeListener(this);
        notifIntervalPref.setOnPreferenceChangeListener(this);
        notifSoundPref.setOnPreferenceChangeListener(this);
        glassPref.setOnPreferenceChangeListener(this);
        bottlePref.setOnPreferenceChangeListener(this);

        // Runs after the lookups because refreshSummaries dereferences every Preference field set
        // above.
        refreshSummaries();

        fromTimePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onPreferenceClick(Preference preference) {

                int hour = fromTimeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = fromTimeCalendar.get(Calendar.MINUTE);

                TimePickerDialog dialog = new TimePickerDialog(getActivity(), fromTimeListener, hour, minute, true);
                dialog.show();

                // Returning false leaves the click unhandled, so the preference's default click
                // handling still runs.
                return false;
            }
        });

        toTimePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onPreferenceClick(Preference preference) {

                int hour = toTimeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = toTimeCalendar.get(Calendar.MINUTE);

                TimePickerDialog dialog = new TimePickerDialog(getActivity(), toTimeListener, hour, minute, true);
                dialog.show();

                return false;
            }
        });

    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {

        String key = preference.getKey();

        // Keys without a case, such as key_to_time, only reach the true return below.
        switch (key) {

            case "key_training":
                onTrainingChanged(value.toString(), preference);
                break;
            case "key_weight_number":
                onWeightChanged(value.toString(), preference);
                break;
            case "key_water_recommendation":
                preference.setSummary(value.toString() + " ml");
                break;
            case "key_glass":
                preference.setSummary(value.toString() + " ml");
                break;
            case "key_bottle":
                preference.setSummary(value.toString() + " ml");
                break;
            case "key_notif_enable":
                // value is the new Boolean before it is stored, so the controls follow the toggle
                // immediately.
                setReminderControlsEnabled(value);
                setOnOffSummary(value.toString(), preference);
                break;
            case "key_notif_interval_time":
                preference.setSummary(value.toString() + " hour/s");
                break;
            case "key_notif_sound":
                setOnOffSummary(value.toString(), preference);
                break;

        }

        // Returning true lets the framework persist the new value for every key, including weight
        // and training, which their handlers have already written.
        return true;

    }

    private String getOnOffText(boolean on) {
        return (on) ? "ON" : "OFF";
    }

    /**
     * Has an empty body; summaries are updated through onPreferenceChange.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
