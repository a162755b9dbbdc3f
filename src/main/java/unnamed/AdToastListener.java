/*
 * Shows a short toast for each of the four ad events (show, hide, failure, click), and ignores
 * whatever arguments the ad layer passes.
 */
package unnamed;

import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class AdToastListener implements IAdListener {

    final MainActivity activity;
    public AdToastListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAdShow(Object... objects) {
        // Every toast here passes false, unlike the free-coin listeners, which pass true.
        CommonUtil.Toast("On Ad show!", false);
    }

    @Override
    public void onAdHide(Object... objects) {
        CommonUtil.Toast("On Ad closed!", false);
    }

    @Override
    public void onAdFailed(Object... objects) {
        CommonUtil.Toast("On Ad failed!", false);
    }

    @Override
    public void onAdClick(Object... objects) {
        CommonUtil.Toast("On Ad click!", false);
    }
}
