/*
 * Builds a "mail_list" request for start to end, with the mail version read when this listener is
 * constructed; replies go through the mail handler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class MailLoginListener extends LoginRequestListener {
    public MailLoginListener(IvyCloud cloud, MailResponseHandler dataListener, int start, int end, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, listener, dataListener, "mail_list", "start", "" + start, "end", "" + end, "version", "" + IvyCloud.readMailVersion(cloud));
    }
}
