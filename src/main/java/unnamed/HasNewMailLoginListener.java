/*
 * Sends "mail_check_sync" with the mail version read at construction; since no data listener is
 * given, failures go to the response handler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class HasNewMailLoginListener extends LoginRequestListener {
    public HasNewMailLoginListener(IvyCloud cloud, HasNewMailResponseHandler dataListener, IMyCloud.OnVerifiedListener listener) {
        super(cloud, null, dataListener, "mail_check_sync", "version", "" + IvyCloud.readMailVersion(cloud));
    }
}
