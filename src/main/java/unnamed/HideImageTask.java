/*
 * Timer task that hides a ShowImageTask's image. When run off the main thread, it reposts itself
 * to the activity's UI thread and does the hiding on that second run.
 */
package unnamed;

import android.os.Looper;

import java.util.TimerTask;

public class HideImageTask extends TimerTask {
    final ShowImageTask task;

    public HideImageTask(ShowImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            task.activity.runOnUiThread(this);
        } else {
            task.hide();
        }
    }
}
