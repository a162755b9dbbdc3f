/*
 * Holds a single public flag that any code can read or change at runtime.
 */
package com.h.a.z.u.df;

public class PluginConfig {
	public static boolean HAS_GOOGLE_SERVICE = true;
}
