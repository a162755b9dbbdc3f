/*
 * Single shared instance that the host activity starts through onCreate and that then fronts ads,
 * the offer wall, billing, notifications and stored settings. While ready is false, showAd,
 * showFreeCoin and doBilling wrap their arguments in a task and queue it through runWhenReady.
 * onCreate stores the activity, opens PluginConfig's store and runs InitRunnable on the calling
 * thread. It then sets ready and replays the queue in order. getActivity and getContext return
 * null before onCreate.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.game.plugin.sdk.cloud.config.PluginConfig;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.PluginUtils;
import com.h.a.z.u.u.TimerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stub.AdNetwork;
import stub.PaymentAdaptor;
import unnamed.BillingRunnable;
import unnamed.BillingTask;
import unnamed.InitRunnable;
import unnamed.ShowAdTask;
import unnamed.ShowFreeCoinTask;

public class Facade {

	private static final Facade instance = new Facade();
	public boolean ready = false;
	private Activity activity = null;
	private ICloudService cloudService = null;
	private final PaymentAdaptor paymentAdaptor = new PaymentAdaptor();
	private IFreeResultListener freeResultListener = null;
	/**
	 * Work deferred until onCreate; each entry runs once, in the order it was queued, and then the
	 * list is emptied.
	 */
	private final List<ICompleteListener> pendingTasks = new ArrayList<>();

	public interface ICallbackListener {
		void callback(String result);
	}

	public interface ICompleteListener {
		void success();
	}

	public static Facade Instance() {
		return instance;
	}

	public static Activity getActivity() {
		return instance.activity;
	}

	public static Context getContext() {
		return instance.activity;
	}

	public static ICloudService getCloudService(Facade facade) {
		return facade.cloudService;
	}

	public static void setCloudService(Facade facade, ICloudService cloudService) {
		facade.cloudService = cloudService;
	}

	public static PaymentAdaptor getPaymentAdaptor(Facade facade) {
		return facade.paymentAdaptor;
	}

	public static String getLangCode() {
		return Locale.getDefault().getLanguage();
	}

	public void onCreate(Activity activity, ICallbackListener callback) {
		this.activity = activity;
		PluginConfig.init(activity);
		new InitRunnable(this, callback).run();
		// ready is set before the queue is replayed, so a queued task that calls runWhenReady or
		// showAd runs at once instead of adding to the list being iterated.
		ready = true;
		for (ICompleteListener task : pendingTasks) {
			task.success();
		}
		pendingTasks.clear();
	}

	public void runWhenReady(ICompleteListener listener) {
		if (ready) {
			listener.success();
		} else {
			pendingTasks.add(listener);
		}
	}

	/**
	 * Reads a value from the application's manifest meta-data; a missing key, absent meta-data or
	 * any lookup error gives def, and errors are logged.
	 */
	public Object getProperty(String key, Object def) {
		try {
			Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null && metaData.containsKey(key)) {
				return metaData.get(key);
			}
		} catch (Exception e) {
			PluginUtils.println("getProperty : " + e);
		}
		return def;
	}

	/**
	 * Gives one random UUID per install: the first call generates it and stores it under
	 * ".IVY.UUID", and later calls read it back. This needs PluginConfig.init, which onCreate
	 * performs.
	 */
	public String getUniqueIdentifier() {
		String id = PluginConfig.getDB(".IVY.UUID", "");
		if (id.length() < 1) {
			id = UUID.randomUUID().toString();
			PluginConfig.putDB(".IVY.UUID", id);
		}
		return id;
	}

	public void showAd(IAd.AD_MODE mode, IAd.AD_POS pos, IAdListener listener) {
		if (!ready) {
			runWhenReady(new ShowAdTask(this, mode, pos, listener));
			return;
		}
		AdNetwork.show(mode, pos, listener);
	}

	public void setFreeCoinListener(IFreeResultListener listener) {
		freeResultListener = listener;
	}

	public void showFreeCoin() {
		if (!ready) {
			runWhenReady(new ShowFreeCoinTask(this));
			return;
		}
		AdNetwork.showOfferWall(freeResultListener);
	}

	public void doBilling(int billingType, int billingSubtype, String payload) {
		if (!ready) {
			runWhenReady(new BillingTask(this, billingType, billingSubtype, payload));
			return;
		}
		// Billing is posted to the UI thread, so doBilling returns before it runs.
		activity.runOnUiThread(new BillingRunnable(this, billingType, billingSubtype, payload));
	}

	public void trackEvent(String event, String label, Long value) {
		// Only logs the event.
		PluginUtils.println("trackEvent : " + event + ", " + label + ", " + value);
	}

	public void scheduleNotifDelay(String id, long delay, long interval, String title, String content, String ticker) {
		TimerManager.schedule(id, delay, interval, title, content, ticker);
	}

	public void cancelSchedule(String id) {
		TimerManager.cancel(id);
	}

	/**
	 * The "xdata" extra is the id that NotifyTask puts on a tapped notification's intent; it is
	 * null when the launching intent has no such extra.
	 */
	public String getXData() {
		return activity.getIntent().getStringExtra("xdata");
	}
}
