/*
 * Adds no behaviour to LeaderBoardsDataCacheListener, only a distinct type, which the
 * PreWeekLeaderBoardsDataLoginListener constructor demands.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PreWeekLeaderBoardsDataCacheListener extends LeaderBoardsDataCacheListener {
    public PreWeekLeaderBoardsDataCacheListener(IvyCloud cloud, String tag, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, tag, listener);
    }
}
