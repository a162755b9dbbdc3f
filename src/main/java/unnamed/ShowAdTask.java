/*
 * Holds an ad request until the facade reports completion. Its success callback then shows an ad
 * with the stored mode, position and listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;

public class ShowAdTask implements Facade.ICompleteListener {


    final Facade facade;
    final IAd.AD_MODE mode;
    final IAd.AD_POS pos;
    final IAdListener listener;

    public ShowAdTask(Facade facade, IAd.AD_MODE mode, IAd.AD_POS pos, IAdListener adListener) {
        this.facade = facade;
        this.mode = mode;
        this.pos = pos;
        this.listener = adListener;
    }

    @Override
    public void success() {
        facade.showAd(mode, pos, listener);
    }
}
