/*
 * Keeps the listener of a millisecond-time request. When the task is given to Facade.runWhenReady,
 * success repeats the request, at once or after onCreate.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingMSecTimeTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingMSecTimeTask(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestMSecTime(listener);
    }
}
