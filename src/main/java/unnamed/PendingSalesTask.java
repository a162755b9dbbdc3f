/*
 * Captures a sales request (id, language code, image flag, listener) and forwards all four
 * unchanged to cloud.requestSales when the Facade.ICompleteListener success() callback runs.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class PendingSalesTask implements Facade.ICompleteListener {
    final IvyCloud cloud;
    final int salesId;
    final IMyCloud.LANG_CODE code;
    /**
     * Only forwarded; nothing in this class reads it.
     */
    final boolean toShowImage;
    final IMyCloud.OnDataLoadedListener listener;

    public PendingSalesTask(IvyCloud cloud, int salesId, IMyCloud.LANG_CODE code, boolean toShowImage, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.salesId = salesId;
        this.code = code;
        this.toShowImage = toShowImage;
        this.listener = listener;
    }

    @Override
    public void success() {
        cloud.requestSales(salesId, code, toShowImage, listener);
    }
}
