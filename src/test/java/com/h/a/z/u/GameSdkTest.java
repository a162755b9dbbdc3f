/*
 * Robolectric tests that drive IvyCloud and Facade against a local CloudServer, covering sign-in,
 * leaderboards, mail, notices, sales pop-ups, user data, codes, start-up queuing, offline and
 * unreachable-server errors, ads, notifications and Facebook answers. Before each test, setUp
 * starts a fresh server, points PluginConfig.CLOUD_API_URL at it, clears the ready flag and login
 * uid, and builds MainActivity. Answer turns each kind of asynchronous callback into a string plus
 * a latch, and ask() sends one call and blocks for that string. tearDown stops the server after
 * each test.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.game.plugin.sdk.cloud.config.PluginConfig;
import com.game.plugin.sdk.cloud.util.CommonUtil;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.fb.Facebook4Unity;
import com.ivy.demo.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import stub.CloudServer;
import unnamed.AdCallbackHolder;
import unnamed.AdToastListener;
import unnamed.FacebookShareListener;
import unnamed.FreeCoinResultListener;
import unnamed.FreeCoinToastListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {

	/**
	 * Taken from the static Instance() factories; setUp resets the ready flag and login uid on
	 * these objects before each test.
	 */
	final IvyCloud cloud = IvyCloud.Instance();
	final Facade facade = Facade.Instance();
	CloudServer server;
	MainActivity activity;

	/**
	 * One listener for every callback shape, so ask() can take any cloud call: data arrives as is,
	 * a failure as "failure " plus the error, a verification as "true" or "false", and a submit
	 * result as its enum name, such as "SUCCESS".
	 */
	static class Answer implements IMyCloud.OnDataLoadedListener, IMyCloud.OnVerifiedListener, IMyCloud.OnSubmitListener {
		final CountDownLatch done = new CountDownLatch(1);
		/**
		 * volatile because the callback may run on a different thread from the one waiting in
		 * get().
		 */
		volatile String value;

		void set(String answer) {
			value = answer;
			// Only the first countDown releases get(); a later callback still overwrites value, so
			// get() can return a later answer.
			done.countDown();
		}

		public void onSuccess(String result) {
			set(result);
		}

		public void onFailure(String error) {
			set("failure " + error);
		}

		public void onVerified(boolean verified) {
			set("" + verified);
		}

		public void onResult(IMyCloud.SUBMIT_RESULT result) {
			set(result.name());
		}

		String get() throws InterruptedException {
			// Fails the test with "no answer" when no callback comes within ten seconds, instead
			// of hanging.
			assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
			return value;
		}
	}

	interface Call {
		void send(Answer answer);
	}

	/**
	 * A fresh Answer per call keeps the answers of different calls apart.
	 */
	static String ask(Call call) throws InterruptedException {
		Answer answer = new Answer();
		call.send(answer);
		return answer.get();
	}

	static JSONObject json(Call call) throws Exception {
		return new JSONObject(ask(call));
	}

	@Before
	public void setUp() throws Exception {
		server = new CloudServer(0);
		PluginConfig.CLOUD_API_URL = server.url();
		facade.ready = false;
		// With no uid stored, the first call in a test has to sign in anew, which the notice test
		// checks with assertNull.
		IvyCloud.setLoginUid(cloud, null);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Returns the uid the server answers for this device id; the same device is expected to get
	 * the same uid back.
	 */
	String signIn(String device) throws Exception {
		return ask(a -> cloud.signInCloud(device, a));
	}

	/**
	 * Also checks that getUID reports the last sign-in and getAppID equals
	 * PluginConfig.CONF_APPID.
	 */
	@Test
	public void signInAnswersOneUidPerDevice() throws Exception {
		String uid = signIn("device-1");
		assertEquals(uid, signIn("device-1"));
		assertEquals(uid, cloud.getUID());
		assertEquals(PluginConfig.CONF_APPID, cloud.getAppID());
	}

	/**
	 * Two devices submit 10 and 30 to "weekly", and the boards must list the 30 first; each
	 * fetched board must also equal the copy cached under ".IVY.LEADBOARD.weekly".
	 */
	@Test
	public void submittedScoresMakeTheLeaderboardsBestFirst() throws Exception {
		String low = signIn("device-low");
		cloud.submitScore("weekly", 10);
		String high = signIn("device-high");
		assertEquals("SUCCESS", ask(a -> cloud.submitScore("weekly", 30, "level 3", a)));
		JSONArray rows = new JSONArray();
		// The quick submit of 10 gives no signal of when it lands, so the board is polled up to 50
		// times, 100 ms apart, until both rows appear.
		for (int i = 0; i < 50 && rows.length() < 2; i++) {
			Thread.sleep(100);
			String board = ask(a -> cloud.requestLeaderBoardsData("weekly", 0, 10, a));
			assertEquals(board, PluginConfig.getDB(".IVY.LEADBOARD.weekly", ""));
			rows = new JSONObject(board).getJSONArray("weekly");
		}
		assertEquals(high, rows.getJSONObject(0).getString("uid"));
		assertEquals(low, rows.getJSONObject(1).getString("uid"));
		JSONObject all = json(a -> cloud.requestAllLeaderBoardsData(0, 1, a));
		assertEquals(high, all.getJSONArray("weekly").getJSONObject(0).getString("uid"));
		assertEquals(0, all.getJSONArray("stars").length());
		// Refresh is switched off and the cached weekly board blanked before the previous-week
		// request, whose expected answer is an empty weekly list.
		IvyCloud.setNeedRefresh(cloud, false);
		PluginConfig.putDB(".IVY.LEADBOARD.weekly", "");
		assertEquals("{\"weekly\":[]}", ask(a -> cloud.requestPreWeekLeaderBoardsData("weekly", 0, 10, a)));
		// Two rows, one per signed-in device.
		assertEquals(2, json(a -> cloud.requestLeaderBoardsCount("weekly", a)).getInt("count"));
		assertEquals("{\"weekly\":\"每周最佳\"}", ask(a -> cloud.requestLeaderBoardsTitle("weekly", "zh", a)));
		assertEquals("Most stars", json(a -> cloud.requestAllLeaderBoardsTitles("en", a)).getString("stars"));
	}

	/**
	 * The first hasNewMail answer is true; listing the mails turns it false, and mail 1 verifies
	 * true the first time and false after.
	 */
	@Test
	public void mailIsNewUntilListedAndTakenOnce() throws Exception {
		assertEquals("true", ask(cloud::requestHasNewMail));
		assertEquals(2, json(a -> cloud.requestMail(0, 10, a)).getJSONArray("mails").length());
		assertEquals("false", ask(cloud::requestHasNewMail));
		assertEquals("true", ask(a -> cloud.verifyMail(1, a)));
		assertEquals("false", ask(a -> cloud.verifyMail(1, a)));
	}

	/**
	 * No uid before the first notice call and one after it shows that the notice request signs in
	 * by itself.
	 */
	@Test
	public void noticeSignsInFirstThenExtraAndTime() throws Exception {
		assertNull(IvyCloud.getLoginUid(cloud));
		assertTrue(json(cloud::requestNotice).getString("notice").startsWith("Server maintenance"));
		assertNotNull(IvyCloud.getLoginUid(cloud));
		assertEquals("{\"bonus\":2}", ask(a -> cloud.requestExtra(1, a)));
		assertEquals("{\"event\":\"spring\"}", ask(a -> cloud.requestExtra(0, "event", a)));
		// The server time may differ from the local clock by up to 60000 ms (one minute).
		assertEquals(System.currentTimeMillis(), json(cloud::requestMSecTime).getLong("time"), 60000);
	}

	/**
	 * Without the image flag only the default-language text is checked; with zh and the flag, the
	 * image is downloaded, shown 64 pixels wide, and a click on it hides the window and reports
	 * the sales_0 cache path.
	 */
	@Test
	public void salesPopUpShowsTheImageAndReportsTheClick() throws Exception {
		assertEquals("Starter pack -50%", json(a -> cloud.requestSales(0, false, a)).getString("text"));
		List<String> clicks = new ArrayList<>();
		cloud.setOnSalesClick(clicks::add);
		assertEquals("新手礼包五折", json(a -> cloud.requestSales(0, IMyCloud.LANG_CODE.zh, true, a)).getString("text"));
		// Runs the work queued on the main looper; the window checks below depend on it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(64, IvyCloud.getWindowParams(cloud).width);
		// Child 0 is the ImageView added by ShowImageTask, so this click goes to
		// ShowImageTask.onClick.
		IvyCloud.getFloatLayout(cloud).getChildAt(0).performClick();
		assertTrue(clicks.get(0).endsWith("sales_0"));
		assertNull(IvyCloud.getFloatLayout(cloud));
	}

	/**
	 * saveUserData with false stores the text as sent, while the two-argument form stores what
	 * CommonUtil.compress returns, and requestUserData(false, ...) hands that compressed text
	 * back.
	 */
	@Test
	public void nameAndUserDataComeBack() throws Exception {
		assertEquals("SUCCESS", ask(a -> cloud.submitName("Ann", a)));
		assertEquals("Ann", json(cloud::requestName).getString("name"));
		assertEquals("SUCCESS", ask(a -> cloud.saveUserData("level=3", false, a)));
		assertEquals("level=3", json(cloud::requestUserData).getString("data"));
		assertEquals("SUCCESS", ask(a -> cloud.saveUserData("level=4", a)));
		assertEquals(CommonUtil.compress("level=4"), json(a -> cloud.requestUserData(false, a)).getString("data"));
	}

	/**
	 * A code verifies once and then answers false; feedback returns the raw {"status":1} reply.
	 */
	@Test
	public void codesCountOnceAndFeedbackIsKept() throws Exception {
		assertEquals("true", ask(a -> cloud.verifyCode("HELLO", a)));
		assertEquals("false", ask(a -> cloud.verifyCode("HELLO", a)));
		assertEquals("{\"status\":1}", ask(a -> cloud.feedbackCloud(IMyCloud.CONTACT_TYPE.EMAIL, "ann@example.org", "Nice game", a)));
	}

	/**
	 * With ready false, the notice and both show calls wait. Taking the network away and then
	 * running onCreate releases them: the notice fails with 10001, and three "Please connect to
	 * the network!" lines are logged, matching the three held calls.
	 */
	@Test
	public void callsBeforeStartUpWaitAndSignInFirst() throws Exception {
		ShadowLog.clear();
		facade.ready = false;
		Answer notice = new Answer();
		cloud.requestNotice(notice);
		cloud.showLeaderBoards("weekly");
		cloud.showAllLeaderBoards();
		// A count of 1 means the latch has not fired, so the notice is still waiting.
		assertEquals(1, notice.done.getCount());
		// A null active network takes the device offline for the calls that follow.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		facade.onCreate(activity, null);
		assertEquals("failure 10001", notice.get());
		assertEquals(3, logs("PluginUtils").stream().filter("Please connect to the network!"::equals).count());
	}

	/**
	 * Offline, a data call fails with 10001 and a submit with a listener reports FAILURE.
	 */
	@Test
	public void withoutNetworkCallsAnswer10001OrFailure() throws Exception {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("failure 10001", ask(cloud::requestName));
		assertEquals("FAILURE", ask(a -> cloud.submitScore("weekly", 5, "", a)));
	}

	/**
	 * After the server stops, a data call fails with 10002 and a code check answers false.
	 */
	@Test
	public void anUnreachableServerAnswers10002() throws Exception {
		server.stop();
		assertEquals("failure 10002", ask(cloud::requestMSecTime));
		assertEquals("false", ask(a -> cloud.verifyCode("HELLO", a)));
	}


	/**
	 * Returns a lambda that records the activity it receives, so the start-up test can check which
	 * activity reached getGooglService.
	 */
	public static class HostActivity extends MainActivity {
		static Activity initialized;

		public ICloudService getGooglService() {
			return activity -> initialized = activity;
		}
	}

	/**
	 * Collects only the message texts logged under the tag, in order.
	 */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/**
	 * Two jobs queued while not ready must run in order once HostActivity starts with xdata
	 * "testNotif1"; IvyCloud and the service must then hold that activity, and the extra must show
	 * in two toasts.
	 */
	@Test
	public void startUpHandsOnTheActivityAndTheExtraDataThenRunsTheQueueInOrder() {
		facade.ready = false;
		List<String> order = new ArrayList<>();
		facade.runWhenReady(() -> order.add("first"));
		facade.runWhenReady(() -> order.add("second"));
		HostActivity host = Robolectric.buildActivity(HostActivity.class, new Intent().putExtra("xdata", "testNotif1")).setup().get();
		Facade.setCloudService(facade, null);
		assertEquals(Arrays.asList("first", "second"), order);
		assertSame(host, IvyCloud.getActivity(IvyCloud.Instance()));
		assertSame(host, HostActivity.initialized);
		assertTrue(ShadowToast.showedToast("Opened from : testNotif1"));
		assertEquals("Get extra data : testNotif1", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The first three demo buttons: the ad shows and then closes, free coins toast 0, and billing
	 * logs the tracked event and its refusal.
	 */
	@Test
	public void demoButtonsRunTheirJobs() {
		// The first child of the content view is taken as the button container.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Show ad", ((Button) buttons.getChildAt(0)).getText());
		buttons.getChildAt(0).performClick();
		assertTrue(ShadowToast.showedToast("On Ad show!"));
		assertEquals("On Ad closed!", ShadowToast.getTextOfLatestToast());
		buttons.getChildAt(1).performClick();
		assertEquals("You have got 0 free coins.", ShadowToast.getTextOfLatestToast());
		buttons.getChildAt(2).performClick();
		assertTrue(logs("PluginUtils").containsAll(Arrays.asList("trackEvent : DO_BILLING, 1, 0", "billing refused, unpaid : 1, 0, demo")));
	}

	/**
	 * While not ready, the ad, free coin and billing calls show no toast; after onCreate all three
	 * take effect.
	 */
	@Test
	public void adsCoinsAndBillingWaitForStartUp() {
		facade.ready = false;
		facade.setFreeCoinListener(new FreeCoinToastListener(activity));
		facade.showAd(IAd.AD_MODE.VIDEO, IAd.AD_POS.BOTTOM, new AdToastListener(activity));
		facade.showFreeCoin();
		facade.doBilling(2, 1, "gold");
		assertEquals(0, ShadowToast.shownToastCount());
		facade.onCreate(activity, null);
		assertTrue(ShadowToast.showedToast("On Ad closed!"));
		assertEquals("You have got 0 free coins.", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("PluginUtils").contains("billing refused, unpaid : 2, 1, gold"));
	}

	/**
	 * FreeCoinResultListener stays silent for 0 and toasts for 5; AdCallbackHolder calls its
	 * callback once with an empty string.
	 */
	@Test
	public void onlyPositiveCoinsAndClosedAdsAreReported() {
		new FreeCoinResultListener(activity).onResult(0);
		assertEquals(0, ShadowToast.shownToastCount());
		new FreeCoinResultListener(activity).onResult(5);
		assertEquals("Get Free Coins : 5", ShadowToast.getTextOfLatestToast());
		List<String> closed = new ArrayList<>();
		new AdCallbackHolder().showAd(IAd.AD_MODE.FULL, IAd.AD_POS.CENTER, closed::add);
		assertEquals(Arrays.asList(""), closed);
	}

	/**
	 * After 250 ms one notification is posted with the title and an intent carrying "n1" as xdata;
	 * once cleared it comes back within 600 ms, and after cancelSchedule("n1") it does not.
	 */
	@Test
	public void scheduledNotificationRepeatsUntilCancelled() throws Exception {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		facade.scheduleNotifDelay("n1", 10, 500, "Title", "Content", "Ticker");
		Thread.sleep(250);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Title", shadowOf(notification).getContentTitle());
		assertEquals("n1", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("xdata"));
		manager.cancelAll();
		Thread.sleep(600);
		assertEquals(1, shadowOf(manager).size());
		facade.cancelSchedule("n1");
		manager.cancelAll();
		Thread.sleep(600);
		assertEquals(0, shadowOf(manager).size());
	}

	/**
	 * An invite with text succeeds, a share with empty text fails in FacebookHelper, and a null
	 * error still sends a failure with empty text; each answer is logged under UnityPlayer in that
	 * order.
	 */
	@Test
	public void facebookAnswersReachUnity() {
		Facebook4Unity.invite("Play with me");
		Facebook4Unity.share("");
		new FacebookShareListener().onError(null);
		assertEquals(Arrays.asList("GameSDKListener.facebookInvateSuccess : {\"invite\":\"Play with me\"}", "GameSDKListener.facebookShareFailure : empty share",
				"GameSDKListener.facebookShareFailure : "), logs("UnityPlayer"));
	}
}
