/*
 * Posts a drink-water reminder notification each time a broadcast arrives, and tapping it opens
 * the DrinkWater activity. createBuilder sets the fixed icon, title, text and auto-cancel, plus
 * the default sound if the key_notif_sound preference is on. onReceive then adds the tap intent
 * and, on Android O and later, a channel before posting. The notification id starts at 1 and goes
 * up after each post made by the same receiver instance.
 */
package welvirex.drinkWater.Notifications;

import welvirex.drinkWater.view.DrinkWater;
import welvirex.weightloss.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class NotificationReciever extends BroadcastReceiver {

    /**
     * The channel id and name are used only on Android O and later.
     */
    String channelId = "4", channelName = "Notification";
    int notificationId = 1;

    private Notification.Builder createBuilder(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.drop_notification_icon)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText("It is time to drink water")
                .setContentInfo("Add a drink!").setAutoCancel(true);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The sound stays off unless the preference is stored as true, because false is returned
        // when the key is absent.
        if (sharedPreferences.getBoolean("key_notif_sound", false))
            builder.setDefaults(Notification.DEFAULT_SOUND);

        return builder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, DrinkWater.class);
        // CLEAR_TOP means that if DrinkWater is already in the task, the activities above it are
        // cleared instead of stacking another copy on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The fixed request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing
        // its contents on each post.
        PendingIntent pi = PendingIntent.getActivity(context, 100, i, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = createBuilder(context);
        builder.setContentIntent(pi);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does nothing harmful, so this can run on
            // every broadcast. On O and later, a notification without a valid channel is not
            // shown.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);

            builder.setChannelId(channelId);
        }

        manager.notify(notificationId, builder.build());
        ++notificationId;
    }
}
