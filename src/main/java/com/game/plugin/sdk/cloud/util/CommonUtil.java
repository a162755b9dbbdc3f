/*
 * Two helpers: gzip-plus-Base64 packing of a string, and a check for a connected active network.
 */
package com.game.plugin.sdk.cloud.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class CommonUtil {

	/**
	 * Gzips the UTF-8 bytes and returns them as single-line Base64, since NO_WRAP adds no line
	 * breaks; on an IOException the input comes back unchanged.
	 */
	public static String compress(String data) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(bytes);
			gzip.write(data.getBytes("UTF-8"));
			gzip.close();
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (IOException e) {
			return data;
		}
	}

	public static boolean isNetAvailable(Context context) {
		// getActiveNetworkInfo is null when no network is active, which counts as unavailable.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
