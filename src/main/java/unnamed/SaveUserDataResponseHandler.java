/*
 * Reuses SubmitScoreResponseHandler unchanged, so a save reports SUCCESS only when the reply's
 * JSON status equals 1.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SaveUserDataResponseHandler extends SubmitScoreResponseHandler {
    public SaveUserDataResponseHandler(IvyCloud cloud, IMyCloud.OnSubmitListener listener) {
        super(cloud, listener);
    }
}
