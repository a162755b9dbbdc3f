/*
 * Timer task that posts a notification with the given title, text and ticker. Tapping it reopens
 * the activity's class with the id as the "xdata" extra, which Facade.getXData reads.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.TimerTask;

public class NotifyTask extends TimerTask {
    final Activity activity;
    final String id;
    final String title;
    final String content;
    final String ticker;

    public NotifyTask(Activity activity, String id, String title, String content, String ticker) {
        this.activity = activity;
        this.id = id;
        this.title = title;
        this.content = content;
        this.ticker = ticker;
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel and this Notification.Builder constructor need Android 8.0 or later.
        // Creating a channel that already exists does not add a second one.
        manager.createNotificationChannel(new NotificationChannel("schedule", "Scheduled", NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(activity, activity.getClass()).putExtra("xdata", id);
        // id.hashCode() serves as both the notification id and the PendingIntent request code. A
        // repeat for the same id therefore replaces the earlier notification, and
        // FLAG_UPDATE_CURRENT refreshes its extra.
        manager.notify(id.hashCode(), new Notification.Builder(activity, "schedule").setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(content).setTicker(ticker).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(activity, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
    }
}
