/*
 * Holds the contact type, contact and message of a feedback request. When the task is given to
 * Facade.runWhenReady, success replays the request unchanged, at once or when onCreate drains the
 * queue.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingFeedbackTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final IMyCloud.CONTACT_TYPE type;
    final String contact;
    final String data;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingFeedbackTask(IvyCloud cloud, IMyCloud.CONTACT_TYPE type, String contact, String data, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.type = type;
        this.contact = contact;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.feedbackCloud(type, contact, data, listener);
    }
}
