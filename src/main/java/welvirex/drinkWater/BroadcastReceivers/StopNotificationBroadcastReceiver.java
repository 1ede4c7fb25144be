/*
 * Stops notifications through NotificationConstants whenever any broadcast arrives, ignoring the
 * intent, and prints a line to standard output.
 */
package welvirex.drinkWater.BroadcastReceivers;

import welvirex.drinkWater.view.NotificationConstants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationConstants.stopNotifications(context);
        System.out.println("fired!");
    }
}
