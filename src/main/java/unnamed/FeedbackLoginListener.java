/*
 * Builds a "feedback" request. type is sent by its enum name, EMAIL or PHONE, followed by the
 * contact and the message data.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class FeedbackLoginListener extends LoginRequestListener {
    public FeedbackLoginListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, IMyCloud.CONTACT_TYPE type, String contact, String data) {
        super(cloud, listener, new IvyHttpReceiveHandler(listener), "feedback", "type", type.toString(), "contact", contact, "data", data);
    }
}
