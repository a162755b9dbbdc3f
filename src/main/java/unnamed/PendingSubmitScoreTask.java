/*
 * Stores the title, score, extra data string and submit listener of a full score submission and
 * forwards them to the four-argument cloud.submitScore on success().
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingSubmitScoreTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String title;
    final long score;
    /**
     * Unlike PendingQuickSubmitScoreTask, this task also carries this data string and a listener.
     */
    final String data;
    final IMyCloud.OnSubmitListener listener;

    public PendingSubmitScoreTask(IvyCloud cloud, String title, long score, String data, IMyCloud.OnSubmitListener listener) {
        this.cloud = cloud;
        this.title = title;
        this.score = score;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.submitScore(title, score, data, listener);
    }
}
