/*
 * Decodes the reply with the platform charset and trims it. It then hands it to
 * IvyCloud.storeMailVersion and forwards the string that call returns to the standard handler.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class MailResponseHandler extends IvyHttpReceiveHandler {
    final IvyCloud cloud;

    public MailResponseHandler(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        super(listener);
        this.cloud = cloud;
    }

    @Override
    public void onSuccess(byte[] response) throws Exception {
        super.onSuccess(IvyCloud.storeMailVersion(cloud, new String(response).trim()).getBytes());
    }
}
