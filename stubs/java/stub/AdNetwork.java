// Stand-in for the ad network, which is not had here: every ad shows and closes at once, and the
// offer wall grants no coins.
package stub;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.free.IFreeResultListener;

public class AdNetwork {

	public static void show(IAd.AD_MODE mode, IAd.AD_POS pos, IAdListener listener) {
		listener.onAdShow(mode, pos);
		listener.onAdHide(mode, pos);
	}

	public static void showOfferWall(IFreeResultListener listener) {
		if (listener != null) {
			listener.onResult(0);
		}
	}
}
