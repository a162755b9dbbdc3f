/*
 * Takes the sign-in reply, reads its "uid" field, stores it through IvyCloud.setLoginUid, and
 * passes the string that call returns, as bytes, to the superclass in place of the raw reply.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

import org.json.JSONObject;

public class SignInResponseHandler extends IvyHttpReceiveHandler {
    final IvyCloud cloud;

    public SignInResponseHandler(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        super(listener);
        this.cloud = cloud;
    }

    @Override
    public void onSuccess(byte[] response) throws Exception {
        super.onSuccess(IvyCloud.setLoginUid(cloud, new JSONObject(new String(response).trim()).getString("uid")).getBytes());
    }
}
