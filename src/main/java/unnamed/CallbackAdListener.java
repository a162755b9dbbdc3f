/*
 * Notifies the holder when an ad closes. Only the hide event acts, and the show, failure and click
 * events do nothing.
 */
package unnamed;

import com.h.a.z.u.ad.IAdListener;

class CallbackAdListener implements IAdListener {
    final AdCallbackHolder owner;

    CallbackAdListener(AdCallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow(Object... args) {
    }

    @Override
    public void onAdHide(Object... args) {
        // The holder's listener is read at hide time rather than at construction, and a null
        // listener means nothing is notified.
        if (owner.callbackListener != null) {
            owner.callbackListener.callback("");
        }
    }

    @Override
    public void onAdFailed(Object... args) {

    }

    @Override
    public void onAdClick(Object... args) {

    }
}
