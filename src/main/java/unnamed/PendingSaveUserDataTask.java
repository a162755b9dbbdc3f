/*
 * Holds the data string, compress flag and submit listener of a user-data save and hands them to
 * cloud.saveUserData once success() is called as a Facade.ICompleteListener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingSaveUserDataTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String data;
    /**
     * Forwarded as is; this class never compresses the data itself.
     */
    final boolean compress;
    final IMyCloud.OnSubmitListener listener;

    public PendingSaveUserDataTask(IvyCloud cloud, String data, boolean compress, IMyCloud.OnSubmitListener listener) {
        this.cloud = cloud;
        this.data = data;
        this.compress = compress;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.saveUserData(data, compress, listener);
    }
}
