/*
 * Client for a game cloud service covering sign-in, leaderboards, user data, mail, notices, sales,
 * feedback and verification codes. Each request goes out as a key/value string array to
 * PluginConfig.CLOUD_API_URL through HttpHelper.makeRequest. Most public requests pass the same
 * gates in order. While the Facade is not ready, the call hands a Pending task carrying its
 * arguments to facade.runWhenReady and returns. Next, checkReady must pass or the listener gets
 * failure code 10001. Last, ensureLogin must find a loginUid; otherwise it starts signInCloud and
 * nothing is sent on this call. One eager instance holds the activity, the identifiers, the
 * leaderboard refresh flag and the overlay state that outside callback classes reach through the
 * static accessors, and onCreate must run before any request can pass checkReady.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.game.plugin.sdk.cloud.config.PluginConfig;
import com.game.plugin.sdk.cloud.util.CommonUtil;
import com.game.plugin.sdk.cloud.util.HttpHelper;
import com.game.plugin.sdk.cloud.util.PluginUtils;

import java.io.File;
import java.util.Timer;

import org.json.JSONObject;

import unnamed.EnsureLoginListener;
import unnamed.SubmitScoreLoginListener;
import unnamed.PendingLeaderBoardsDataTask;
import unnamed.LeaderBoardsDataCacheListener;
import unnamed.LeaderBoardsDataLoginListener;
import unnamed.PendingPreWeekLeaderBoardsDataTask;
import unnamed.PreWeekLeaderBoardsDataCacheListener;
import unnamed.PreWeekLeaderBoardsDataLoginListener;
import unnamed.PendingAllLeaderBoardsDataTask;
import unnamed.AllLeaderBoardsDataLoginListener;
import unnamed.PendingLeaderBoardsCountTask;
import unnamed.PendingSignInTask;
import unnamed.LeaderBoardsCountLoginListener;
import unnamed.PendingLeaderBoardsTitleTask;
import unnamed.LeaderBoardsTitleLoginListener;
import unnamed.PendingAllLeaderBoardsTitlesTask;
import unnamed.AllLeaderBoardsTitlesLoginListener;
import unnamed.PendingFeedbackTask;
import unnamed.FeedbackLoginListener;
import unnamed.PendingMailTask;
import unnamed.MailResponseHandler;
import unnamed.MailLoginListener;
import unnamed.SignInResponseHandler;
import unnamed.PendingHasNewMailTask;
import unnamed.HasNewMailResponseHandler;
import unnamed.HasNewMailLoginListener;
import unnamed.PendingVerifyMailTask;
import unnamed.VerifyMailResponseHandler;
import unnamed.VerifyMailLoginListener;
import unnamed.PendingNoticeTask;
import unnamed.NoticeLoginListener;
import unnamed.ShowImageTask;
import unnamed.PendingSalesTask;
import unnamed.PendingShowLeaderBoardsTask;
import unnamed.SalesResponseHandler;
import unnamed.PendingMSecTimeTask;
import unnamed.PendingExtraTask;
import unnamed.PendingExtraByKeyTask;
import unnamed.PendingNameRequestTask;
import unnamed.NameRequestLoginListener;
import unnamed.PendingSubmitNameTask;
import unnamed.SubmitNameResponseHandler;
import unnamed.SubmitNameLoginListener;
import unnamed.PendingUserDataTask;
import unnamed.PendingShowAllLeaderBoardsTask;
import unnamed.UserDataLoginListener;
import unnamed.PendingSaveUserDataTask;
import unnamed.SaveUserDataResponseHandler;
import unnamed.SaveUserDataLoginListener;
import unnamed.PendingVerifyCodeTask;
import unnamed.VerifyCodeResponseHandler;
import unnamed.VerifyCodeLoginListener;
import unnamed.PendingQuickSubmitScoreTask;
import unnamed.QuickSubmitScoreLoginListener;
import unnamed.PendingSubmitScoreTask;
import unnamed.SubmitScoreResponseHandler;

public class IvyCloud implements IMyCloud {

	/**
	 * Created eagerly at class load; the private constructor leaves Instance() as the only way to
	 * get it, so all state below is shared process-wide.
	 */
	private static final IvyCloud instance = new IvyCloud();
	/**
	 * Read once when the singleton is built; its ready flag decides whether each call runs now or
	 * is queued through runWhenReady.
	 */
	private final Facade facade = Facade.Instance();
	private Activity activity;
	/**
	 * Identifier sent under the unicode key when signing in; ensureLogin fills it from
	 * facade.getUniqueIdentifier() when no caller has supplied one.
	 */
	private String uid = null;

	private IvyCloud() {

	}

	public static IvyCloud Instance() {
		return instance;
	}

	/**
	 * signInCloud sets this only while it is still null, so the first sign-in listener stays
	 * stored across later sign-ins unless setDataListener replaces it.
	 */
	private IMyCloud.OnDataLoadedListener dataListener = null;
	/**
	 * The overlay layout, its two parameter sets and the timer are never used by this class's own
	 * methods; within this class, the static accessors below are the only code that reads or
	 * writes them.
	 */
	private RelativeLayout floatLayout = null;
	private WindowManager.LayoutParams windowParams = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private Timer timer = null;
	/**
	 * Stored by setOnSalesClick and exposed through getSalesClickListener; nothing in this class
	 * invokes it.
	 */
	private Facade.ICallbackListener salesClickListener = null;
	/**
	 * Cached by getAppID on first use.
	 */
	private String appId = null;
	/**
	 * Server-side user id. While it is null, every login-gated request starts a sign-in instead of
	 * sending; signInCloud clears it and setLoginUid stores it.
	 */
	private String loginUid = null;
	private SharedPreferences preferences = null;
	/**
	 * Starts true so the first leaderboard request always fetches; it is forced true again after
	 * ten minutes, or when no cached board exists for the tag.
	 */
	private boolean needRefresh = true;

	/**
	 * Created lazily and then kept; returns null until onCreate has supplied an activity, and the
	 * mail-version helpers absorb that null through their catch blocks.
	 */
	private SharedPreferences getPreferences() {
		if (preferences == null && activity != null) {
			preferences = activity.getSharedPreferences(".SDK.HLC", Activity.MODE_PRIVATE);
		}
		return preferences;
	}

	// Static accessors used by the callback classes outside this package
	public static WindowManager.LayoutParams setWindowParams(IvyCloud cloud, WindowManager.LayoutParams params) {
		cloud.windowParams = params;
		return params;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static RelativeLayout.LayoutParams setLayoutParams(IvyCloud cloud, RelativeLayout.LayoutParams params) {
		cloud.layoutParams = params;
		return params;
	}

	public static RelativeLayout setFloatLayout(IvyCloud cloud, RelativeLayout layout) {
		cloud.floatLayout = layout;
		return layout;
	}

	public static IMyCloud.OnDataLoadedListener getDataListener(IvyCloud cloud) {
		return cloud.dataListener;
	}

	public static IMyCloud.OnDataLoadedListener setDataListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
		cloud.dataListener = listener;
		return listener;
	}

	public static String setLoginUid(IvyCloud cloud, String loginUid) {
		cloud.loginUid = loginUid;
		return loginUid;
	}

	public static Timer setTimer(IvyCloud cloud, Timer timer) {
		cloud.timer = timer;
		return timer;
	}

	/**
	 * Routes to the private showImage, which keeps the null-activity, file-existence and UI-thread
	 * handling in one place.
	 */
	public static void displayImage(IvyCloud cloud, Activity activity, int w, int h, int gravity, int seconds, String path) {
		cloud.showImage(activity, w, h, gravity, seconds, path);
	}

	public static boolean setNeedRefresh(IvyCloud cloud, boolean needRefresh) {
		cloud.needRefresh = needRefresh;
		return needRefresh;
	}

	public static String getLoginUid(IvyCloud cloud) {
		return cloud.loginUid;
	}

	/**
	 * Returns the input string when its v field was stored, or {} when parsing or saving failed.
	 */
	public static String storeMailVersion(IvyCloud cloud, String str) {
		return cloud.cacheMailVersion(str);
	}

	/**
	 * Yields 0 when nothing is stored or when preferences are not yet available.
	 */
	public static int readMailVersion(IvyCloud cloud) {
		return cloud.getMailVersion();
	}

	public static RelativeLayout getFloatLayout(IvyCloud cloud) {
		return cloud.floatLayout;
	}

	public static WindowManager.LayoutParams getWindowParams(IvyCloud cloud) {
		return cloud.windowParams;
	}

	public static RelativeLayout.LayoutParams getLayoutParams(IvyCloud cloud) {
		return cloud.layoutParams;
	}

	public static Timer getTimer(IvyCloud cloud) {
		return cloud.timer;
	}

	public static Facade.ICallbackListener getSalesClickListener(IvyCloud cloud) {
		return cloud.salesClickListener;
	}

	public static Activity getActivity(IvyCloud cloud) {
		return cloud.activity;
	}

	/**
	 * Sends the contact type as its toString value, together with the contact and message text. A
	 * failure before sending reports 10001; a failed HTTP call reports 10002 through
	 * IvyHttpReceiveHandler.
	 */
	public void feedbackCloud(CONTACT_TYPE type, String contact, String data, IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingFeedbackTask(this, type, contact, data, listener));
			return;
		}

		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		// When not signed in, FeedbackLoginListener receives the same arguments and this call
		// sends nothing.
		if (ensureLogin(new FeedbackLoginListener(this, listener, type, contact, data))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "feedback", "appid", getAppID(), "uid", loginUid, "type", type.toString(),
					"contact", contact, "data", data });
		}
	}

	/**
	 * The empty-string concatenation turns whatever getProperty returns into a String, a null
	 * becoming "null". The value is cached, so later property changes are not picked up.
	 */
	public String getAppID() {
		if (appId == null) {
			appId = "" + Facade.Instance().getProperty("ivy_cloud_appid", PluginConfig.CONF_APPID);
		}
		return appId;
	}

	/**
	 * When loginUid is null, ensureLogin only starts signInCloud. The value returned is whatever
	 * has been stored by the time that call returns, which may still be null.
	 */
	public String getUID() {
		ensureLogin(null);
		return loginUid;
	}

	/**
	 * Must come first: checkReady rejects every request while activity is null, and preferences
	 * cannot be opened without it.
	 */
	public void onCreate(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Requests ranks from start to end across all boards, with no tag and none of the timestamp or
	 * cache handling used by requestLeaderBoardsData.
	 */
	public void requestAllLeaderBoardsData(int start, int end, OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingAllLeaderBoardsDataTask(this, start, end, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		// start and end go out as decimal strings, for example 0 and 49 become "0" and "49".
		if (ensureLogin(new AllLeaderBoardsDataLoginListener(this, listener, start, end))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "rank", "appid", getAppID(), "uid", loginUid, "start",
					"" + start, "end", "" + end });
		}
	}

	/**
	 * Fetches every board title for the given language; requestLeaderBoardsTitle uses the same
	 * title action with an added tag.
	 */
	public void requestAllLeaderBoardsTitles(String lang, IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingAllLeaderBoardsTitlesTask(this, lang, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		if (ensureLogin(new AllLeaderBoardsTitlesLoginListener(this, listener, lang))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "title", "appid", getAppID(), "uid", loginUid, "lang", lang });
		}

	}

	/**
	 * Needs no sign-in: only the app id and version go out, so the request is sent as soon as
	 * checkReady passes.
	 */
	@Override
	public void requestExtra(int version, OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingExtraTask(this, version, listener));
			return;
		}

		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "extra", "appid", getAppID(), "version", "" + version });
	}

	/**
	 * Same as the version-only form, with a key parameter appended.
	 */
	@Override
	public void requestExtra(int version, String key, OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingExtraByKeyTask(this, version, key, listener));
			return;
		}

		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "extra", "appid", getAppID(), "version", "" + version, "key", key });
	}

	/**
	 * Sends the locally stored mail version for the server to compare. Failures before sending
	 * reach the listener as onVerified(false), not as an error code.
	 */
	public void requestHasNewMail(IMyCloud.OnVerifiedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingHasNewMailTask(this, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onVerified(false);
			}
			return;
		}
		// Built before ensureLogin, so the same handler instance goes both to the login listener
		// and to the direct request.
		final HasNewMailResponseHandler dataListener = new HasNewMailResponseHandler(this, listener);
		if (ensureLogin(new HasNewMailLoginListener(this, dataListener, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, dataListener, new String[] { "v", "1", "a", "mail_check_sync", "appid", getAppID(), "uid", loginUid, "version",
									"" + getMailVersion() });
		}
	}

	/**
	 * Counts entries on the board named by title, which is sent under the tag parameter.
	 */
	public void requestLeaderBoardsCount(final String title, IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingLeaderBoardsCountTask(this, title, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		if (ensureLogin(new LeaderBoardsCountLoginListener(this, title, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "count", "appid", getAppID(), "uid", loginUid, "tag", title });
		}
	}

	/**
	 * Fetches a tagged board only when needRefresh holds, and that flag is forced on after a
	 * ten-minute window shared with the previous-week request. The response is wrapped in
	 * LeaderBoardsDataCacheListener, built with the tag and the caller's listener.
	 */
	public void requestLeaderBoardsData(String tag, int start, int end, IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingLeaderBoardsDataTask(this, tag, start, end, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		long now = System.currentTimeMillis();
		// The stored time defaults to 0, so on the very first call delay equals the current time
		// and exceeds the limit. Example: a last fetch at 1,000,000 ms and now at 1,700,000 ms
		// give a delay of 700,000, which is over 600,000, so the board is refreshed.
		long delay = now - PluginConfig.getDB(".IVY.GET.LEADBOARD.TIME", 0L);
		if (delay > 600000) {
			needRefresh = true;
		}
		if (needRefresh) {
			// Written before the request goes out, so the ten-minute window counts from the
			// attempt.
			PluginConfig.putDB(".IVY.GET.LEADBOARD.TIME", now);
			final LeaderBoardsDataCacheListener dataListener = new LeaderBoardsDataCacheListener(this, tag, listener);
			if (ensureLogin(new LeaderBoardsDataLoginListener(this, dataListener, tag, start, end, listener))) {
				HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(dataListener), new String[] { "v", "1", "a", "rank", "appid", getAppID(), "uid", loginUid, "tag", tag,
										"start", "" + start, "end", "" + end });
			}
		} else if (PluginConfig.getDB(".IVY.LEADBOARD." + tag, "").length() < 1) {
			// No cached board exists for this tag. Forcing needRefresh makes the recursive call
			// take the fetch branch, so the recursion goes at most one level deep.
			needRefresh = true;
			requestLeaderBoardsData(tag, start, end, listener);
		}
	}

	/**
	 * Title of one tagged board in the given language.
	 */
	public void requestLeaderBoardsTitle(String tag, String lang, IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingLeaderBoardsTitleTask(this, tag, lang, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		if (ensureLogin(new LeaderBoardsTitleLoginListener(this, listener, tag, lang))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "title", "appid", getAppID(), "uid", loginUid, "tag", tag,
					"lang", lang });
		}
	}

	/**
	 * Server time request; needs no sign-in and carries only the app id.
	 */
	public void requestMSecTime(IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingMSecTimeTask(this, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "msectime", "appid", getAppID() });
	}

	/**
	 * Lists mail from start to end and sends the local mail version; MailResponseHandler is shared
	 * between the login listener and the direct request.
	 */
	public void requestMail(int start, int end, OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingMailTask(this, start, end, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		final MailResponseHandler dataListener = new MailResponseHandler(this, listener);
		if (ensureLogin(new MailLoginListener(this, dataListener, start, end, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, dataListener, new String[] { "v", "1", "a", "mail_list", "appid", getAppID(), "uid", loginUid, "start", "" + start,
																											"end", "" + end, "version", "" + getMailVersion() });
		}
	}

	/**
	 * Reads the player's name; submitName writes it through the same name action with an extra
	 * name parameter.
	 */
	public void requestName(IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingNameRequestTask(this, listener));
			return;
		}

		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		if (ensureLogin(new NameRequestLoginListener(this, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "name", "appid", getAppID(), "uid", loginUid });
		}
	}

	/**
	 * Goes straight from the Facade ready check to ensureLogin; the notice request itself carries
	 * only the app id, without the uid.
	 */
	@Override
	public void requestNotice(final OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingNoticeTask(this, listener));
			return;
		}
		if (ensureLogin(new NoticeLoginListener(this, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "notice", "appid", getAppID() });
		}

	}

	/**
	 * Mirrors requestLeaderBoardsData with the prev_rank action and the PreWeek listeners. It
	 * reads and writes the same timestamp and per-tag cache key, so the time of a fetch by either
	 * method counts for both.
	 */
	public void requestPreWeekLeaderBoardsData(String tag, int start, int end, IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingPreWeekLeaderBoardsDataTask(this, tag, start, end, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		long now = System.currentTimeMillis();
		long delay = now - PluginConfig.getDB(".IVY.GET.LEADBOARD.TIME", 0L);
		if (delay > 600000) {
			needRefresh = true;
		}
		if (needRefresh) {
			PluginConfig.putDB(".IVY.GET.LEADBOARD.TIME", now);
			final PreWeekLeaderBoardsDataCacheListener dataListener = new PreWeekLeaderBoardsDataCacheListener(this, tag, listener);
			if (ensureLogin(new PreWeekLeaderBoardsDataLoginListener(this, dataListener, tag, start, end, listener))) {
				HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(dataListener), new String[] { "v", "1", "a", "prev_rank", "appid", getAppID(), "uid", loginUid, "tag", tag,
										"start", "" + start, "end", "" + end });
			}
		} else if (PluginConfig.getDB(".IVY.LEADBOARD." + tag, "").length() < 1) {
			needRefresh = true;
			requestPreWeekLeaderBoardsData(tag, start, end, listener);
		}
	}

	/**
	 * Needs no sign-in. SalesResponseHandler gets toShowImage and salesId along with the listener,
	 * and the language goes out as code.toString().
	 */
	public void requestSales(final int salesId, final IMyCloud.LANG_CODE code, final boolean toShowImage, final IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingSalesTask(this, salesId, code, toShowImage, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}

		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new SalesResponseHandler(this, listener, toShowImage, salesId), new String[] { "v", "1", "a", "sales", "appid", getAppID(), "lang", code.toString(), "idx",
								"" + salesId });
	}

	/**
	 * The language comes from Facade.getLangCode() through LANG_CODE.parse.
	 */
	public void requestSales(int salesId, boolean toShowImage, IMyCloud.OnDataLoadedListener listener) {
		requestSales(salesId, IMyCloud.LANG_CODE.parse(Facade.getLangCode()), toShowImage, listener);
	}

	/**
	 * Defaults to compressed.
	 */
	public void requestUserData(IMyCloud.OnDataLoadedListener listener) {
		requestUserData(true, listener);
	}

	public void requestUserData(boolean compressed, IMyCloud.OnDataLoadedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingUserDataTask(this, compressed, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		// Loads saved data for the signed-in uid; IvyHttpReceiveHandler passes the reply body to
		// the listener as trimmed text.
		if (ensureLogin(new UserDataLoginListener(this, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IvyHttpReceiveHandler(listener), new String[] { "v", "1", "a", "userdata", "appid", getAppID(), "uid", loginUid });
		}
	}

	/**
	 * Defaults to compressing.
	 */
	public void saveUserData(String data, IMyCloud.OnSubmitListener listener) {
		saveUserData(data, true, listener);
	}

	public void saveUserData(String data, boolean compress, IMyCloud.OnSubmitListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingSaveUserDataTask(this, data, compress, listener));
			return;
		}
		// Null or empty data is dropped without notifying the listener. This check comes after the
		// ready check, so a queued task reaches it only when it runs again.
		if (data == null || data.length() < 1) {
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onResult(SUBMIT_RESULT.FAILURE);
			}
			return;
		}
		String tmpUserData = data;
		// Compressed before the login gate, so the login listener holds the same payload that a
		// direct send would use.
		if (compress) {
			tmpUserData = CommonUtil.compress(tmpUserData);
		}
		final SaveUserDataResponseHandler dataListener = new SaveUserDataResponseHandler(this, listener);
		if (ensureLogin(new SaveUserDataLoginListener(this, dataListener, tmpUserData, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, dataListener, new String[] { "v", "1", "a", "userdata", "appid", getAppID(), "uid", loginUid, "data", tmpUserData });
		}

	}

	/**
	 * Only stores the listener; getSalesClickListener exposes it to the callback classes.
	 */
	@Override
	public void setOnSalesClick(Facade.ICallbackListener listener) {
		salesClickListener = listener;
	}

	public void showAllLeaderBoards() {
		if (!facade.ready) {
			facade.runWhenReady(new PendingShowAllLeaderBoardsTask(this));
			return;
		}
		if (!checkReady()) {
			return;
		}
	}

	public void showLeaderBoards(String tag) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingShowLeaderBoardsTask(this, tag));
			return;
		}
		if (!checkReady()) {
			return;
		}
	}

	/**
	 * Clears loginUid before anything else, so every login-gated request started after this point
	 * signs in again until a new id is stored.
	 */
	public void signInCloud(String uid, OnDataLoadedListener listener) {
		this.uid = uid;
		this.loginUid = null;
		if (!facade.ready) {
			facade.runWhenReady(new PendingSignInTask(this, uid, listener));
			return;
		}
		if (this.dataListener == null) {
			this.dataListener = listener;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onFailure("10001");
			}
			return;
		}
		// The uid goes out under the unicode key, and SignInResponseHandler receives the response.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new SignInResponseHandler(this, listener), new String[] { "v", "1", "a", "uid", "appid", getAppID(), "unicode", uid });
	}

	/**
	 * The response goes through SubmitNameResponseHandler, which is also handed to the login
	 * listener.
	 */
	public void submitName(String name, IMyCloud.OnSubmitListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingSubmitNameTask(this, name, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onResult(SUBMIT_RESULT.FAILURE);
			}
			return;
		}
		final SubmitNameResponseHandler dataListener = new SubmitNameResponseHandler(this, listener);
		if (ensureLogin(new SubmitNameLoginListener(this, dataListener, name, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, dataListener, new String[] { "v", "1", "a", "name", "appid", getAppID(), "uid", loginUid, "name", name });
		}
	}

	/**
	 * Has no checkReady of its own. Once the login gate passes, it calls the full submitScore with
	 * empty info and no listener; that call performs checkReady and finds loginUid already set.
	 */
	public void submitScore(final String title, final long score) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingQuickSubmitScoreTask(this, title, score));
			return;
		}

		if (ensureLogin(new QuickSubmitScoreLoginListener(this, title, score))) {
			submitScore(title, score, "", null);
		}
	}

	/**
	 * The score is sent as decimal text, and data is sent under the info key.
	 */
	public void submitScore(String title, long score, String data, final IMyCloud.OnSubmitListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingSubmitScoreTask(this, title, score, data, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onResult(SUBMIT_RESULT.FAILURE);
			}
			return;
		}
		final SubmitScoreResponseHandler dataListener = new SubmitScoreResponseHandler(this, listener);
		if (ensureLogin(new SubmitScoreLoginListener(this, dataListener, title, score, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, dataListener, new String[] { "v", "1", "a", "submit", "appid", getAppID(), "uid", loginUid, "tag", title, "score", score + "", "info",
					data });
		}
	}

	/**
	 * Failures before sending arrive as onVerified(false); the code travels under the code key.
	 */
	public void verifyCode(String code, IMyCloud.OnVerifiedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingVerifyCodeTask(this, code, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onVerified(false);
			}
			return;
		}
		final VerifyCodeResponseHandler dataListener = new VerifyCodeResponseHandler(this, listener);
		if (ensureLogin(new VerifyCodeLoginListener(this, dataListener, code, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, dataListener, new String[] { "v", "1", "a", "verify", "appid", getAppID(), "uid", loginUid, "code", code });
		}
	}

	/**
	 * Asks for one mail by id under the mid key; VerifyMailResponseHandler handles the response.
	 */
	public void verifyMail(final int mailId, final IMyCloud.OnVerifiedListener listener) {
		if (!facade.ready) {
			facade.runWhenReady(new PendingVerifyMailTask(this, mailId, listener));
			return;
		}
		if (!checkReady()) {
			if (listener != null) {
				listener.onVerified(false);
			}
			return;
		}
		final VerifyMailResponseHandler dataListener = new VerifyMailResponseHandler(this, listener);
		if (ensureLogin(new VerifyMailLoginListener(this, dataListener, mailId, listener))) {
			HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, dataListener, new String[] { "v", "1", "a", "mail_get", "appid", getAppID(), "uid", loginUid, "mid", mailId + "" });
		}
	}

	/**
	 * Shows nothing when the activity is null or no file exists at the path. The view work is posted
	 * to the UI thread.
	 */
	private void showImage(final Activity activity, final int w, final int h, final int gravity, final int seconds, final String path) {
		if (activity != null) {
			File file = new File(path);
			if (file.exists()) {
				activity.runOnUiThread(new ShowImageTask(this, gravity, activity, w, seconds, path, h));
			}
		}
	}

	/**
	 * Returns true only when loginUid is already set. Otherwise it starts signInCloud with the
	 * given listener (null when called from getUID) wrapped in EnsureLoginListener, and returns
	 * false so the caller sends nothing now.
	 */
	private boolean ensureLogin(final IMyCloud.OnDataLoadedListener listener) {
		// A uid given to signInCloud takes precedence; the device identifier is used only when
		// none was given.
		uid = uid == null ? facade.getUniqueIdentifier() : uid;
		if (loginUid == null) {
			signInCloud(uid, new EnsureLoginListener(this, listener));
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Any failure is caught and turns the result into {}: text that is not JSON, no integer v, or
	 * preferences still null before onCreate. Example: {"v":3} stores 3 and returns the input
	 * unchanged.
	 */
	private String cacheMailVersion(String str) {
		try {
			SharedPreferences pref = getPreferences();
			JSONObject json = new JSONObject(str);
			int version = json.getInt("v");
			// commit writes synchronously, so the version is saved before the string is returned.
			pref.edit().putInt("MAIL_VERSION", version).commit();
		} catch (Exception ex) {
			str = "{}";
		}
		return str;
	}

	/**
	 * The activity check comes first because the network check needs the activity as context. Both
	 * failures only log a message; callers turn false into 10001, FAILURE or onVerified(false).
	 */
	private boolean checkReady() {
		if (activity == null || !PluginConfig.hasInit()) {
			PluginUtils.println("Please call IvyCloud.onCreate() first!");
			return false;
		}
		if (!CommonUtil.isNetAvailable(activity)) {
			PluginUtils.println("Please connect to the network!");
			return false;
		}
		return true;
	}

	/**
	 * Set by cacheMailVersion. A missing key or unavailable preferences give 0, which the mail
	 * requests then send as the version.
	 */
	private int getMailVersion() {
		int mailVersion = 0;
		try {
			SharedPreferences pref = getPreferences();
			mailVersion = pref.getInt("MAIL_VERSION", 0);

		} catch (Exception e) {
			mailVersion = 0;
		}
		return mailVersion;
	}

}
