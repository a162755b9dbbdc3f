/*
 * Shows a long toast with the number of free coins granted, but only when the count is positive;
 * zero or negative results show nothing.
 */
package unnamed;

import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class FreeCoinResultListener implements IFreeResultListener {
    final MainActivity activity;

    public FreeCoinResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int n) {
        if (n > 0) {
            CommonUtil.Toast("Get Free Coins : " + n, true);
        }
    }
}
