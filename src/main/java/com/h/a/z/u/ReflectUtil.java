/*
 * Calls a public method by name and parameter types, and returns null on any failure or for a void
 * method.
 */
package com.h.a.z.u;

public class ReflectUtil {

	public static Object invoke(Object target, String method, Class<?>[] types, Object[] args) {
		try {
			return target.getClass().getMethod(method, types).invoke(target, args);
		} catch (Exception e) {
			return null;
		}
	}
}
