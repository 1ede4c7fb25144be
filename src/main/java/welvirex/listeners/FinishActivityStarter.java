package welvirex.listeners;

import welvirex.calorie.activities.MyMenuActivity;

import android.app.Activity;
import android.view.View;

/**
 * Variant that also finishes the source activity, so Back does not return to it.
 */
public class FinishActivityStarter extends ActivityStarter {

	public FinishActivityStarter(Activity activity,
	        Class<? extends Activity> targetActivity) {
		super(activity, targetActivity);
	}

	@Override
	public void onClick(View v) {
		// the target is only started while the flag is not set
		if (!MyMenuActivity.isOpen) {
		    super.onClick(v);
		}
		// the current activity is closed either way
		activity.finish();
	}

}
