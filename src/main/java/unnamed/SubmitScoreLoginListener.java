package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SubmitScoreLoginListener extends LoginRequestListener {
    public SubmitScoreLoginListener(IvyCloud cloud, SubmitScoreResponseHandler dataListener, String title, long score, IMyCloud.OnSubmitListener listener) {
        // The info is not held here, so the request after sign-in sends it empty.
        super(cloud, null, dataListener, "submit", "tag", title, "score", score + "", "info", "");
    }
}
