/*
 * Keeps plugin settings and a persistent key-value store backed by the private SharedPreferences
 * file ".SDK.CLOUD". init must run before any getDB or putDB call, because db stays null until
 * then, and hasInit reports whether it has.
 */
package com.game.plugin.sdk.cloud.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PluginConfig {

	/** The cloud server; a setting that names this machine by default. */
	public static String CLOUD_API_URL = "http://localhost:8080/cloud";
	public static final String CONF_APPID = "10000";
	private static SharedPreferences db = null;

	public static void init(Context context) {
		db = context.getSharedPreferences(".SDK.CLOUD", Context.MODE_PRIVATE);
	}

	public static boolean hasInit() {
		return db != null;
	}

	public static long getDB(String key, long def) {
		return db.getLong(key, def);
	}

	public static String getDB(String key, String def) {
		return db.getString(key, def);
	}

	public static void putDB(String key, long value) {
		// commit writes to disk before returning, so a read right after this call sees the new
		// value.
		db.edit().putLong(key, value).commit();
	}

	public static void putDB(String key, String value) {
		db.edit().putString(key, value).commit();
	}
}
