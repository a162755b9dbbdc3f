/*
 * Holds nothing but the cloud: its success() callback just calls cloud.showAllLeaderBoards, so
 * that call can wait on the Facade.ICompleteListener signal.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

public class PendingShowAllLeaderBoardsTask implements Facade.ICompleteListener {
    final IvyCloud cloud;

    public PendingShowAllLeaderBoardsTask(IvyCloud cloud) {
        this.cloud = cloud;
    }

    @Override
    public void success() {
        cloud.showAllLeaderBoards();
    }
}
