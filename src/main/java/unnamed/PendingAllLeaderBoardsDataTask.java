/*
 * Holds the arguments of an all-leaderboards data request so it can run later. When the task is
 * given to Facade.runWhenReady, success replays the request unchanged, at once or when onCreate
 * drains the queue.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingAllLeaderBoardsDataTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final int start;
    final int end;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingAllLeaderBoardsDataTask(IvyCloud cloud, int start, int end, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.start = start;
        this.end = end;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestAllLeaderBoardsData(start, end, listener);
    }
}
