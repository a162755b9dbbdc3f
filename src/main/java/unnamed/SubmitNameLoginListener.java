/*
 * Sets LoginRequestListener up for a "name" request sending the player name under the key "name",
 * with the given SubmitNameResponseHandler as handler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SubmitNameLoginListener extends LoginRequestListener {
    public SubmitNameLoginListener(IvyCloud cloud, SubmitNameResponseHandler dataListener, String name, IMyCloud.OnSubmitListener listener) {
        super(cloud, null, dataListener, "name", "name", name);
    }
}
