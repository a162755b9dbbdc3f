/*
 * Keeps the listener of a new-mail check. When the task is given to Facade.runWhenReady, success
 * repeats the check, at once or after onCreate.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingHasNewMailTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final IMyCloud.OnVerifiedListener listener;

    public PendingHasNewMailTask(IvyCloud cloud, IMyCloud.OnVerifiedListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestHasNewMail(listener);
    }
}
