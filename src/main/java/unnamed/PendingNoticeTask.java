/*
 * Keeps a listener and, when success() is called as a Facade.ICompleteListener, issues
 * cloud.requestNotice with it, so a notice request can wait for that signal.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingNoticeTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingNoticeTask(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestNotice(listener);
    }
}
