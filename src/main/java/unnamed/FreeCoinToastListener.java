/*
 * Shows a long toast for every free-coin result, even a count of zero or below, unlike
 * FreeCoinResultListener, which skips those.
 */
package unnamed;

import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class FreeCoinToastListener implements IFreeResultListener {

    final MainActivity activity;

    public FreeCoinToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int n) {
        CommonUtil.Toast("You have got " + n + " free coins.", true);
    }
}
