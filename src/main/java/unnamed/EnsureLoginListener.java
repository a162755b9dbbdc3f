/*
 * Passes each success or failure straight to the wrapped listener and does nothing when that
 * listener is null. Subclasses override onSuccess to act on the result before forwarding it.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class EnsureLoginListener implements IMyCloud.OnDataLoadedListener {
    final IvyCloud cloud;
    final IMyCloud.OnDataLoadedListener listener;

    public EnsureLoginListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onFailure(String error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }
}
