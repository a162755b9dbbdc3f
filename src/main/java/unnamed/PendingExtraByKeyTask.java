/*
 * Holds the version and key of a keyed extra request. When the task is given to
 * Facade.runWhenReady, success replays the request unchanged, at once or after onCreate.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingExtraByKeyTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final int version;
    final String key;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingExtraByKeyTask(IvyCloud cloud, int version, String key, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.version = version;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestExtra(version, key, listener);
    }
}
