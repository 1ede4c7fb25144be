/*
 * Reads WaterDatabase's daily totals once, turns each into one bar whose x index is its position,
 * and labels that index with the day's text. The second field of each pair must parse as an int,
 * or NumberFormatException ends onCreate.
 */
package welvirex.drinkWater.Chart;

import welvirex.water.data.WaterDatabase;
import welvirex.weightloss.R;

import android.app.Activity;
import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * A bar chart of the water drunk each day, in ml.
 */
public class ChartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_chart);
		// The database is open only while the totals are copied into the lists, and is closed
		// before the chart is built.
		WaterDatabase drinkDb = new WaterDatabase(this);
		drinkDb.open();
		ArrayList<BarEntry> yAxis = new ArrayList<>();
		ArrayList<String> xAxis = new ArrayList<>();
		for (String[] day : drinkDb.getDailyTotals()) {
			// The index is taken before the label is added, so bar i always matches label i.
			yAxis.add(new BarEntry(Integer.parseInt(day[1]), xAxis.size()));
			xAxis.add(day[0]);
		}
		drinkDb.close();

		BarChart chart = (BarChart) findViewById(R.id.water_chart);
		chart.setData(new BarData(xAxis, new BarDataSet(yAxis, getString(R.string.water_chart_label))));
		chart.setDescription(getString(R.string.water_chart_description));
		// The bars grow in over 2000 ms.
		chart.animateY(2000);
	}
}
