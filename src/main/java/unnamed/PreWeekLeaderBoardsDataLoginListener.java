/*
 * Builds, through LoginRequestListener, a "prev_rank" request whose tag, start and end travel as
 * string name/value pairs, with the reply going to an IvyHttpReceiveHandler that wraps the cache
 * listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class PreWeekLeaderBoardsDataLoginListener extends LoginRequestListener {
    public PreWeekLeaderBoardsDataLoginListener(IvyCloud cloud, PreWeekLeaderBoardsDataCacheListener dataListener, String tag, int start, int end, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, listener, new IvyHttpReceiveHandler(dataListener), "prev_rank", "tag", tag, "start", "" + start, "end", "" + end);
    }
}
