/*
 * Saves each successful result under ".IVY.LEADBOARD." plus the tag before forwarding it, so tag
 * "weekly" uses ".IVY.LEADBOARD.weekly". Failures are forwarded without caching.
 */
package unnamed;

import com.game.plugin.sdk.cloud.config.PluginConfig;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class LeaderBoardsDataCacheListener extends EnsureLoginListener {
    final String tag;

    public LeaderBoardsDataCacheListener(IvyCloud cloud, String tag, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, listener);
        this.tag = tag;
    }

    @Override
    public void onSuccess(String result) {
        PluginConfig.putDB(".IVY.LEADBOARD." + tag, result);
        super.onSuccess(result);
    }
}
