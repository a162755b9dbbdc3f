/*
 * Builds a "title" request that has only a lang parameter and no tag, and answers through an
 * IvyHttpReceiveHandler over the listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class AllLeaderBoardsTitlesLoginListener extends LoginRequestListener {
    public AllLeaderBoardsTitlesLoginListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, String lang) {
        super(cloud, listener, new IvyHttpReceiveHandler(listener), "title", "lang", lang);
    }
}
