/*
 * Shows one day of the calorie diary, read from DiaryDatabase, as a date heading, one line per
 * food, one line per exercise and a totals line. onCreate picks the first day, onResume reads that
 * day again from the database, and the previous and next buttons step through DayLog. Every change
 * of day goes through showDay, which also writes the date into the static PickDish.day and
 * PickExerciseActivity.day. onCreate reads PickDish.day back, so a diary opened later starts on
 * the last day shown.
 */
package welvirex.calorie.activities;

import welvirex.diary.data.DiaryDatabase;
import welvirex.diary.model.DayLog;
import welvirex.diary.model.FoodEntry;
import welvirex.diary.model.ItemKey;
import welvirex.exercise.dialog.DayDate;
import welvirex.exercise.dialog.Pair;
import welvirex.listeners.ActivityStarter;
import welvirex.profile.UserProfile;
import welvirex.weightloss.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;

/**
 * The calorie diary of one day: the foods and exercises logged for it and the totals against the
 * profile's aim. Food and exercise added from here land on the day shown.
 */
public class DiaryActivity extends Activity implements View.OnClickListener {
	/**
	 * The process-wide instance from DiaryDatabase.getInstance, shared with every other user of
	 * the diary.
	 */
	private DiaryDatabase database;
	/**
	 * The day on screen; onResume reloads the day whose date this holds.
	 */
	private DayLog dayLog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_diary);
		database = DiaryDatabase.getInstance(this);
		// Opens on the day food or exercise was last added for, else on today.
		dayLog = new DayLog(PickDish.day != null ? PickDish.day : new DayDate());
		findViewById(R.id.diary_previous).setOnClickListener(this);
		findViewById(R.id.diary_next).setOnClickListener(this);
		findViewById(R.id.diary_add_food).setOnClickListener(new ActivityStarter(this, SelectDishType.class));
		findViewById(R.id.diary_add_exercise).setOnClickListener(new ActivityStarter(this, PickExerciseActivity.class));
		findViewById(R.id.diary_statistics).setOnClickListener(new ActivityStarter(this, StatisticActivity.class));
		findViewById(R.id.diary_menu).setOnClickListener(new ActivityStarter(this, MyMenuActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the day, so what was added on another screen shows on return.
		showDay(database.getDayLog(dayLog.getDate()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.diary_previous:
				// previousDay and nextDay get the database so they can return the neighbouring day
				// already loaded.
				showDay(dayLog.previousDay(database));
				break;
			case R.id.diary_next:
				showDay(dayLog.nextDay(database));
				break;
		}
	}

	/**
	 * Sets dayLog and the two static days before drawing, so a click, a resume or an add screen
	 * opened after this point all use the new date.
	 */
	private void showDay(DayLog log) {
		dayLog = log;
		PickDish.day = log.getDate();
		PickExerciseActivity.day = log.getDate();
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January reaches monthName as 0.
		calendar.setTime(log.getDate());
		((TextView) findViewById(R.id.diary_date)).setText(DayLog.weekdayOf(log.getDate()) + ", "
				+ calendar.get(Calendar.DAY_OF_MONTH) + " " + DayLog.monthName(calendar.get(Calendar.MONTH))
				+ " " + calendar.get(Calendar.YEAR));

		LinearLayout foods = (LinearLayout) findViewById(R.id.diary_foods);
		// showDay runs on every resume and every day change, so the old lines are cleared first or
		// they would pile up.
		foods.removeAllViews();
		for (Map.Entry<FoodEntry, Integer> food : log.getFoodAmounts().entrySet()) {
			addLine(foods, getString(R.string.diary_food_line, food.getKey().getName(), food.getKey().getCalories()));
		}
		LinearLayout exercises = (LinearLayout) findViewById(R.id.diary_exercises);
		exercises.removeAllViews();
		for (Map.Entry<ItemKey, Pair<Integer, Integer>> exercise : log.getExerciseTotals().entrySet()) {
			// The pair's first value is divided by 60 with whole-number division, so 150 shows as
			// 2; the second value is shown as it is.
			addLine(exercises, getString(R.string.diary_exercise_line, exercise.getKey().getName(),
					exercise.getValue().first / 60, exercise.getValue().second));
		}

		UserProfile profile = UserProfile.getInstance(this);
		// The last figure is aim minus food plus burned, e.g. aim 2000, food 1500 and burned 300
		// leave 800; burned depends on the profile's weight.
		int food = log.getTotalFood(), burned = log.getTotalExercise(profile.getWeight());
		((TextView) findViewById(R.id.diary_totals)).setText(getString(R.string.diary_totals,
				food, burned, profile.getAimCalorie(), profile.getAimCalorie() - food + burned));
	}

	/**
	 * Each line is a plain TextView added to the end, so lines keep the map's iteration order.
	 */
	private void addLine(LinearLayout list, String text) {
		TextView line = new TextView(this);
		line.setText(text);
		list.addView(line);
	}
}
