/*
 * Holds the version of an extra request. When the task is passed to Facade.runWhenReady, success
 * replays the request, at once or once onCreate has run.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingExtraTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final int version;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingExtraTask(IvyCloud cloud, int version, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.version = version;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestExtra(version, listener);
    }
}
