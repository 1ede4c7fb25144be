package welvirex.waterdialogs;

import welvirex.water.data.WaterDatabase;
import welvirex.drinkWater.Settings.PreferenceHelper;
import welvirex.drinkWater.view.DrinkWater;
import welvirex.drinkWater.view.DateTimeHelper;
import welvirex.weightloss.R;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;

public class WaterAmountDialog extends Dialog implements OnClickListener, NumberPicker.OnValueChangeListener {

	private NumberPicker amountPicker;
	private Button setButton;
	private MediaPlayer player;
	private int selectedMl;
	private Context context;
	private WaterDatabase tracker;
	private final String sourceName = "other";

	public WaterAmountDialog(Context context, WaterDatabase tracker) {
		super(context);
		this.context = context;
		this.tracker = tracker;

	}

	private void saveAndDismiss() {
		addDrink(selectedMl, sourceName);
		dismiss();
	}

	/**
	 * Logs a drink of ml under source, adds it to today's total and updates the water page. The
	 * dialog must have been created, since the sound player is made in onCreate.
	 */
	void addDrink(int ml, String source) {
		// The percentage is read before the drink is added so updateProgress can tell whether this
		// drink crossed the goal.
		int progressBefore = tracker.getProgressPercent();
		// The drink is logged with the current date and time, then added to the running total.
		tracker.insertDrinkLog(ml, source, DateTimeHelper.getDate(), DateTimeHelper.getTime());
		tracker.addAmount(ml);
		updateProgress(progressBefore);
		playSoundIfEnabled();
	}

	private void playSoundIfEnabled() {
		if (PreferenceHelper.isNotifSoundEnabled(context)) {
			// The player is made in onCreate, so this relies on the dialog having been created.
			player.start();
		}
	}

	private void setupPicker() {
		// Each picker step stands for 5 ml
		NumberPicker.Formatter formatter = new NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				return (value * 5) + " ml";
			}
		};
		amountPicker.setFormatter(formatter);
		// Values 0 to 300 map to 0 to 1500 ml. Wrapping is off so the wheel stops at both ends.
		amountPicker.setMaxValue(300);
		amountPicker.setMinValue(0);
		amountPicker.setWrapSelectorWheel(false);
		amountPicker.setOnValueChangedListener(this);
	}

	private void updateProgress(int progressBefore) {
		int progress = tracker.getProgressPercent();
		DrinkWater.donutProgress.setProgress(tracker.getProgressPercent());
		DrinkWater.drinkText.setText(tracker.getTotalDrank() + " out of " + PreferenceHelper.getWaterRecommendation(context) + " ml");
		// Congratulate only when this drink reaches the daily goal
		if (progressBefore < 100 && progress == 100) {
			new CongratulationDialog(context).show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.set_button: {
				saveAndDismiss();
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.number_picker_dialog);
		amountPicker = (NumberPicker) findViewById(R.id.numberPicker);
		setButton = (Button) findViewById(R.id.set_button);
		player = MediaPlayer.create(context, R.raw.splash_water);
		setButton.setOnClickListener(this);
		amountPicker.setOnClickListener(this);
		setupPicker();
		setTitle("Add drink");
	}

	@Override
	public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
		// selectedMl starts at 0 and only changes when the wheel moves, so pressing Set straight
		// away records 0 ml. For example, value 50 gives 250 ml.
		selectedMl = numberPicker.getValue() * 5;
	}
}
