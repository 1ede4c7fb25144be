package welvirex.calorie.activities;

import welvirex.listeners.ActivityStarter;
import welvirex.weightloss.R;

import android.app.Activity;
import android.os.Bundle;

/**
 * The calorie counter's menu: the diary, adding food or exercise, and the statistics.
 */
public class MyMenuActivity extends Activity {
	/** True while a menu exists, so FinishActivityStarter goes back to it instead of opening another. */
	public static boolean isOpen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_menu);
		isOpen = true;
		findViewById(R.id.menu_diary).setOnClickListener(new ActivityStarter(this, DiaryActivity.class));
		findViewById(R.id.menu_add_food).setOnClickListener(new ActivityStarter(this, SelectDishType.class));
		findViewById(R.id.menu_add_exercise).setOnClickListener(new ActivityStarter(this, PickExerciseActivity.class));
		findViewById(R.id.menu_statistics).setOnClickListener(new ActivityStarter(this, StatisticActivity.class));
	}

	@Override
	protected void onDestroy() {
		isOpen = false;
		super.onDestroy();
	}
}
