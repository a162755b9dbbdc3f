/*
 * Receives the integer result of the offer wall that Facade.showFreeCoin opens.
 */
package com.h.a.z.u.free;

public interface IFreeResultListener {
	void onResult(int n);
}
