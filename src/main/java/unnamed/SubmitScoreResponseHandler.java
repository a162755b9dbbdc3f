/*
 * Turns an HTTP answer into a SUBMIT_RESULT for an optional listener; the name and save handlers
 * extend it unchanged.
 */
package unnamed;

import com.game.plugin.sdk.cloud.util.HttpHelper;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

import org.json.JSONObject;

public class SubmitScoreResponseHandler implements HttpHelper.IReceiveListener {
    final IvyCloud cloud;
    final IMyCloud.OnSubmitListener listener;

    public SubmitScoreResponseHandler(IvyCloud cloud, IMyCloud.OnSubmitListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {
        if (listener != null) {
            listener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
        }
    }

    @Override
    public void onSuccess(byte[] response) throws Exception {
        // optInt yields 0 for a missing or non-numeric status, so {} or {"status":"ok"} counts as
        // FAILURE, and malformed JSON throws before the listener is told.
        boolean done = new JSONObject(new String(response).trim()).optInt("status") == 1;
        if (listener != null) {
            listener.onResult(done ? IMyCloud.SUBMIT_RESULT.SUCCESS : IMyCloud.SUBMIT_RESULT.FAILURE);
        }
    }
}
