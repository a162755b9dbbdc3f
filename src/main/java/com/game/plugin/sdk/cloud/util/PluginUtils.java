/*
 * Writes a line to the Android log at info level under the tag "PluginUtils".
 */
package com.game.plugin.sdk.cloud.util;

import android.util.Log;

public class PluginUtils {

	public static void println(String line) {
		Log.i("PluginUtils", line);
	}
}
