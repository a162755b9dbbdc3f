/*
 * Holds the title of a leaderboard count request. When the task is passed to Facade.runWhenReady,
 * success replays the request, at once or once onCreate has run.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingLeaderBoardsCountTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String title;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingLeaderBoardsCountTask(IvyCloud cloud, String title, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.title = title;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestLeaderBoardsCount(title, listener);
    }
}
