/*
 * Base for cloud requests that are sent when onSuccess is called. Each subclass supplies an action
 * name, a handler for the reply and extra key-value pairs, and the request is always posted to
 * PluginConfig.CLOUD_API_URL.
 */
package unnamed;

import com.game.plugin.sdk.cloud.config.PluginConfig;
import com.game.plugin.sdk.cloud.util.HttpHelper;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

/** Holds a request that waits for sign-in, and sends it with the new login uid through its handler. */
abstract class LoginRequestListener implements IMyCloud.OnDataLoadedListener {
    final IvyCloud cloud;
    final IMyCloud.OnDataLoadedListener listener;
    final HttpHelper.IReceiveListener handler;
    final String action;
    final String[] keyValues;

    LoginRequestListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, HttpHelper.IReceiveListener handler, String action, String... keyValues) {
        this.cloud = cloud;
        this.listener = listener;
        this.handler = handler;
        this.action = action;
        this.keyValues = keyValues;
    }

    @Override
    public void onSuccess(String result) {
        // The first eight entries form four fixed pairs: version, action, appid and uid. The
        // subclass pairs follow them. "name" with no extras gives eight entries; "count" with a
        // tag gives ten.
        String[] request = new String[8 + keyValues.length];
        // The uid is read when onSuccess runs, not when the listener is built.
        System.arraycopy(new String[]{"v", "1", "a", action, "appid", cloud.getAppID(), "uid", IvyCloud.getLoginUid(cloud)}, 0, request, 0, 8);
        System.arraycopy(keyValues, 0, request, 8, keyValues.length);
        HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, handler, request);
    }

    @Override
    public void onFailure(String error) {
        // Failures go to the caller's listener when there is one, and otherwise to the reply
        // handler.
        if (listener != null) {
            listener.onFailure(error);
        } else {
            handler.onFailure(error);
        }
    }
}
