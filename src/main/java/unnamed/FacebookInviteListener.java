/*
 * Forwards an invite's outcome to the game engine. Success sends the helper's current result, and
 * failure sends the error message, with null replaced by an empty string.
 */
package unnamed;

import com.h.a.z.u.fb.Facebook4Unity;
import com.h.a.z.u.fb.FacebookHelper;
import com.h.a.z.u.u.UnityMassager;

public final class FacebookInviteListener implements FacebookHelper.IInviteHandler {
    @Override
    public void onSuccess() {
        UnityMassager.Send("facebookInvateSuccess", Facebook4Unity.getResult());
    }

    @Override
    public void onError(String message) {
        UnityMassager.Send("facebookInvateFailure", message == null ? "" : message);
    }
}
