package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

import org.json.JSONObject;

/** Answers the body's "new": whether the server has mail newer than the version sent. */
public class HasNewMailResponseHandler extends VerifyMailResponseHandler {
    public HasNewMailResponseHandler(IvyCloud cloud, IMyCloud.OnVerifiedListener listener) {
        super(cloud, listener);
    }

    @Override
    boolean verified(JSONObject json) {
        return json.optBoolean("new");
    }
}
