/*
 * Sets LoginRequestListener up for a "mail_get" request with the mail id, turned into a string,
 * under "mid", and the given VerifyMailResponseHandler as handler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class VerifyMailLoginListener extends LoginRequestListener {
    public VerifyMailLoginListener(IvyCloud cloud, VerifyMailResponseHandler dataListener, int mailId, IMyCloud.OnVerifiedListener listener) {
        super(cloud, null, dataListener, "mail_get", "mid", mailId + "");
    }
}
