/*
 * Holds the language for an all-leaderboards titles request. When the task is passed to
 * Facade.runWhenReady, success replays the request, at once or once onCreate has run.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingAllLeaderBoardsTitlesTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String lang;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingAllLeaderBoardsTitlesTask(IvyCloud cloud, String lang, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.lang = lang;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestAllLeaderBoardsTitles(lang, listener);
    }
}
