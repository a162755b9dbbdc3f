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
    final int p;
    final Activity activity;
    final int w;
    final int o;
    final String f;
    final int h;

    public ShowImageTask(IvyCloud cloud, int p, Activity activity, int w, int o, String f, int h) {
        this.cloud = cloud;
        this.p = p;
        this.activity = activity;
        this.w = w;
        this.o = o;
        this.f = f;
        this.h = h;
    }

    @Override
    public void run() {
        hide();
        RelativeLayout layout = IvyCloud.setFloatLayout(cloud, new RelativeLayout(activity));
        ImageView image = new ImageView(activity);
        image.setImageBitmap(BitmapFactory.decodeFile(f));
        image.setOnClickListener(this);
        layout.addView(image, IvyCloud.setLayoutParams(cloud, new RelativeLayout.LayoutParams(w, h)));
        WindowManager.LayoutParams params = IvyCloud.setWindowParams(cloud, new WindowManager.LayoutParams(w, h, WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT));
        params.gravity = p;
        activity.getWindowManager().addView(layout, params);
        if (o > 0) {
            IvyCloud.setTimer(cloud, new Timer(true)).schedule(new HideImageTask(this), o * 1000L);
        }
    }

    @Override
    public void onClick(View view) {
        hide();
        if (IvyCloud.getSalesClickListener(cloud) != null) {
            IvyCloud.getSalesClickListener(cloud).callback(f);
        }
    }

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
