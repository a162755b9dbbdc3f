/*
 * Sends a string to the named method on the Unity object "GameSDKListener".
 */
package com.h.a.z.u.u;

import com.unity3d.player.UnityPlayer;

public class UnityMassager {

	public static void Send(String method, String message) {
		UnityPlayer.UnitySendMessage("GameSDKListener", method, message);
	}
}
