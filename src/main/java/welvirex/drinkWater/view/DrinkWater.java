/*
 * Main screen that shows today's water intake as a donut percentage and an "X out of Y ml" line,
 * and links to the log, chart, settings and outlines screens. onCreate opens the database, runs
 * first-run setup, inflates the layout, binds views, refreshes the display, then registers a
 * broadcast receiver and loads a banner ad. refreshDrinkData ensures a day row exists for the
 * current date before reading totals, and it runs on creation, on each matching broadcast and on
 * return from settings. The three text and progress views are public static, so other code can
 * reach the views of the most recently created instance.
 */
package welvirex.drinkWater.view;

import welvirex.drinkWater.Chart.ChartActivity;
import welvirex.drinkWater.OutlinesFragments.OutlineActivity;
import welvirex.drinkWater.Settings.PreferenceHelper;
import welvirex.drinkWater.Settings.SettingsActivity;
import welvirex.drinkWater.WaterDrankHistory.DateLogActivity;
import welvirex.water.data.WaterDatabase;
import welvirex.waterdialogs.AddDrinkDialog;
import welvirex.weightloss.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class DrinkWater extends Activity implements View.OnClickListener {
	public static TextView drinkText;
	public static DonutProgress donutProgress;

	private ImageButton logButton, chartButton, settingButton, outlinesButton;
	private LinearLayout mainView;
	private WaterDatabase drinkDb;
	private BroadcastReceiver updateReceiver;
	private Context appContext;
	private Button addDrinkButton;
	public static TextView dateText;
	private AdView adView;
	private boolean hasNewIntent = false;

	/**
	 * Inserts a first day row with zero drunk and the recommended target, then opens settings
	 * under request code 0 so onActivityResult applies the chosen target. startActivityForResult
	 * returns at once, so the first-run flag is cleared before settings closes; later launches
	 * skip this.
	 */
	private void checkFirstRunSettings() {
		if (PreferenceHelper.isFirstTimeRun(appContext)) {
			drinkDb.insertDay(0, PreferenceHelper.getWaterRecommendation(appContext),
					DateTimeHelper.getCurrentDateTime());
			Intent in = new Intent(getBaseContext(), SettingsActivity.class);
			startActivityForResult(in, 0);
			PreferenceHelper.setFirstTimeRun(appContext, false);
		}
	}

	private void openDateLog() {
		Intent in = new Intent(getApplicationContext(), DateLogActivity.class);
		startActivity(in);
	}

	private void openOutlines() {
		Intent in = new Intent(getApplicationContext(), OutlineActivity.class);
		startActivity(in);
	}

	/**
	 * Request code 0 sends the return through the same onActivityResult branch as first-run setup.
	 */
	private void openSettings() {
		Intent in = new Intent(this, SettingsActivity.class);
		startActivityForResult(in, 0);

	}

	private void openChart() {
		Intent in = new Intent(getApplicationContext(), ChartActivity.class);
		startActivity(in);
	}

	private void loadBannerAd() {
		adView = new AdView(this,
				"YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.drinkwater_mainpage_banner);
		// Add the ad view to your activity layout
		adContainer.addView(adView);
		// Request an ad
		adView.loadAd();
	}

	/**
	 * When reminders are enabled they are reset and then scheduled again, so a changed setting
	 * replaces the old schedule rather than adding to it.
	 */
	private void updateNotification() {
		if (PreferenceHelper.isNotifEnabled(appContext)) {
			NotificationConstants.resetReminder(appContext);
			NotificationConstants.scheduleReminder(appContext);
		} else {
			NotificationConstants.cancelReminder(appContext);
		}
	}

	/**
	 * Any broadcast with this action reruns refreshDrinkData; onDestroy unregisters the same
	 * receiver, so this must have run before the activity is destroyed.
	 */
	private void registerUpdateReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.update.view.action");

		updateReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				refreshDrinkData();
			}
		};
		registerReceiver(updateReceiver, intentFilter);
	}

	private void showAddDrinkDialog() {
		AddDrinkDialog drinkDialog = new AddDrinkDialog(this, drinkDb);
		drinkDialog.show();
	}

	/**
	 * Only the part before the first space of each date-time string is compared. If the current
	 * string's day part is "A" and the last log's is "B", a row with zero drunk is inserted for
	 * today; if both are "A", nothing is written.
	 */
	private void refreshDrinkData() {
		String logDate = drinkDb.getLastLogDate();
		String currentDate = DateTimeHelper.getCurrentDateTime();
		String[] currentDateArray = currentDate.split(" ");
		String currentDay = currentDateArray[0];
		// A null last log date means no day row exists yet, so today's row is created directly.
		if (logDate != null) {
			String[] logDateArray = logDate.split(" ");
			String previousDay = logDateArray[0];
			Log.i("WATERLOG", "BEFORE DB DAY " + drinkDb.getLastDay());
			if (previousDay.equalsIgnoreCase(currentDay)) {
				Log.i("WATERLOG", "SAME DAY");
			} else {
				// The first refresh on a new day opens a new day row with nothing drunk yet. Later
				// refreshes that day fall into the same-day branch and write nothing.
				Log.i("WATERLOG", "DAY CHANGED INSERT");
				drinkDb.insertDay(0,
						PreferenceHelper.getWaterRecommendation(appContext),
						currentDate);
			}
		} else {
			drinkDb.insertDay(0, PreferenceHelper.getWaterRecommendation(appContext),
					currentDate);
		}
		// Totals are read after any insert, so on a new day the display starts from the fresh row.
		int progressPercent = drinkDb.getProgressPercent();

		dateText.setText(currentDay);
		donutProgress.setProgress(progressPercent);
		// With 500 ml drunk and a 2000 ml recommendation this shows "500 out of 2000 ml".
		drinkText.setText(drinkDb.getTotalDrank()
				+ " out of "
				+ PreferenceHelper.getWaterRecommendation(getApplicationContext())
				+ " ml");
		Log.i("WATERLOG", "AFTER DB DAY " + drinkDb.getLastDay());

	}

	/**
	 * Must run after setContentView; before it, findViewById finds none of these ids.
	 */
	public void bindViews() {

		logButton = (ImageButton) findViewById(R.id.log_button);
		chartButton = (ImageButton) findViewById(R.id.chart_button);
		settingButton = (ImageButton) findViewById(R.id.setting_button);
		outlinesButton = (ImageButton) findViewById(R.id.outlines_button);
		drinkText = (TextView) findViewById(R.id.choosen_drink_text);
		dateText = (TextView) findViewById(R.id.wc_date);
		addDrinkButton = (Button) findViewById(R.id.add_drink_button);

		logButton.setOnClickListener(this);
		chartButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		outlinesButton.setOnClickListener(this);
		addDrinkButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			drinkDb.updateTarget(PreferenceHelper.getWaterRecommendation(appContext));
			refreshDrinkData();
			updateNotification();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.log_button:
			openDateLog();
			break;

		case R.id.chart_button:
			openChart();
			break;
		case R.id.setting_button:
			openSettings();
			break;
		case R.id.outlines_button:
			openOutlines();
			break;
		case R.id.add_drink_button:
			showAddDrinkDialog();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The database is opened before checkFirstRunSettings, which writes to it.
		drinkDb = new WaterDatabase(this);
		drinkDb.open();
		// appContext must be set here because checkFirstRunSettings reads preferences through it.
		appContext = getApplicationContext();
		checkFirstRunSettings();
		NotificationConstants.initReminder(appContext);
		setContentView(R.layout.main_page);
		mainView = (LinearLayout) findViewById(R.id.main_view);
		// donutProgress is assigned before refreshDrinkData, which sets its progress.
		donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
		bindViews();
		refreshDrinkData();

		registerUpdateReceiver();
		loadBannerAd();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in registerUpdateReceiver.
		unregisterReceiver(updateReceiver);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}



	@Override
	protected void onNewIntent(Intent intent) {
		
		super.onNewIntent(intent);
		hasNewIntent = true;
	}

}
