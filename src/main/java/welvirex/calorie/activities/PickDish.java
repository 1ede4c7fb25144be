/*
 * Shows one dish, passed in as a JSON string extra, and lets the user enter a number of servings
 * and a weight per serving. It updates the calorie and macro figures and progress bars live,
 * measured against the user's daily calorie aim. onCreate parses the dish, binds the views and
 * attaches text watchers to both fields that call recalculateNutrition. That method scales the
 * per-100-gram values to the entered amount and passes the macro grams to setMacrosProgressBars.
 * The size radio buttons fill the weight field, which triggers the same recalculation. Confirming
 * reads the shown numbers back and adds them to the diary row for the static day.
 */
package welvirex.calorie.activities;

import welvirex.diary.data.DiaryDatabase;
import welvirex.exercise.dialog.DayDate;
import welvirex.profile.UserProfile;
import welvirex.weightloss.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class PickDish extends Activity implements View.OnClickListener
{
	/**
	 * Bound in onCreate; the bars get their maxima and progress from recalculateNutrition and
	 * setMacrosProgressBars on every field change.
	 */
	private ProgressBar calorieProg;
	private ProgressBar proteinProg;
	private ProgressBar carbProg;
	private ProgressBar fatProg;
	private TextView calorieTxt;
	private TextView proteinTxt;
	private TextView carbTxt;
	private TextView fatTxt;

	/**
	 * quantity holds the number of servings and gWeight the weight of one serving; a change to
	 * either recomputes everything shown.
	 */
	private EditText quantity;
	public EditText gWeight;
	/**
	 * Taken from the dish's displayName; it is also the key for finding and writing the diary row
	 * in onClick.
	 */
	private String dishName;
	public Button btnOk;
	Context context;
	private RelativeLayout cardviewlayout;
	private Spinner more;
	/**
	 * Counts spinner selection callbacks, so the first one, which Android fires when the adapter
	 * is attached, does not hide the spinner.
	 */
	public int moreSelections;
	/**
	 * The selected dish parsed in onCreate; read by recalculateNutrition and the size buttons for
	 * its per-100-gram and per-size values.
	 */
	JSONObject jsonObject;
	// 100 for Metric and 100/28.35 for Imperial
	private double numServings = 100;
	/**
	 * Grams in one ounce, used to turn an imperial weight into grams before scaling the
	 * per-100-gram values.
	 */
	private final double gramsPerOz = 28.35;
	/**
	 * Compared case-insensitively with the imperial string resource; any other value takes the
	 * gram path.
	 */
	private String chooseUnit = "metric";
	private DiaryDatabase diaryDatabase;

	/**
	 * Static and assigned outside this class; onClick writes the food to whatever day it holds
	 * when OK is pressed.
	 */
	public static DayDate day;
	/**
	 * The default is replaced from the user profile in onCreate; it is the calorie bar's maximum
	 * and the base for every macro goal.
	 */
	private int aimCalorie = 1500;

	/**
	 * Goals are the stored macro percentages of aimCalorie, divided by 4 kcal per gram for protein
	 * and carbs and 9 for fat, with the extra 100 for the percent. Stored values must parse as
	 * whole numbers, or the exception reaches the caller.
	 */
	private void setMacrosProgressBars(float p, float c, float f) throws Exception
	{
		String protein = "30", carbs = "30", fats = "40"; // Use default values
		SharedPreferences preferences = this.context.getSharedPreferences("macro_Goals_PreffFileName", Context.MODE_PRIVATE);

		if(preferences!=null)
		{
			protein = preferences.getString("proteinGoal", "30");
			carbs = preferences.getString("carbsGoal", "30");
			fats = preferences.getString("fatsGoal", "40");
		}

		// Multiplying before the integer division keeps precision. With the defaults and an aim of
		// 1500, protein is 30 * 1500 / 400 = 112 g (112.5 truncated) and fat is 40 * 1500 / 900 =
		// 66 g.
		int proteinGoal = Integer.valueOf(protein) * aimCalorie / 400;
		int carbsGoal = Integer.valueOf(carbs) * aimCalorie / 400;
		int fatGoal = Integer.valueOf(fats) * aimCalorie / 900;

		proteinProg.setMax(proteinGoal);
		carbProg.setMax(carbsGoal);
		fatProg.setMax(fatGoal);

		// Progress cannot accept float so convert to int
		proteinProg.setProgress((int) p);
		// Truncated rather than rounded, so 12.9 g shows as 12 on the bar; a bar already at its
		// maximum stays full.
		carbProg.setProgress((int) c);
		fatProg.setProgress((int) f);

		// Show at most four characters
		String proteinValue = String.format("%.4s", p);
		// %.4s cuts the float's text, so 12.3456 shows as "12.3" and 1234.5 as "1234". onClick
		// later strips the " g" suffix appended here to read the number back.
		String unitGram = this.context.getString(R.string.g);
		proteinTxt.setText(proteinValue + " " + unitGram);

		String carbValue = String.format("%.4s", c);

		carbTxt.setText(carbValue + " " + unitGram);

		String fatValue = String.format("%.4s", f);

		fatTxt.setText(fatValue + " " +  unitGram);
	}

	public void hideMoreOptions(int position)
	{
		// Called from the spinner listener after the first, automatic selection; the position is
		// not used.
		more.setVisibility(View.GONE);
	}


	public void hideKeyboard()
	{
		try
		{
			// With no focused view there is no window token to use, so nothing is hidden.
			View view = getCurrentFocus();
			if (view != null)
			{
				InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm == null)
					throw new AssertionError();
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	public void recalculateNutrition()
	{
		String quantityText, gramsText;
		float servingQuantity = 0f, servingWeight = 0f, quantityVal = 0f;

		// Both fields are read fresh on each call, so the watchers need pass nothing in.
		quantityText = this.quantity.getText().toString(); // Get quantity entered by user
		gramsText = this.gWeight.getText().toString();

		// Empty fields count as zero
		if((quantityText.equals("")))
			quantityText = "0";

		try
		{
			if((gramsText.equals("")))
				gramsText = "0";

			// Drop a trailing decimal point before parsing
			if(gramsText.length() > 0)
			{
				char lastChar = gramsText.charAt(gramsText.length() - 1);

				// If there is a dot at the end
				if(lastChar == '.')
					gramsText = gramsText.replace(".", "");
			}

			// Get the total amount/quantity of the food for the nutritional values.
			servingQuantity = Float.valueOf(quantityText); // Number of servings
			servingWeight = Float.valueOf(gramsText); // Weight per serving
			// Values below 0.1 count as zero
			if(servingQuantity < 0.1) servingQuantity = 0;
			if(servingWeight < 0.1) servingWeight = 0;

			// For example, 2 servings of 50 g give 100 g in total.
			quantityVal = servingQuantity * servingWeight; // Total quantity = number of servings multiplied by weight per serving

			if(this.chooseUnit.equalsIgnoreCase(this.context.getString(R.string.imperial))) // Value in oz, need to convert to grams
			{
				// For example, 2 oz becomes 2 * 28.35 = 56.7 g, so the per-100-gram values always
				// scale by grams.
				quantityVal *= this.gramsPerOz;
			}

			// Calories per hundred grams scaled to the total weight and rounded
			double calories = this.jsonObject.getInt("caloriesHundredGrams") * quantityVal / 100.0f;
			// Adding 0.5 before the int cast rounds half up for non-negative values, so 249.6
			// becomes 250 and 249.4 becomes 249.
			double roundedCalories = (int) (calories + 0.5);

			int finalCalories = (int) (roundedCalories + 0.05);
			this.calorieTxt.setText(String.valueOf(finalCalories));
			// The maximum is set again on each call so the bar always measures against the current
			// aim.
			this.calorieProg.setMax(aimCalorie);
			// ProgressBar clamps an intake above aimCalorie to a full bar.
			this.calorieProg.setProgress(finalCalories);

			// Each macro uses the same grams / 100 scaling as calories; 100 g of a dish with 10 g
			// protein per hundred passes 10.0. A stored goal that does not parse as an integer
			// throws from setMacrosProgressBars into the catch below.
			setMacrosProgressBars(this.jsonObject.getInt("proteinHundredGrams") * quantityVal / 100.0f,
					this.jsonObject.getInt("carbsHundredGrams") * quantityVal / 100.0f,
					this.jsonObject.getInt("fatsHundredGrams") * quantityVal / 100.0f);
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	@Override
	public void onClick(View v)
	{
		int foodCalorie, foodCarb, foodProtein, foodFat;
		switch (v.getId())
		{
			case R.id.btn_Ok:
				// The values come back from the displayed texts, so the diary gets exactly what
				// the user sees. The calorie text must be a whole number; macros like "12.3 g" are
				// truncated to 12.
				foodCalorie = Integer.parseInt(calorieTxt.getText().toString());
                foodCarb = (int) Float.parseFloat(carbTxt.getText().toString().replace(" g", ""));
				foodProtein = (int) Float.parseFloat(proteinTxt.getText().toString().replace(" g", ""));
                foodFat = (int) Float.parseFloat(fatTxt.getText().toString().replace(" g", ""));

				// If a diary row for this dish and day already exists, it is increased by the new
				// amounts rather than replaced. Otherwise a new row is inserted.
				Cursor cursor = this.diaryDatabase.getFood(day, this.dishName);

				if (cursor == null)
					this.diaryDatabase.insertFood(day, this.dishName, foodCalorie, foodCarb, foodProtein, foodFat);
				else
					this.diaryDatabase.updateFood(day, this.dishName,
							foodCalorie + cursor.getInt(cursor.getColumnIndex("c_calories")),
							foodCarb + cursor.getInt(cursor.getColumnIndex("c_carbs")),
							foodProtein + cursor.getInt(cursor.getColumnIndex("c_proteins")),
							foodFat + cursor.getInt(cursor.getColumnIndex("c_fats")));
				// Closed only after its columns have been read for the summed update.
				if (cursor != null)
					cursor.close();

				// Opens the diary and finishes, so going back does not return to this dish.
				this.context.startActivity(new Intent(this.context, DiaryActivity.class));
				finish();
				break;
			case R.id.btn_cancel:
				finish();
				break;
			case R.id.radioButton_s:
				try
				{
					// Setting the weight text fires the weight watcher, which recalculates
					// nutrition without an explicit call. A missing key is printed and leaves the
					// field unchanged.
					gWeight.setText("" + jsonObject.getInt("quantitySmallWeight"));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				break;
			case R.id.radioButton_m:
				try
				{
					gWeight.setText("" + jsonObject.getInt("quantityMediumWeight"));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				break;
			case R.id.radioButton_l:
				try
				{
					gWeight.setText("" + jsonObject.getInt("quantityLargeWeight"));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				break;
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The order matters: views are bound before the watchers are attached, and the watchers
		// before the size buttons can change a field.
		setContentView(R.layout.c_addfood);

		this.context = this;
		RadioButton small, medium, large;

		// Any JSONException in this block returns at once, skipping the keyboard, Done-key and
		// spinner setup below.
		try
		{
			this.diaryDatabase = DiaryDatabase.getInstance(this);
			this.jsonObject = new JSONObject(getIntent().getStringExtra("selectedItem"));
			// Replaces the 1500 default before any bar is drawn, so all goals use the profile's
			// aim.
			aimCalorie = UserProfile.getInstance(this).calculateAimCalorie();
			this.dishName = jsonObject.getString("displayName");
			this.cardviewlayout = (RelativeLayout) findViewById(R.id.rl_addFood);

			small = (RadioButton) findViewById(R.id.radioButton_s);
			medium = (RadioButton) findViewById(R.id.radioButton_m);
			large = (RadioButton) findViewById(R.id.radioButton_l);

			// Display name
			TextView textView = (TextView) findViewById(R.id.FavFoodName);
			// Specific values
			TextView foodGramCalTotal = (TextView) findViewById(R.id.FavFoodValue);

			// Labels the calories per reference amount; the imperial branch shows 3.5 oz, which is
			// 100 / 28.35 ≈ 3.53 rounded, the same 100 g.
			String calPerHundred = jsonObject.getString("caloriesHundredGrams") + " " + this.context.getString(R.string.kcal) + " / ";

			if(this.chooseUnit.equalsIgnoreCase(this.context.getString(R.string.imperial)))
			{
				String calPerHundredText = calPerHundred + 3.5 + this.context.getString(R.string.oz);
			  	foodGramCalTotal.setText(calPerHundredText);
			}
			else
			{
				String calPerHundredText = calPerHundred + "100" + this.context.getString(R.string.g);
				foodGramCalTotal.setText(calPerHundredText);
			}

			textView.setText(dishName);

			small.setText(jsonObject.getString("quantitySmall"));
			medium.setText(jsonObject.getString("quantityMedium"));
			large.setText(jsonObject.getString("quantityLarge"));

			TextView carbGrams = (TextView) findViewById(R.id.tv_carbGrams);
			TextView fatGrams= (TextView) findViewById(R.id.tv_fatGrams);
			
		    // A nested try, so a missing macro key only blanks these labels and does not abort the
		    // rest of setup. %.4s keeps at most four digits, so 12345 would show as "1234".
		    try
			{
				((TextView) findViewById(R.id.tv_proteinGrams)).setText(String.format("%.4s", jsonObject.getInt("proteinHundredGrams")));
				carbGrams.setText(String.format("%.4s", jsonObject.getInt("carbsHundredGrams")));
				fatGrams.setText(String.format("%.4s", jsonObject.getInt("fatsHundredGrams")));
			}
			
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			this.calorieTxt = (TextView) findViewById(R.id.tv_calories);
			this.calorieProg = (ProgressBar) findViewById(R.id.pb_calories);
			this.proteinProg = (ProgressBar) findViewById(R.id.progressBar_Protein);
			this.carbProg = (ProgressBar) findViewById(R.id.progressBar_Carbs);
			this.fatProg = (ProgressBar) findViewById(R.id.progressBar_Fats);
			this.proteinTxt = (TextView) findViewById(R.id.tv_protein);
			this.carbTxt = (TextView) findViewById(R.id.tv_carbs);
			this.fatTxt = (TextView) findViewById(R.id.tv_fat);

			// Number of servings that a user wants to eat
			quantity = (EditText) findViewById(R.id.servingQuantity);
			// Set before either watcher is attached, so it triggers no recalculation; the figures
			// first update when the user edits a field.
			quantity.setText(String.valueOf(1));
			gWeight = (EditText) findViewById(R.id.grams);
			// Both watchers react in onTextChanged, so every keystroke, and every size button,
			// recomputes the totals.
			this.gWeight.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					recalculateNutrition();
				}
				
				@Override
				public void afterTextChanged(Editable s)
				{
				}
			});

			quantity.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					recalculateNutrition();
				}

				@Override
				public void afterTextChanged(Editable s) {}
			});

			// Metric
			this.numServings = 100;

			TextView unitText = ((TextView) findViewById(R.id.txt_grams_oz));
			if(this.chooseUnit.equalsIgnoreCase(this.context.getString(R.string.imperial)))
			{
				unitText.setText(this.context.getString(R.string.oz));
				// Dividing gives 100 / 28.35 ≈ 3.53 ounces for the imperial reference amount.
				this.numServings /= this.gramsPerOz;
			}
			else // Grams
				unitText.setText(this.context.getString(R.string.grams));

			this.btnOk = (Button) findViewById(R.id.btn_Ok);
			this.btnOk.setOnClickListener(this);
			// The activity is the single click listener and tells the buttons apart by view id in
			// onClick.
			findViewById(R.id.btn_cancel).setOnClickListener(this);
			small.setOnClickListener(this);
			medium.setOnClickListener(this);
			large.setOnClickListener(this);
		}

		catch (JSONException ex)
		{
			ex.printStackTrace();
			return;
		}

		try
		{
			// Show the keyboard for the weight field
		 	this.gWeight.requestFocus();
			InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null)
                throw new AssertionError();
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}

		this.gWeight.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Done on an empty weight field shows an error and does not log anything.
				// Otherwise it hides the keyboard and runs the same path as pressing OK.
				if (actionId == EditorInfo.IME_ACTION_DONE)
				{
					try
					{
						if (gWeight.getText().toString().equals(""))
						{
							gWeight.setError(context.getString(R.string.errMsg_validWeight));
						}

						else
						{
							// Hide keyboard and confirm
							hideKeyboard();
							onClick(btnOk);
						}
					}

					catch (Exception e)
					{
						e.printStackTrace();
					}

					// Returning true consumes Done so the default editor action does not also run;
					// other actions return false and keep their default handling.
					return true;
				}
				
				return false;
			}
		});

		this.more = (Spinner) findViewById(R.id.spnr_moreOptions);
		// Reset here so that the first, automatic selection callback only raises the count.
		this.moreSelections = 0;

		//array adapter for more options
		ArrayAdapter<CharSequence> arrayadapter = ArrayAdapter.createFromResource(this.context,
				R.array.moreOptions, R.layout.spnritem_moreoptions);

		arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		more.setAdapter(arrayadapter);
		more.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id)
			{
				// Only a selection after the automatic first one hides the spinner.
				if (moreSelections > 0)
				{
					hideMoreOptions(position);
				}
				moreSelections = moreSelections + 1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});

		// The spinner starts hidden even though its adapter and listener are set.
		more.setVisibility(View.GONE);
	}
}
