/*
 * Reuses VerifyMailResponseHandler, so the listener hears true only for a reply whose status is 1.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class VerifyCodeResponseHandler extends VerifyMailResponseHandler {
    public VerifyCodeResponseHandler(IvyCloud cloud, IMyCloud.OnVerifiedListener listener) {
        super(cloud, listener);
    }
}
