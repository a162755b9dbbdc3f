/*
 * Builds a "title" request for one tag in the given language, and answers through an
 * IvyHttpReceiveHandler over the listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class LeaderBoardsTitleLoginListener extends LoginRequestListener {
    public LeaderBoardsTitleLoginListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, String tag, String lang) {
        super(cloud, listener, new IvyHttpReceiveHandler(listener), "title", "tag", tag, "lang", lang);
    }
}
