package com.h.a.z.u;

import android.app.Activity;

/** Handed in by the host app through a getGooglService() method on its activity. */
public interface ICloudService {
	void init(Activity activity);
}
