/*
 * Holds a code string and verification listener and passes them to cloud.verifyCode once success()
 * is called as a Facade.ICompleteListener; the listener is only forwarded.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingVerifyCodeTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String code;
    final IMyCloud.OnVerifiedListener listener;

    public PendingVerifyCodeTask(IvyCloud cloud, String code, IMyCloud.OnVerifiedListener listener) {
        this.cloud = cloud;
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.verifyCode(code, listener);
    }
}
