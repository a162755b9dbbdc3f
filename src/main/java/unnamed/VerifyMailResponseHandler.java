/*
 * Reports a verification outcome to an optional listener: a transport failure gives false, and a
 * reply gives the result of verified(), which requires the JSON status field to equal 1.
 */
package unnamed;

import com.game.plugin.sdk.cloud.util.HttpHelper;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

import org.json.JSONObject;

public class VerifyMailResponseHandler implements HttpHelper.IReceiveListener {
    final IvyCloud cloud;
    final IMyCloud.OnVerifiedListener listener;

    public VerifyMailResponseHandler(IvyCloud cloud, IMyCloud.OnVerifiedListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    /**
     * A missing status reads as 0 and so fails; the code handler inherits this test.
     */
    boolean verified(JSONObject json) {
        return json.optInt("status") == 1;
    }

    @Override
    public void onFailure(String error) {
        if (listener != null) {
            listener.onVerified(false);
        }
    }

    @Override
    public void onSuccess(byte[] response) throws Exception {
        // The JSON is parsed before the null check, so a malformed reply throws even when no
        // listener is set.
        boolean verified = verified(new JSONObject(new String(response).trim()));
        if (listener != null) {
            listener.onVerified(verified);
        }
    }
}
