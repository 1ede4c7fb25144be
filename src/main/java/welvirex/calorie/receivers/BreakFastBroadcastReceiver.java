/*
 * Posts the breakfast reminder when its broadcast arrives. The notification opens DiaryActivity
 * when tapped and is removed after the tap. It plays the default sound only if the shared
 * preference "key_notif_sound" is true, and stays silent when the key is absent.
 */
package welvirex.calorie.receivers;

import welvirex.calorie.activities.DiaryActivity;
import welvirex.drinkWater.view.NotificationConstants;
import welvirex.weightloss.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

public class BreakFastBroadcastReceiver extends BroadcastReceiver {
    String channelName = "breakfastNotification";
    int notificationId = 1;

    /**
     * A new builder is made on each call, so a change to the sound preference takes effect with
     * the next reminder.
     */
    private Notification.Builder buildNotification(Context context) {
        Notification.Builder notificationBuilder = new Notification.Builder(context);
        notificationBuilder.setSmallIcon(R.drawable.app_logo)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(context.getString(R.string.breakfasttime))
                .setContentInfo(context.getString(R.string.addbreakfast))
                .setAutoCancel(true);

        boolean sound_preference = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_notif_sound", false);

        //check for sound preference
        if (sound_preference) {
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        return notificationBuilder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentToLaunchActivity = new Intent(context, DiaryActivity.class);
        // With CLEAR_TOP, if DiaryActivity is already in the task, the activities above it are
        // closed.
        intentToLaunchActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // PendingIntents for the same DiaryActivity intent are told apart by request code;
        // FLAG_UPDATE_CURRENT reuses an existing one under this code and updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NotificationConstants.BREAKFAST_REQUEST_CODE, intentToLaunchActivity, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder = buildNotification(context);
        notificationBuilder.setContentIntent(pendingIntent);

        // Channels exist only from API 26, and below that the builder posts without one. Creating
        // a channel whose id already exists makes no second channel, so doing it on every reminder
        // is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NotificationConstants.BREAKFAST_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(NotificationConstants.BREAKFAST_CHANNEL_ID);
        }
        // Tagged with this meal's channel, so it neither replaces nor is replaced by another
        // meal's or the water reminder's notification.
        notificationManager.notify(NotificationConstants.BREAKFAST_CHANNEL_ID, notificationId, notificationBuilder.build());
        // The counter lives on this receiver object, so it starts at 1 for each new instance.
        // Posting with this tag and an id already in use replaces that notification.
        notificationId++;
    }
}
