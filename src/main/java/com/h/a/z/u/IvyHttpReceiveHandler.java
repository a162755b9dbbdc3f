/*
 * Adapts HttpHelper replies to an OnDataLoadedListener: any failure reaches it as code 10002, and
 * a reply body is passed on as trimmed text.
 */
package com.h.a.z.u;

import com.game.plugin.sdk.cloud.util.HttpHelper;

/**
* HttpHelper 网络处理器
* @see com.game.plugin.sdk.cloud.util.HttpHelper.IReceiveListener
*/
public class IvyHttpReceiveHandler implements HttpHelper.IReceiveListener {

	private IMyCloud.OnDataLoadedListener listener = null;

	public IvyHttpReceiveHandler(IMyCloud.OnDataLoadedListener listener) {
		this.listener = listener;
	}

	public void onFailure(final String error) {
		if (listener != null) {
			listener.onFailure("10002");
		}
	}

	public void onSuccess(byte[] response) throws Exception {
		String result = "";
		// A null or empty body yields an empty string, not null.
		if (response != null && response.length > 0) {
			result = new String(response).trim();
		}
		if (listener != null) {
			listener.onSuccess(result);
		}
	}
}
