/*
 * Inherits SubmitScoreResponseHandler's logic: the listener gets SUCCESS when the reply's status
 * field is 1, otherwise FAILURE.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SubmitNameResponseHandler extends SubmitScoreResponseHandler {
    public SubmitNameResponseHandler(IvyCloud cloud, IMyCloud.OnSubmitListener listener) {
        super(cloud, listener);
    }
}
