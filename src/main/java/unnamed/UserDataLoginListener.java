/*
 * Sets LoginRequestListener up for a bare "userdata" request with no pairs, giving the listener
 * both directly and wrapped in an IvyHttpReceiveHandler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class UserDataLoginListener extends LoginRequestListener {
    public UserDataLoginListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, listener, new IvyHttpReceiveHandler(listener), "userdata");
    }
}
