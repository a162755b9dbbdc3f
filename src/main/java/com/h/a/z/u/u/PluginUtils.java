/*
 * Empty subclass that makes the inherited println logger reachable from this package.
 */
package com.h.a.z.u.u;

public class PluginUtils extends com.game.plugin.sdk.cloud.util.PluginUtils {
}
