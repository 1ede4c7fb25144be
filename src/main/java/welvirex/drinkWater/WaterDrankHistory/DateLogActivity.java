/*
 * Fills a simple list with the drink log, reading WaterDatabase once in onCreate and closing it
 * straight after.
 */
package welvirex.drinkWater.WaterDrankHistory;

import welvirex.water.data.WaterDatabase;
import welvirex.weightloss.R;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists every drink logged, newest first, with its date, time and amount.
 */
public class DateLogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_log);
		WaterDatabase drinkDb = new WaterDatabase(this);
		drinkDb.open();
		ListView list = (ListView) findViewById(R.id.drink_log_list);
		// When the log is empty the list hides and this view shows instead.
		list.setEmptyView(findViewById(R.id.drink_log_empty));
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, drinkDb.getDrinkLog()));
		// The adapter keeps the data it was given, so closing the database here does not empty the
		// list.
		drinkDb.close();
	}
}
