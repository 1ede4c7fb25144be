/*
 * onCreate fills the form from the UserProfile singleton and from the static meal time getters.
 * onClick first checks the three numbers and then the three times, returning with a toast at the
 * first failure so nothing is stored from a bad form. Only after both checks pass does it write
 * the profile, work out and store the aim, store the meal times and reschedule the meal reminders,
 * then show the new aim.
 */
package welvirex.profile;

import welvirex.drinkWater.view.NotificationConstants;
import welvirex.weightloss.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows and edits the profile: gender, age, height, weight, the aim calories they give, and the
 * meal times. Save stores everything and reschedules the meal reminders.
 */
public class ProfileActivity extends Activity implements View.OnClickListener {
    /**
     * Two-digit 24-hour time from 00:00 to 23:59: "08:30" passes, "8:30" and "24:00" fail.
     */
    private static final String TIME_PATTERN = "([01]\\d|2[0-3]):[0-5]\\d";
    private EditText ageInput, heightInput, weightInput, breakfastInput, lunchInput, dinnerInput;
    private RadioButton maleButton, femaleButton;
    private TextView aimText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        ageInput = (EditText) findViewById(R.id.profile_age);
        heightInput = (EditText) findViewById(R.id.profile_height);
        weightInput = (EditText) findViewById(R.id.profile_weight);
        breakfastInput = (EditText) findViewById(R.id.profile_breakfast);
        lunchInput = (EditText) findViewById(R.id.profile_lunch);
        dinnerInput = (EditText) findViewById(R.id.profile_dinner);
        maleButton = (RadioButton) findViewById(R.id.profile_male);
        femaleButton = (RadioButton) findViewById(R.id.profile_female);
        aimText = (TextView) findViewById(R.id.profile_aim);
        findViewById(R.id.profile_save).setOnClickListener(this);

        UserProfile profile = UserProfile.getInstance(this);
        maleButton.setChecked(profile.isMale());
        // Both buttons are set, so the form never starts with both or neither checked.
        femaleButton.setChecked(!profile.isMale());
        ageInput.setText(String.valueOf(profile.getAge()));
        heightInput.setText(String.valueOf(profile.getHeight()));
        weightInput.setText(String.valueOf(profile.getWeight()));
        breakfastInput.setText(UserProfile.getBreakfastTime(this));
        lunchInput.setText(UserProfile.getLunchTime(this));
        dinnerInput.setText(UserProfile.getDinnerTime(this));
        // Shows the stored aim; it is worked out anew only on save.
        showAim(profile.getAimCalorie());
    }

    private void showAim(int aimCalorie) {
        aimText.setText(getString(R.string.profile_aim, aimCalorie));
    }

    @Override
    public void onClick(View v) {
        int age, height, weight;
        try {
            // Empty or non-numeric text throws here and stops the save; a signed value such as
            // "-5" still parses and is accepted.
            age = Integer.parseInt(ageInput.getText().toString().trim());
            height = Integer.parseInt(heightInput.getText().toString().trim());
            weight = Integer.parseInt(weightInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.profile_invalid_number, Toast.LENGTH_SHORT).show();
            return;
        }
        String breakfast = breakfastInput.getText().toString().trim();
        String lunch = lunchInput.getText().toString().trim();
        String dinner = dinnerInput.getText().toString().trim();
        // matches needs the whole string to fit the pattern, so text around a valid time fails.
        if (!breakfast.matches(TIME_PATTERN) || !lunch.matches(TIME_PATTERN) || !dinner.matches(TIME_PATTERN)) {
            Toast.makeText(this, R.string.profile_invalid_time, Toast.LENGTH_SHORT).show();
            return;
        }

        UserProfile profile = UserProfile.getInstance(this);
        profile.setMale(this, maleButton.isChecked());
        profile.setAge(this, age);
        profile.setHeight(this, height);
        profile.setWeight(this, weight);
        // calculateAimCalorie takes no arguments, so it works from the profile's state, which the
        // four setters above must already hold.
        int aimCalorie = profile.calculateAimCalorie();
        profile.setAimCalorie(this, aimCalorie);
        profile.save(this);
        profile.setBreakfastTime(this, breakfast);
        profile.setLunchTime(this, lunch);
        profile.setDinnerTime(this, dinner);
        // Runs after the meal time setters because scheduleNotifications reads the times back
        // through UserProfile; reusing the same request codes replaces the earlier daily alarms.
        NotificationConstants.scheduleNotifications(this);
        // Shows the value just stored, so the screen matches the saved profile.
        showAim(aimCalorie);
        Toast.makeText(this, R.string.profile_saved, Toast.LENGTH_SHORT).show();
    }
}
