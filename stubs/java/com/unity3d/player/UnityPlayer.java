// Stand-in for the Unity engine, which is not had here: a message to the scene is only logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + " : " + message);
	}
}
