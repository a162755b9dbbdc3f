/*
 * Builds a "rank" request for start to end with no tag; the ints are sent as decimal strings, so 0
 * and 9 become "0" and "9".
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class AllLeaderBoardsDataLoginListener extends LoginRequestListener {
    public AllLeaderBoardsDataLoginListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, int start, int end) {
        super(cloud, listener, new IvyHttpReceiveHandler(listener), "rank", "start", "" + start, "end", "" + end);
    }
}
