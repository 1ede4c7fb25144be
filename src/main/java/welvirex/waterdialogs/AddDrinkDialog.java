package welvirex.waterdialogs;

import welvirex.drinkWater.Settings.PreferenceHelper;
import welvirex.water.data.WaterDatabase;
import welvirex.weightloss.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Picks the drink to add: a glass or a bottle of the sizes set in the settings, or another amount
 * chosen in WaterAmountDialog.
 */
public class AddDrinkDialog extends Dialog implements OnClickListener {
	private final Activity activity;
	private final WaterDatabase tracker;

	public AddDrinkDialog(Activity activity, WaterDatabase tracker) {
		super(activity);
		this.activity = activity;
		this.tracker = tracker;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.add_drink_dialog);
		setTitle(R.string.add_drink);
		Button glass = (Button) findViewById(R.id.glass_button);
		Button bottle = (Button) findViewById(R.id.bottle_button);
		glass.setText(activity.getString(R.string.glass_of, PreferenceHelper.getGlassSize(activity)));
		bottle.setText(activity.getString(R.string.bottle_of, PreferenceHelper.getBottleSize(activity)));
		glass.setOnClickListener(this);
		bottle.setOnClickListener(this);
		findViewById(R.id.other_amount_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.glass_button:
				addDrink(Integer.parseInt(PreferenceHelper.getGlassSize(activity)), "glass");
				break;
			case R.id.bottle_button:
				addDrink(Integer.parseInt(PreferenceHelper.getBottleSize(activity)), "bottle");
				break;
			case R.id.other_amount_button:
				new WaterAmountDialog(activity, tracker).show();
				break;
		}
		dismiss();
	}

	private void addDrink(int ml, String source) {
		WaterAmountDialog amountDialog = new WaterAmountDialog(activity, tracker);
		// Created but not shown: it logs the drink, updates the page and plays the sound.
		amountDialog.create();
		amountDialog.addDrink(ml, source);
	}
}
