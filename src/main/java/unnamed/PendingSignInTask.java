/*
 * Keeps the uid and data listener of a sign-in and replays them through cloud.signInCloud when the
 * Facade.ICompleteListener success() callback fires; the listener is only forwarded.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingSignInTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String uid;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingSignInTask(IvyCloud cloud, String uid, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.uid = uid;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.signInCloud(uid, listener);
    }
}
