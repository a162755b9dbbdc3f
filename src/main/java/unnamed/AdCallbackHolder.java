/*
 * Shows an ad through Facade with a CallbackAdListener built on this holder, and keeps only the
 * latest callback.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ad.IAd;

public class AdCallbackHolder {
    Facade.ICallbackListener callbackListener;

    public void showAd(IAd.AD_MODE mode, IAd.AD_POS pos, Facade.ICallbackListener listener) {
        callbackListener = listener;
        Facade.Instance().showAd(mode, pos, new CallbackAdListener(this));
    }
}
