/*
 * Keeps at most one repeating notification timer per id, and each timer fires a NotifyTask with
 * the activity stored by Init.
 */
package com.h.a.z.u.u;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.NotifyTask;

public class TimerManager {

	private static Activity activity = null;
	private static final Map<String, Timer> timers = new HashMap<String, Timer>();

	public static void Init(Activity activity) {
		TimerManager.activity = activity;
	}

	/**
	 * An existing timer for the id is cancelled first, so rescheduling replaces it. The daemon
	 * timer waits delay ms and then repeats every interval ms. Timer rejects a negative delay or
	 * an interval that is not positive.
	 */
	public static synchronized void schedule(String id, long delay, long interval, String title, String content, String ticker) {
		cancel(id);
		Timer timer = new Timer(true);
		timer.schedule(new NotifyTask(activity, id, title, content, ticker), delay, interval);
		timers.put(id, timer);
	}

	public static synchronized void cancel(String id) {
		Timer timer = timers.remove(id);
		if (timer != null) {
			timer.cancel();
		}
	}
}
