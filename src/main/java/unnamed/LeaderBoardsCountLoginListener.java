/*
 * Builds a "count" request whose tag parameter carries the title argument.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class LeaderBoardsCountLoginListener extends LoginRequestListener {
    public LeaderBoardsCountLoginListener(IvyCloud cloud, String title, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, listener, new IvyHttpReceiveHandler(listener), "count", "tag", title);
    }
}
