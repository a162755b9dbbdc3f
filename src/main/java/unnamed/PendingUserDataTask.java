/*
 * Keeps the compressed flag and data listener of a user-data request and calls
 * cloud.requestUserData with both when the Facade.ICompleteListener success() callback fires.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingUserDataTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final boolean compressed;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingUserDataTask(IvyCloud cloud, boolean compressed, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.compressed = compressed;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestUserData(compressed, listener);
    }
}
