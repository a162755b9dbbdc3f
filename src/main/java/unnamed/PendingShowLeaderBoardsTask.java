/*
 * Remembers one leaderboard tag and, on the Facade.ICompleteListener success() callback, calls
 * cloud.showLeaderBoards with it; no listener is involved, so nothing reports back.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

public class PendingShowLeaderBoardsTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String tag;

    public PendingShowLeaderBoardsTask(IvyCloud cloud, String tag) {
        this.cloud = cloud;
        this.tag = tag;
    }

    @Override
    public void success() {
        cloud.showLeaderBoards(tag);
    }
}
