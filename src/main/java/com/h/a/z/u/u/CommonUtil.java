/*
 * Shows a toast by posting a ToastTask to the UI thread of Facade's activity, so Facade.onCreate
 * must have run first; the toast is short unless longTime is set.
 */
package com.h.a.z.u.u;

import com.h.a.z.u.Facade;

import unnamed.ToastTask;

public class CommonUtil {

	public static void Toast(String message) {
		Toast(message, false);
	}

	public static void Toast(String message, boolean longTime) {
		Facade.getActivity().runOnUiThread(new ToastTask(Facade.getActivity(), message, longTime));
	}
}
