/*
 * Reacts to a finished sign-in by submitting the stored title and score with empty data and a null
 * listener, so no outcome is reported; a failed sign-in does nothing.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class QuickSubmitScoreLoginListener implements IMyCloud.OnDataLoadedListener {
    final IvyCloud cloud;
    final String title;
    final long score;

    public QuickSubmitScoreLoginListener(IvyCloud cloud, String title, long score) {
        this.cloud = cloud;
        this.title = title;
        this.score = score;
    }

    @Override
    public void onSuccess(String result) {
        cloud.submitScore(title, score, "", null);
    }

    @Override
    public void onFailure(String error) {
    }
}
