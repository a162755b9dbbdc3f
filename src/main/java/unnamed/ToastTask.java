/*
 * Shows a toast with the given text when run, using Toast.LENGTH_LONG if longTime is set and
 * LENGTH_SHORT otherwise; as a Runnable it can be handed to whichever thread shows UI.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastTask implements Runnable {
    final Context context;
    final String message;
    final boolean longTime;

    public ToastTask(Context context, String message, boolean longTime) {
        this.context = context;
        this.message = message;
        this.longTime = longTime;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
