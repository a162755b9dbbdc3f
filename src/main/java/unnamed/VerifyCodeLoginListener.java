/*
 * Sets LoginRequestListener up for a "verify" request sending the code under "code", with the
 * given VerifyCodeResponseHandler as handler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class VerifyCodeLoginListener extends LoginRequestListener {
    public VerifyCodeLoginListener(IvyCloud cloud, VerifyCodeResponseHandler dataListener, String code, IMyCloud.OnVerifiedListener listener) {
        super(cloud, null, dataListener, "verify", "code", code);
    }
}
