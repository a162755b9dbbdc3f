/*
 * Sends a "notice" request when onSuccess is called and answers through an IvyHttpReceiveHandler;
 * failures follow the base class.
 */
package unnamed;

import com.game.plugin.sdk.cloud.config.PluginConfig;
import com.game.plugin.sdk.cloud.util.HttpHelper;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;

public class NoticeLoginListener extends LoginRequestListener {
    public NoticeLoginListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        super(cloud, listener, new IvyHttpReceiveHandler(listener), "notice");
    }

    @Override
    public void onSuccess(String result) {
        // The notice request carries no uid.
        HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, handler, new String[]{"v", "1", "a", "notice", "appid", cloud.getAppID()});
    }
}
