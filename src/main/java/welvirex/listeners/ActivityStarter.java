package welvirex.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens targetActivity from activity. The source activity is not finished
 * here.
 */
public class ActivityStarter implements View.OnClickListener {

	protected Activity activity; // Activity that the listener is applied to
	protected Class targetActivity; // Activity to be transitioned to.

	public ActivityStarter(Activity activity,
	        Class<? extends Activity> targetActivity) {
		this.activity = activity;
		this.targetActivity = targetActivity;
	}

	@Override
	public void onClick(View view) {
		// Explicit intent naming the target class directly.
		Intent intent = new Intent(activity, targetActivity);
		activity.startActivity(intent);
	}

}
