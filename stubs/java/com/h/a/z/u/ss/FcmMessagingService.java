// Stand-in for Firebase push, which is not had here: starting it is only logged.
package com.h.a.z.u.ss;

import android.app.Activity;

import com.h.a.z.u.u.PluginUtils;

public class FcmMessagingService {

	public static void createService(Activity activity) {
		PluginUtils.println("push service not available : " + activity);
	}
}
