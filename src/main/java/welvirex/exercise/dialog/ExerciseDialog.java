/*
 * Shows a dialog for one exercise read from JSON, lets the user pick an intensity level and a
 * duration, and logs the calories burned. The constructor reads the name and three level labels.
 * onCreate builds the view, sets up the pickers and defaults to the light level. onClick records
 * the chosen level or, on add, starts a CalorieTask. That task works out calories off the UI
 * thread from the user's stored weight and the level's four JSON rates, then on the UI thread
 * shows a toast and passes the result to PickExerciseActivity.logExercise.
 */
package welvirex.exercise.dialog;

import welvirex.calorie.activities.PickExerciseActivity;
import welvirex.profile.UserProfile;
import welvirex.weightloss.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseDialog extends Dialog implements View.OnClickListener {
	
	public Activity activity;
	public String exerciseName;
	private String lightLevel;
	private String mediumLevel;
	private String highLevel;
	private NumberPicker hoursPicker;
	private NumberPicker minutesPicker;
	
	/**
	 * Holds one of the three level labels. onClick compares it by text, and it is reset to the
	 * light label after each add.
	 */
	private String selectedLevel;
	private ImageView imageView;
	/**
	 * CalorieTask reads this again for the per-level rate values.
	 */
	JSONObject exerciseData;

	public ExerciseDialog(Activity activity, JSONObject exerciseData) {
		super(activity);
		this.activity = activity;
		this.exerciseData = exerciseData;
		loadExercise(exerciseData);
	}
	
	/**
	 * A missing name stops reading and its error is swallowed. A missing level name does not: it
	 * reads as "", so a level is always selected.
	 */
	private void loadExercise(JSONObject exerciseData) {
		try {
        	exerciseName = exerciseData.getString("displayName");
            lightLevel = exerciseData.optString("exerciseLevelLight");
            mediumLevel = exerciseData.optString("exerciseLevelMedium");
            highLevel = exerciseData.optString("exerciseLevelHigh");
			
		} catch (Exception e) {
		}
	}



	/**
	 * Level is 1, 2 or 3 for light, medium and high; any other value leaves all rates at 0 and
	 * gives 0 calories.
	 */
	private class CalorieTask extends AsyncTask<Void,Void,Integer>{
        int hours;
	    int minutes;
	    int level;
	    
	    CalorieTask(int hours, int minutes, int level) {
	        this.hours = hours;
	        this.minutes = minutes;
	        this.level = level;
	    }
	    
	    @Override
	    public Integer doInBackground(Void... params) {
            // Runs on a background thread, so it must not touch views.
            float weightFloat = UserProfile.getInstance(activity).getWeight();
            
            if (weightFloat == 0f) {
                weightFloat = 80f; // default weight when none is stored
            }
            
            // A missing key stops reading at that key, prints the stack trace and leaves that rate
            // and the later rates of the level at 0.
            int valueOne = 0;
            int valueTwo = 0;
            int valueThree = 0;
            int valueFour = 0;
            if (level == 1) {
                try {
                    valueOne = exerciseData.getInt("exerciseLightValueOne");
                    valueTwo = exerciseData.getInt("exerciseLightValueTwo");
                    valueThree = exerciseData.getInt("exerciseLightValueThree");
                    valueFour = exerciseData.getInt("exerciseLightValueFour");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (level == 2) {
                try {
                    valueOne = exerciseData.getInt("exerciseMidValueOne");
                    valueTwo = exerciseData.getInt("exerciseMidValueTwo");
                    valueThree = exerciseData.getInt("exerciseMidValueThree");
                    valueFour = exerciseData.getInt("exerciseMidValueFour");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (level == 3) {
                try {
                    valueOne = exerciseData.getInt("exerciseHighValueOne");
                    valueTwo = exerciseData.getInt("exerciseHighValueTwo");
                    valueThree = exerciseData.getInt("exerciseHighValueThree");
                    valueFour = exerciseData.getInt("exerciseHighValueFour");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            // Weight picks one of four rates, each a count per 60 minutes: under 70, 70 to under
            // 85, 85 to under 100, and 100 or more. For example, weight 75, or no stored weight
            // read as 80, with 1 h 30 min and a second rate of 400 gives 90 * 400 / 60 = 600.
            int totalCalories = 0;
            if(weightFloat < 70 ){
                int totalMinutes = (hours*60) + minutes;
                totalCalories = (totalMinutes * valueOne)/60;
            }else if(weightFloat >= 70 && weightFloat < 85){
                int totalMinutes = (hours*60) + minutes;
                totalCalories = (totalMinutes * valueTwo)/60;
            }else if(weightFloat >= 85 && weightFloat < 100){
                int totalMinutes = (hours*60) + minutes;
                totalCalories = (totalMinutes * valueThree)/60;
            }else if(weightFloat >= 100   ){
                int totalMinutes = (hours*60) + minutes;
                totalCalories = (totalMinutes * valueFour)/60;
            }
            
                    return totalCalories;
    }

    @Override
    public void onPostExecute(Integer calories) {	
    	try {
    		// Precision on %s cuts the text to four characters, so 12345 shows as 1234.
    		String exerciseCal = String.format("%.4s",calories);
    		String burnedText = activity.getString(R.string.kcal_burned);
			Toast.makeText(activity, exerciseCal + " " + burnedText,
	                Toast.LENGTH_SHORT).show();
			// The full calorie count is logged, not the shortened text shown in the toast.
			PickExerciseActivity.logExercise(calories, exerciseName, hours * 60 + minutes, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
        }
    }

	/**
	 * onCreate must run first, because it sets the pickers and selectedLevel.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_addExercise:
			// Clearing focus first commits any value being typed into a picker before it is read.
			hoursPicker.clearFocus();
			minutesPicker.clearFocus();
			int hours = hoursPicker.getValue();
			int minutes = minutesPicker.getValue();
			// The labels are checked light, medium, high in turn, so if two labels share text, for
			// example both empty, the earlier level wins.
			if(selectedLevel.equals(lightLevel)){
				new CalorieTask(hours, minutes, 1).execute();
			}else if(selectedLevel.equals(mediumLevel)){
				new CalorieTask(hours, minutes, 2).execute();
			}else if(selectedLevel.equals(highLevel)){
				new CalorieTask(hours, minutes, 3).execute();
			}
			
			// The dialog closes at once, and the task reports its result later through a toast.
			dismiss();
			selectedLevel = lightLevel;
			break;
		case R.id.radioButton_light:
			selectedLevel = lightLevel;
			break;
		case R.id.radioButton_medium:
			selectedLevel = mediumLevel;
			break;
		case R.id.radioButton_heavy:
			selectedLevel = highLevel;
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		
		
		setContentView(R.layout.mydialogaddexercise);
		imageView=(ImageView)findViewById(R.id.iv_mainPage);
		
		TextView exerciseNameText = (TextView) findViewById(R.id.exerciseName);
        exerciseNameText.setText(exerciseName);
		
		RadioButton lightText = (RadioButton) findViewById(R.id.radioButton_light);
		RadioButton mediumText = (RadioButton) findViewById(R.id.radioButton_medium);
		RadioButton heavyText = (RadioButton) findViewById(R.id.radioButton_heavy);
		Button cancel = (Button) findViewById(R.id.btn_cancel);
		
		lightText.setText(lightLevel);
		mediumText.setText(mediumLevel);
		heavyText.setText(highLevel);

		hoursPicker = (NumberPicker) findViewById(R.id.numberPicker_hours);
		minutesPicker = (NumberPicker) findViewById(R.id.numberPicker_minutes);
		
		// Hours run 0 to 24 and minutes 0 to 59, defaulting to 30 minutes, so the longest entry is
		// 24 h 59 min.
		hoursPicker.setMaxValue(24);
		hoursPicker.setMinValue(0);
		hoursPicker.setValue(0);
		minutesPicker.setMaxValue(59);
		minutesPicker.setMinValue(0);
		minutesPicker.setValue(30);
		hoursPicker.setWrapSelectorWheel(true);
		minutesPicker.setWrapSelectorWheel(true);
		
		Button addExercise = (Button) findViewById(R.id.btn_addExercise);
		// This is the default level until a radio button is clicked.
		selectedLevel = lightLevel;
		
		addExercise.setOnClickListener(this);
		lightText.setOnClickListener(this);
		mediumText.setOnClickListener(this);
		heavyText.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}
}
