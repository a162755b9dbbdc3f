/*
 * Builds a tagged "rank" request for start to end. Replies pass through the cache listener, while
 * failures given to onFailure before sending go straight to the caller's listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class LeaderBoardsDataLoginListener extends LoginRequestListener {
    public LeaderBoardsDataLoginListener(IvyCloud cloud, LeaderBoardsDataCacheListener dataListener, String tag, int start, int end, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, listener, new IvyHttpReceiveHandler(dataListener), "rank", "tag", tag, "start", "" + start, "end", "" + end);
    }
}
