/*
 * Holds the tag and language of a leaderboard title request. When the task is given to
 * Facade.runWhenReady, success replays the request, at once or after onCreate.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingLeaderBoardsTitleTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String tag;
    final String lang;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingLeaderBoardsTitleTask(IvyCloud cloud, String tag, String lang, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.tag = tag;
        this.lang = lang;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestLeaderBoardsTitle(tag, lang, listener);
    }
}
