/*
 * Handles a sales reply. When the image flag is set, it parses the reply as JSON, downloads the
 * "img" URL into the activity cache file "sales_<id>", and asks IvyCloud.displayImage to show it
 * with the reply's w, h, p and o fields. In either case the raw reply bytes are then handed
 * unchanged to the superclass constructed with the listener.
 */
package unnamed;

import android.app.Activity;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class SalesResponseHandler extends IvyHttpReceiveHandler {
    final IvyCloud cloud;
    final boolean toShowImage;
    final int salesId;

    public SalesResponseHandler(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, boolean toShowImage, int salesId) {
        super(listener);
        this.cloud = cloud;
        this.toShowImage = toShowImage;
        this.salesId = salesId;
    }

    @Override
    public void onSuccess(byte[] response) throws Exception {
        if (toShowImage) {
            JSONObject json = new JSONObject(new String(response).trim());
            Activity activity = IvyCloud.getActivity(cloud);
            // The name depends only on the id, so fetching the same sale again overwrites the
            // earlier file; for id 0 the file is sales_0.
            File file = new File(activity.getCacheDir(), "sales_" + salesId);
            InputStream in = new URL(json.getString("img")).openStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            IvyCloud.displayImage(cloud, activity, json.getInt("w"), json.getInt("h"), json.getInt("p"), json.getInt("o"), file.getPath());
        }
        // Reached only if everything above succeeded; bad JSON, a failed download or a file error
        // throws first, and the superclass never sees the reply.
        super.onSuccess(response);
    }
}
