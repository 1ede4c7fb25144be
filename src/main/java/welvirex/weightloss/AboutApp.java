package welvirex.weightloss;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows the app's name and what it offers.
 */
public class AboutApp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);
    }
}
