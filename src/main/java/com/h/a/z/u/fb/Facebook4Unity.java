/*
 * Static entry points that pass invites and shares to FacebookHelper with fixed listeners, and
 * read back the helper's stored result.
 */
package com.h.a.z.u.fb;

import unnamed.FacebookInviteListener;
import unnamed.FacebookShareListener;

public class Facebook4Unity {

	public static void invite(String message) {
		FacebookHelper.invite(message, new FacebookInviteListener());
	}

	public static void share(String link) {
		FacebookHelper.share(link, new FacebookShareListener());
	}

	public static String getResult() {
		return FacebookHelper.getResult();
	}
}
