/*
 * Shows an image file in a floating window over the activity and removes it on a click or after a
 * timeout. run() first clears any earlier overlay, then puts an ImageView in a RelativeLayout,
 * records the layout and a w-by-h window in IvyCloud, and adds the window at the given gravity.
 * The current float layout and timer are kept in IvyCloud, and hide() cancels and clears them. A
 * click hides the window and passes the path to the sales click listener, if one is set. Views are
 * touched, so this runs on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h.a.z.u.IvyCloud;

import java.util.Timer;

public class ShowImageTask implements Runnable, View.OnClickListener {
    final IvyCloud cloud;
    final int gravity;
    final Activity activity;
    final int w;
    final int seconds;
    final String path;
    final int h;

    public ShowImageTask(IvyCloud cloud, int gravity, Activity activity, int w, int seconds, String path, int h) {
        this.cloud = cloud;
        this.gravity = gravity;
        this.activity = activity;
        this.w = w;
        this.seconds = seconds;
        this.path = path;
        this.h = h;
    }

    @Override
    public void run() {
        hide();
        RelativeLayout layout = IvyCloud.setFloatLayout(cloud, new RelativeLayout(activity));
        ImageView image = new ImageView(activity);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        image.setOnClickListener(this);
        layout.addView(image, IvyCloud.setLayoutParams(cloud, new RelativeLayout.LayoutParams(w, h)));
        WindowManager.LayoutParams params = IvyCloud.setWindowParams(cloud, new WindowManager.LayoutParams(w, h, WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT));
        params.gravity = gravity;
        activity.getWindowManager().addView(layout, params);
        // A zero or negative value leaves the image up until it is clicked; 5, for example,
        // schedules HideImageTask after 5000 ms on a daemon Timer.
        if (seconds > 0) {
            IvyCloud.setTimer(cloud, new Timer(true)).schedule(new HideImageTask(this), seconds * 1000L);
        }
    }

    @Override
    public void onClick(View view) {
        hide();
        if (IvyCloud.getSalesClickListener(cloud) != null) {
            IvyCloud.getSalesClickListener(cloud).callback(path);
        }
    }

    /**
     * Each step checks for null first, so calling this with nothing shown does nothing, and
     * clearing both references lets the next run() start fresh.
     */
    void hide() {
        if (IvyCloud.getTimer(cloud) != null) {
            IvyCloud.getTimer(cloud).cancel();
            IvyCloud.setTimer(cloud, null);
        }
        if (IvyCloud.getFloatLayout(cloud) != null) {
            activity.getWindowManager().removeView(IvyCloud.getFloatLayout(cloud));
            IvyCloud.setFloatLayout(cloud, null);
        }
    }
}
