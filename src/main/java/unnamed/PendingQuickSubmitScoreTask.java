/*
 * Stores a title and score and, when success() is called, submits them through the two-argument
 * cloud.submitScore, which takes no listener to report a result.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

public class PendingQuickSubmitScoreTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final String title;
    final long score;

    public PendingQuickSubmitScoreTask(IvyCloud cloud, String title, long score) {
        this.cloud = cloud;
        this.title = title;
        this.score = score;
    }

    @Override
    public void success() {
        cloud.submitScore(title, score);
    }
}
