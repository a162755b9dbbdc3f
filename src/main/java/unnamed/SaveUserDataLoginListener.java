/*
 * Sets LoginRequestListener up for a "userdata" request that carries the data string under the key
 * "data", passing the given SaveUserDataResponseHandler as the handler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SaveUserDataLoginListener extends LoginRequestListener {
    public SaveUserDataLoginListener(IvyCloud cloud, SaveUserDataResponseHandler dataListener, String data, IMyCloud.OnSubmitListener listener) {
        super(cloud, null, dataListener, "userdata", "data", data);
    }
}
