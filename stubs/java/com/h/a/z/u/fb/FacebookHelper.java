// Stand-in for the Facebook SDK, which is not had here: a request with text is recorded as the
// result and succeeds; an empty one fails.
package com.h.a.z.u.fb;

import org.json.JSONObject;

public class FacebookHelper {

	public interface IInviteHandler {
		void onSuccess();

		void onError(String message);
	}

	public interface IShareHandler extends IInviteHandler {
	}

	private static String result = null;

	public static void invite(String message, IInviteHandler handler) {
		request("invite", message, handler);
	}

	public static void share(String link, IShareHandler handler) {
		request("share", link, handler);
	}

	static void request(String kind, String text, IInviteHandler handler) {
		if (text == null || text.length() < 1) {
			handler.onError("empty " + kind);
			return;
		}
		result = "{" + JSONObject.quote(kind) + ":" + JSONObject.quote(text) + "}";
		handler.onSuccess();
	}

	public static String getResult() {
		return result;
	}
}
