/*
 * Reads height in centimetres, weight and age from a form prefilled from the stored user profile,
 * then computes body mass index and shows it with a category and an explanation. onCreate binds
 * the views, hides the result panel, fills the fields and loads a banner ad. The button click
 * validates the input, picks a category table by age, then swaps the form for the result panel.
 * The ad view created at load is released in onDestroy.
 */
package welvirex.bmi;

import welvirex.profile.UserProfile;
import welvirex.weightloss.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BMICalculator extends Activity implements OnClickListener {
	EditText heightInput, weightInput, ageInput;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	LinearLayout form, result;
	private AdView adView;
	TextView explanation;

	/**
	 * Builds a banner of the BANNER_HEIGHT_50 size inside the bmi_banner container and starts
	 * loading it; the view is kept in adView so onDestroy can release it.
	 */
	private void loadBannerAd() {
		adView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout banner = (LinearLayout) findViewById(R.id.bmi_banner);
		banner.addView(adView);
		adView.loadAd();
	}

	/**
	 * Numbers are turned into text by concatenating them with an empty string, and the female
	 * button is checked only when the profile is not male.
	 */
	private void restoreProfileFields() {
		UserProfile profile = UserProfile.getInstance(this);
		ageInput.setText("" + profile.getAge());
		heightInput.setText("" + profile.getHeight());
		weightInput.setText("" + profile.getWeight());
		RadioButton female = (RadioButton) findViewById(R.id.radioFemale);
		female.setChecked(!profile.isMale());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmi_calc);
		// EditText Age, Height, and Weight.
		heightInput = (EditText) findViewById(R.id.bmi_height);
		weightInput = (EditText) findViewById(R.id.bmi_weight);
		ageInput = (EditText) findViewById(R.id.bmi_age);
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
		form = (LinearLayout) findViewById(R.id.form);
		result = (LinearLayout) findViewById(R.id.result);
		// The result panel stays hidden until a successful calculation swaps it in for the form.
		result.setVisibility(View.GONE);
		explanation = (TextView) findViewById(R.id.explanation);
		// Calculate BMI button
		View bmiButton = findViewById(R.id.bmi_calculate);
		bmiButton.setOnClickListener(this);
		// Runs after the fields are bound, because it writes into them.
		restoreProfileFields();
		loadBannerAd();
	}

	@Override
	protected void onDestroy() {
		// adView is only set by loadBannerAd, so the null check covers a destroy that happens
		// without a loaded banner.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	// BMI calc function
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bmi_calculate) {
			int radioId = radioSexGroup.getCheckedRadioButtonId();
			radioSexButton = (RadioButton) findViewById(radioId);
			// The label of the checked sex button is shown unchanged in the result panel.
			String gender = radioSexButton.getText().toString();
			// These select which category table applies: CAT_SCALE for age 20 and under,
			// CAT_DETAILED above 20.
			final int CAT_SCALE = 0, CAT_DETAILED = 1;
			String resultString;
			// Get height value which has been entered from keyboard
			String height = heightInput.getText().toString();
			// Get weight value which has been entered from keyboard
			String weight = weightInput.getText().toString();
			// Get Age value which has been entered from keyboard
			String age = ageInput.getText().toString();
			// A blank height or weight stops here with a toast and leaves the form as it is; age
			// is checked only afterwards.
			if ((height == null) || ("".equals(height)) || (weight == null) || ("".equals(weight))) {
				// Show a message if one of the parameters is empty
				Toast.makeText(this, "Please enter Height and Weight.", Toast.LENGTH_SHORT).show();
			} else {
				// General BMI equation
				// BMI= mass(kg)/(Height (m) x Height (m))
				float h, w;
				try {
					// Height is divided by 100 to turn centimetres into metres before squaring.
					h = Float.parseFloat(height) / 100.0F;
					w = Float.parseFloat(weight);
				} catch (NumberFormatException e) {
					// Text that is not a number, such as a lone ".", counts as not entered.
					Toast.makeText(this, "Please enter Height and Weight.", Toast.LENGTH_SHORT).show();
					return;
				}
				int weightCategory;
				// Example: height 200 and weight 100 give h = 2.0 and bmi = 100 / 4.0 = 25.0. A
				// height of 0 gives an infinite value, which falls through to the last branch of
				// either table.
				float bmi = w / (h * h);
				// bmi is already computed, but a blank or non-numeric age still returns before
				// anything is displayed.
				if ((age == null) || ("".equals(age))) {
					Toast.makeText(this, "Please provide age.", Toast.LENGTH_SHORT).show();
					return;
				} else {
					int ageYears;
					try {
						ageYears = Integer.parseInt(age);
					} catch (NumberFormatException e) {
						Toast.makeText(this, "Please provide age.", Toast.LENGTH_SHORT).show();
						return;
					}
					// Over 20 the detailed adult categories are used:
					// < 15 Very severely underweight
					// 15.0 - 16.0 Severely underweight
					// 16.0 - 18.5 Underweight
					// 18.5 - 25 Normal (healthy weight)
					// 25 - 30 Overweight
					// 30 - 35 Obese class I
					// 35 - 40 Obese class II
					// > 40 Obese class III
					if (ageYears > 20) {
						weightCategory = CAT_DETAILED;
					} else {
						// Ages 20 and below, including zero or negative values that parse, use the
						// CAT_SCALE table.
						weightCategory = CAT_SCALE;
					}
					String weightCat = "";

					// Each branch sets both the category label and the explanation text. Upper
					// bounds are inclusive, so a value exactly on a cut point, such as 5.0, takes
					// the lower category.
					if (weightCategory == CAT_SCALE) {
						if (Float.compare(bmi, 5.0f) <= 0) {
							weightCat = getString(R.string.c_underweight);
							explanation.setText(getString(R.string.c_underweight_exp));
						} else if (Float.compare(bmi, 5.0f) > 0 && Float.compare(bmi, 85.0f) <= 0) {
							weightCat = getString(R.string.c_healthy);
							explanation.setText(getString(R.string.c_healthy_exp));
						} else if (Float.compare(bmi, 85.0f) > 0 && Float.compare(bmi, 95.0f) <= 0) {
							weightCat = getString(R.string.overweight);
							explanation.setText(getString(R.string.overweight_exp));
						} else {
							weightCat = getString(R.string.overweight);
							explanation.setText(getString(R.string.overweight_exp));
						}
					} else {
						// Cut points 15, 16, 18.5, 25, 30, 35 and 40 are inclusive upper bounds,
						// so the traced bmi of 25.0 is labelled normal.
						if (Float.compare(bmi, 15f) <= 0) {
							weightCat = getString(R.string.very_severely_underweight);
							explanation.setText(getString(R.string.very_severely_underweight_exp));
						} else if (Float.compare(bmi, 15f) > 0 && Float.compare(bmi, 16f) <= 0) {

							weightCat = getString(R.string.severely_underweight);
							explanation.setText(getString(R.string.severely_underweight_exp));
						} else if (Float.compare(bmi, 16f) > 0 && Float.compare(bmi, 18.5f) <= 0) {
							weightCat = getString(R.string.underweight);
							explanation.setText(getString(R.string.underweight_exp));
						} else if (Float.compare(bmi, 18.5f) > 0 && Float.compare(bmi, 25f) <= 0) {
							weightCat = getString(R.string.normal);
							explanation.setText(getString(R.string.normal_exp));
						} else if (Float.compare(bmi, 25f) > 0 && Float.compare(bmi, 30f) <= 0) {
							weightCat = getString(R.string.overweight);
							explanation.setText(getString(R.string.overweight_exp));
						} else if (Float.compare(bmi, 30f) > 0 && Float.compare(bmi, 35f) <= 0) {
							weightCat = getString(R.string.obese_class_i);
							explanation.setText(getString(R.string.obese_class_i_exp));
						} else if (Float.compare(bmi, 35f) > 0 && Float.compare(bmi, 40f) <= 0) {
							weightCat = getString(R.string.obese_class_ii);
							explanation.setText(getString(R.string.obese_class_ii_exo));
						} else {
							weightCat = getString(R.string.obese_class_iii);
							explanation.setText(getString(R.string.obese_class_iii_exp));
						}
					}

					resultString = weightCat;
					// Display resultString on the display
					form.setVisibility(View.GONE);
					// The form is hidden and the result is shown; no code here switches back to
					// the form.
					result.setVisibility(View.VISIBLE);
					TextView tvAge = (TextView) findViewById(R.id.bmi_age_result);
					tvAge.setText(age + " " + getString(R.string.hint_age));
					TextView tvGender = (TextView) findViewById(R.id.bmi_gender_result);
					tvGender.setText(gender);
					TextView tvHeight = (TextView) findViewById(R.id.bmi_height_result);
					tvHeight.setText(height + " " + getString(R.string.hint_height));
					TextView tvWeight = (TextView) findViewById(R.id.bmi_weight_result);
					tvWeight.setText(weight + " " + getString(R.string.hint_weight));
					TextView tvMainResult = (TextView) findViewById(R.id.bmi_result);
					// String.valueOf prints the raw float without rounding, such as 25.0.
					tvMainResult.setText(String.valueOf(bmi) + " kg/m\u00b2");
					TextView tvCategory = (TextView) findViewById(R.id.bmi_category_result);
					tvCategory.setText(resultString);
					// The colour is chosen by comparing the label text with the normal string,
					// ignoring case: only the normal category is shown in green, and every other
					// category in red.
					if (resultString.equalsIgnoreCase(getString(R.string.normal))) {
						tvMainResult.setTextColor(getResources().getColor(R.color.green));
						tvCategory.setTextColor(getResources().getColor(R.color.green));
					} else {
						tvMainResult.setTextColor(getResources().getColor(R.color.red));
						tvCategory.setTextColor(getResources().getColor(R.color.red));
					}

				}
			}
		}
	}
}
