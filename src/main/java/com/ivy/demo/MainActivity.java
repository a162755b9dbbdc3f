/*
 * Demo activity with three buttons that exercise Facade's ad, offer-wall and billing calls.
 * onCreate builds the layout and starts Facade with this activity as its callback. It then queues
 * the notification setup and sets the offer-wall listener.
 */
package com.ivy.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.u.CommonUtil;

import unnamed.AdToastListener;
import unnamed.FreeCoinResultListener;
import unnamed.FreeCoinToastListener;
import unnamed.ScheduleNotifListener;

public class MainActivity extends Activity implements View.OnClickListener, Facade.ICallbackListener {

	final Facade facade = Facade.Instance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (String label : new String[] { "Show ad", "Free coins", "Pay" }) {
			Button button = new Button(this);
			button.setText(label);
			button.setOnClickListener(this);
			layout.addView(button);
		}
		setContentView(layout);
		// Facade.onCreate sets ready before returning, so the runWhenReady call on the next line
		// runs ScheduleNotifListener at once.
		facade.onCreate(this, this);
		facade.runWhenReady(new ScheduleNotifListener(this));
		facade.setFreeCoinListener(new FreeCoinResultListener(this));
	}

	public static Facade getFacade(MainActivity activity) {
		return activity.facade;
	}

	/**
	 * Returns the notification id the app was opened with, or "" when there is none.
	 */
	public String callBack(Context context) {
		String xData = facade.getXData();
		return xData == null ? "" : xData;
	}

	@Override
	public void callback(String result) {
		CommonUtil.Toast("Opened from : " + result);
	}

	@Override
	public void onClick(View view) {
		// Buttons are told apart only by their label text, so these strings must match the labels
		// created in onCreate.
		String label = ((Button) view).getText().toString();
		if (label.equals("Show ad")) {
			facade.showAd(IAd.AD_MODE.FULL, IAd.AD_POS.CENTER, new AdToastListener(this));
		} else if (label.equals("Free coins")) {
			// This replaces the listener set in onCreate for every later offer wall.
			facade.setFreeCoinListener(new FreeCoinToastListener(this));
			facade.showFreeCoin();
		} else {
			facade.doBilling(1, 0, "demo");
		}
	}
}
