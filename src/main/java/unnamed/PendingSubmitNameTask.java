/*
 * Holds a player name and submit listener, then passes both to cloud.submitName when the
 * Facade.ICompleteListener success() callback fires; the listener is forwarded, not called here.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingSubmitNameTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String name;
    final IMyCloud.OnSubmitListener listener;

    public PendingSubmitNameTask(IvyCloud cloud, String name, IMyCloud.OnSubmitListener listener) {
        this.cloud = cloud;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.submitName(name, listener);
    }
}
