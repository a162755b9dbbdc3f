/*
 * Enums for the ad format and screen position that Facade.showAd takes.
 */
package com.h.a.z.u.ad;

public interface IAd {

	enum AD_MODE {
		BANNER, FULL, VIDEO
	}

	enum AD_POS {
		TOP, BOTTOM, CENTER
	}
}
