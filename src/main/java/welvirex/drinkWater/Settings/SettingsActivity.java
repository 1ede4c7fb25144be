package welvirex.drinkWater.Settings;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts the water settings. DrinkWater refreshes its goal and reminders when this closes.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new WaterSettingsFragment())
                    .commit();
        }
    }
}
