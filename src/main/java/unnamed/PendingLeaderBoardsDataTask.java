/*
 * Holds the tag and range of a leaderboard data request. When the task is given to
 * Facade.runWhenReady, success replays the request unchanged, at once or when onCreate drains the
 * queue.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingLeaderBoardsDataTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String tag;
    final int start;
    final int end;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingLeaderBoardsDataTask(IvyCloud cloud, String tag, int start, int end, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.tag = tag;
        this.start = start;
        this.end = end;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestLeaderBoardsData(tag, start, end, listener);
    }
}
