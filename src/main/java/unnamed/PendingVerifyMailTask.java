/*
 * Keeps a mail id and verification listener and calls cloud.verifyMail with them when the
 * Facade.ICompleteListener success() callback runs, leaving the listener to be told the outcome
 * there.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingVerifyMailTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final int mailId;
    final IMyCloud.OnVerifiedListener listener;

    public PendingVerifyMailTask(IvyCloud cloud, int mailId, IMyCloud.OnVerifiedListener listener) {
        this.cloud = cloud;
        this.mailId = mailId;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.verifyMail(mailId, listener);
    }
}
