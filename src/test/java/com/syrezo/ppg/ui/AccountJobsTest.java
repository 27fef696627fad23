/*
 * End-to-end Robolectric tests for the More screen, sign-in, About, notifications and recommended
 * apps. They run against VendorServer, a local HTTP server. setUp resets that server and clears
 * the preferences. logIn seeds a signed-in user into the server, the LocalDataStore and the
 * preferences. webSignIn plays the browser's part of the OAuth flow: it takes the ticket from the
 * loaded URL, fetches the user-info page, fires the WebView callbacks and calls showSource with
 * the page title. js calls a bridge method directly, as page script would. The tests then check
 * the activities started, the toasts shown and the parameters that server.received recorded for
 * each URL.
 */
package com.syrezo.ppg.ui;

import static com.syrezo.ppg.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.widget.AvatarPreviewDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vendorstub.VendorServer;

/** More/settings, sign in, about, notifications, recommended apps. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	/**
	 * A single server is shared by every test in the class.
	 */
	static final VendorServer server;
	static { server = VendorServer.start(); } // before ApiUrls loads
	Application app;

	@Before
	public void setUp() {
		// Because the server is shared, it is reset and the preferences singleton cleared before
		// each test.
		server.reset();
		app = RuntimeEnvironment.getApplication();
		AppPreferences.getInstance(app).clear();
	}

	/**
	 * The toast follows a network call made off the main thread, so this polls until the latest
	 * toast's text equals the given string resource.
	 */
	static void waitForToast(Context c, int text) throws InterruptedException {
		waitFor(() -> c.getString(text).equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * setup() runs the activity through create, start and resume before it is returned.
	 */
	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * A plain HTTP GET, used to read the same pages the WebView would load, as UTF-8 text.
	 */
	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** What the page's script does: calls a method the host exposes on `local_obj`. */
	static void js(WebView web, String method, String arg) throws Exception {
		Object bridge = shadowOf(web).getJavascriptInterface("local_obj");
		Method m = bridge.getClass().getMethod(method, String.class);
		assertTrue(method + " not exposed to script", m.isAnnotationPresent(JavascriptInterface.class));
		m.setAccessible(true);
		m.invoke(bridge, arg);
	}

	/**
	 * Idling the main looper runs the work posted by the click before the test checks its effects.
	 */
	static void clickOk(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A user signed in on the server and stored as logged in. */
	UserInfo logIn(String nickname, int serverPlatform, int platform) {
		UserInfo user = JsonParser.parseUserInfo(server.signIn(nickname, serverPlatform), platform);
		new LocalDataStore(app).insertUser(user);
		AppPreferences.getInstance(app).setLoginState(true);
		AppPreferences.getInstance(app).setUserUid(String.valueOf(user.getUid()));
		return user;
	}

	/** The browser's part: the oauth page's form sends the ticket and a nickname to the user-info page. */
	static void webSignIn(LoginUI login, String nickname) throws Exception {
		WebView web = login.findViewById(R.id.oauth_web);
		// The login screen loads the oauth URL only after its own request to the server returns,
		// so the test waits for it.
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		String oauth = shadowOf(web).getLastLoadedUrl();
		// The ticket is everything after the first '=': ".../oauth?ticket=abc" gives "abc".
		assertTrue(oauth, oauth.startsWith(server.baseUrl() + "/oauth?ticket="));
		String page = ApiUrls.userInfoUrl + "?ticket=" + oauth.substring(oauth.indexOf('=') + 1)
				+ "&nickname=" + nickname;
		String html = get(page);
		// Adding 7 skips the characters of "<title>". The title carries the text showSource
		// expects, with &quot; turned back into quotes.
		String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"))
				.replace("&quot;", "\"");
		WebViewClient client = web.getWebViewClient();
		// Finishing the user-info page makes the client load a javascript: URL that hands
		// document.title to the bridge, as asserted next.
		client.onPageStarted(web, page, null);
		client.onPageFinished(web, page);
		assertEquals("javascript:window.local_obj.showSource(document.title);", shadowOf(web).getLastLoadedUrl());
		// The WebView calls the bridge on a thread of its own.
		Exception[] failed = new Exception[1];
		// Any exception from the bridge thread is kept in the array and rethrown after join, so it
		// fails the test instead of being lost.
		Thread bridge = new Thread(() -> {
			try {
				js(web, "showSource", title);
			} catch (Exception e) {
				failed[0] = e;
			}
		});
		bridge.start();
		bridge.join();
		if (failed[0] != null) {
			throw failed[0];
		}
		// Idle the main looper so the work the bridge posts back runs before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void moreShowsUserOpensEntriesAndLogsOut() throws Exception {
		logIn("Alice", 2, 2);
		// The favourites list is static, and one entry is seeded so the logout can be seen to
		// empty it.
		FavoritesUI.mFavoListData = new ArrayList<>(List.of(new RecordItem()));
		MoreInfoUI more = start(MoreInfoUI.class, new Intent());
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_user_info).getVisibility());
		assertEquals("Alice", text(more, R.id.more_name));

		more.findViewById(R.id.more_avatar).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AvatarPreviewDialog);
		assertNotEquals(View.VISIBLE, // no avatar: the placeholder without a spinner
				ShadowDialog.getLatestDialog().findViewById(R.id.loading_progress).getVisibility());

		// The HAS_NOTIFY broadcast shows the new-notification badge.
		app.sendBroadcast(new Intent("com.syrezo.action.ppg.HAS_NOTIFY"));
		shadowOf(Looper.getMainLooper()).idle();
		View badge = more.findViewById(R.id.more_has_new);
		assertEquals(View.VISIBLE, badge.getVisibility());
		// Each entry is paired by index with the screen its click must start.
		int[] entries = { R.id.more_notify, R.id.more_help, R.id.more_feedback, R.id.more_about,
				R.id.more_recommended_app };
		Class<?>[] screens = { NotifyUI.class, HelpUI.class, FeedbackUI.class, AboutUI.class, RecommendedAppUI.class };
		for (int i = 0; i < entries.length; i++) {
			more.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		}
		// Opening the notification entry hides the badge and clears the stored flag.
		assertEquals(View.GONE, badge.getVisibility());
		assertFalse(AppPreferences.getInstance(app).isHasNewNotify());

		// The toast appears after the update request has reached updateUrl.
		more.findViewById(R.id.more_update).performClick();
		waitForToast(more, R.string.is_new_version);
		assertNotNull(server.received.get(ApiUrls.updateUrl));

		// Logout asks for confirmation first. OK clears the login flag, the user row and the
		// favourites, and hides the user panel.
		more.findViewById(R.id.more_out_login).performClick();
		clickOk(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(AppPreferences.getInstance(app).isLoginState());
		assertEquals(0, new LocalDataStore(app).getUser().getUid());
		assertTrue(FavoritesUI.mFavoListData.isEmpty());
		assertEquals(View.GONE, more.findViewById(R.id.more_user_info).getVisibility());

		// With no active network, each of these four entries only toasts network_anomaly and
		// starts nothing.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (int id : new int[] { R.id.more_share_app, R.id.more_update, R.id.more_notify, R.id.more_recommended_app }) {
			ShadowToast.reset();
			more.findViewById(id).performClick();
			assertEquals(more.getString(R.string.network_anomaly), ShadowToast.getTextOfLatestToast());
		}
		assertNull(shadowOf(more).getNextStartedActivity());
	}

	@Test
	public void shareTheAppThreeWays() throws Exception {
		UserInfo alice = logIn("Alice", 2, 2);
		MoreInfoUI more = start(MoreInfoUI.class, new Intent());

		// The first share option shares at once, sending the stored user's uid and platform 2.
		more.findViewById(R.id.more_share_app).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photos_shot).performClick();
		waitForToast(more, R.string.dialog_msg_share_success);
		assertEquals(String.valueOf(alice.getUid()), server.received.get(ApiUrls.sharePpgUrl).get("userId"));
		assertEquals("2", server.received.get(ApiUrls.sharePpgUrl).get("platform"));

		more.findViewById(R.id.more_share_app).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photos_lib).performClick();
		clickOk(ShadowAlertDialog.getLatestAlertDialog()); // WeChat is not installed: open its site
		Intent site = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(ApiUrls.weixinUrl, site.getDataString());

		more.findViewById(R.id.more_share_app).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photos_instagram).performClick();
		Intent bind = shadowOf(more).getNextStartedActivity(); // QZone not bound: bind it first
		assertEquals(LoginUI.class.getName(), bind.getComponent().getClassName());
		// Sharing to platform 8 asks LoginUI to bind it while keeping the current user.
		assertEquals(8, bind.getIntExtra("platform_type", 0));
		assertTrue(bind.getBooleanExtra("keep_user", false));
		// The login runs with that intent, and its result goes back to the More screen, which then
		// shares.
		LoginUI login = start(LoginUI.class, bind);
		webSignIn(login, "Alice");
		ShadowToast.reset();
		shadowOf(more).receiveResult(bind, Activity.RESULT_OK, shadowOf(login).getResultIntent());
		waitForToast(more, R.string.dialog_msg_share_success);
		assertEquals("8", server.received.get(ApiUrls.sharePpgUrl).get("platform"));
		// The bind completes, and the stored user now lists both platforms, 2 and 8.
		assertEquals(List.of(2, 8), new LocalDataStore(app).getUser().getBindPlatforms());

		ShadowToast.reset();
		more.findViewById(R.id.more_share_app).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photos_instagram).performClick();
		waitForToast(more, R.string.dialog_msg_share_success); // bound now: shared at once
		assertNull(shadowOf(more).getNextStartedActivity());
	}

	@Test
	public void signInThroughTheOAuthPagesLogsInAndAnswersTheCaller() throws Exception {
		// With nobody signed in, the logout entry opens the platform chooser instead.
		MoreInfoUI more = start(MoreInfoUI.class, new Intent());
		more.findViewById(R.id.more_out_login).performClick();
		Intent choose = shadowOf(more).getNextStartedActivity();
		LoginPlatformActivity chooser = start(LoginPlatformActivity.class, choose);
		chooser.findViewById(R.id.login_sina).performClick();
		Intent loginIntent = shadowOf(chooser).getNextStartedActivity();
		LoginUI login = start(LoginUI.class, loginIntent);
		((CheckBox) login.findViewById(R.id.share_app_check)).setChecked(true);
		// A script dialog on a Sina page: no dialog is shown, but the script must not wait forever.
		WebView web = login.findViewById(R.id.oauth_web);
		// The JsResult has a no-op handler; the chrome client has to cancel it, as checked next.
		JsResult alert = new JsResult(r -> { });
		web.getWebChromeClient().onJsAlert(web, ApiUrls.siteUrl, "Hello", alert);
		assertTrue(shadowOf(alert).wasCancelled());
		webSignIn(login, "Alice");

		// Signing in through Sina is sent to oauthUrl as openplatform 2.
		assertEquals("2", server.received.get(ApiUrls.oauthUrl).get("openplatform"));

		assertTrue(login.isFinishing());
		UserInfo stored = new LocalDataStore(app).getUser();
		assertEquals("Alice", stored.getNickname());
		assertTrue(stored.getBindPlatforms().contains(2));
		assertTrue(AppPreferences.getInstance(app).isLoginState());
		assertEquals(String.valueOf(stored.getUid()), AppPreferences.getInstance(app).getUserUid());
		waitFor(() -> server.received.containsKey(ApiUrls.sharePpgUrl)); // the ticked box shares the app
		assertEquals("1", server.received.get(ApiUrls.sharePpgUrl).get("type"));

		// The result is passed back up the chain: login to chooser, which answers
		// RESULT_CODE_AFTER_LOGIN, then chooser to More, which shows the user's name.
		shadowOf(chooser).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals(MoreInfoUI.RESULT_CODE_AFTER_LOGIN, shadowOf(chooser).getResultCode());
		shadowOf(more).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		assertEquals("Alice", text(more, R.id.more_name));
	}

	@Test
	public void signInFailsOnBadAnswersAndIgnoresStrayBridgeCalls() throws Exception {
		LoginUI noPlatform = start(LoginUI.class, new Intent()); // oauth_url answers without a url
		// The screen gives up and finishes on its own once the oauth request fails.
		waitFor(noPlatform::isFinishing);
		assertEquals(noPlatform.getString(R.string.toast_login_failed), ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// Platform 8 gets a real oauth URL, so the WebView has a page loaded.
		LoginUI login = start(LoginUI.class, new Intent().putExtra("platform_type", 8));
		WebView web = login.findViewById(R.id.oauth_web);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		js(web, "showSource", server.signIn("Mallory", 8)); // not from the user-info page
		// The bridge ignores showSource while the current page is not the user-info page, so
		// nobody is logged in.
		assertFalse(login.isFinishing());
		assertFalse(AppPreferences.getInstance(app).isLoginState());
		// Starting the login-error page ends the login with the failure toast and no result
		// intent.
		web.getWebViewClient().onPageStarted(web, ApiUrls.loginErrorUrl, null);
		assertTrue(login.isFinishing());
		assertEquals(login.getString(R.string.toast_login_failed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getResultIntent());
	}

	@Test
	public void aboutShowsVersionAndFollowsAfterBindingSina() throws Exception {
		// The user is both stored and signed in on the server as platform 8, so Sina (2) is not
		// bound.
		UserInfo carol = logIn("Carol", 8, 8);
		AboutUI about = start(AboutUI.class, new Intent());
		// The version name "1.0" is formatted into the about_version string.
		assertEquals(about.getString(R.string.about_version, "1.0"), text(about, R.id.about_version_name));

		// Following needs Sina, so the click starts LoginUI with platform 2.
		about.findViewById(R.id.follow_from_sina).performClick();
		Intent loginIntent = shadowOf(about).getNextStartedActivity();
		assertEquals(2, loginIntent.getIntExtra("platform_type", 0));
		LoginUI login = start(LoginUI.class, loginIntent);
		webSignIn(login, "Carol"); // keep_user: Sina is bound, the stored user stays
		// keep_user leaves the stored user on platform 8 after binding Sina.
		assertEquals(8, new LocalDataStore(app).getUser().getPlatform());
		shadowOf(about).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
		waitForToast(about, R.string.follow_syrezo_successed);
		// The follow request carries the stored user's uid and platform 2.
		assertEquals(String.valueOf(carol.getUid()), server.received.get(ApiUrls.attentionUrl).get("userId"));
		assertEquals("2", server.received.get(ApiUrls.attentionUrl).get("platform"));
	}

	@Test
	public void followAgainAndUnboundSinaAnswers() throws Exception {
		logIn("Dan", 2, 2);
		AboutUI about = start(AboutUI.class, new Intent());
		// The first follow gives the success toast; the second gives the already-followed toast.
		about.findViewById(R.id.follow_from_sina).performClick();
		waitForToast(about, R.string.follow_syrezo_successed);
		about.findViewById(R.id.follow_from_sina).performClick();
		waitForToast(about, R.string.follow_syrezo_is_successed);

		new LocalDataStore(app).clearUsers();
		logIn("Erin", 8, 2); // stored as Sina, but the server has no Sina binding
		AboutUI unbound = start(AboutUI.class, new Intent());
		unbound.findViewById(R.id.follow_from_sina).performClick();
		// The current dialog is noted so the test can wait for the new one that appears after the
		// server answers.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		// Confirming the dialog starts LoginUI to bind Sina while keeping the stored user.
		clickOk(ShadowAlertDialog.getLatestAlertDialog());
		Intent rebind = shadowOf(unbound).getNextStartedActivity();
		assertEquals(LoginUI.class.getName(), rebind.getComponent().getClassName());
		assertTrue(rebind.getBooleanExtra("keep_user", false));
	}

	@Test
	public void notificationsPageStoresTheLastOpenTime() throws Exception {
		// One notification is stored on the server with time 1700000000000 ms.
		server.addNotify(1700000000000L, "New brands added");
		NotifyUI notify = start(NotifyUI.class, new Intent());
		WebView web = notify.findViewById(R.id.webView_notify);
		assertEquals(ApiUrls.listNotifyUrl, shadowOf(web).getLastLoadedUrl());
		String page = get(ApiUrls.listNotifyUrl);
		// Finishing the page makes the client read getTime() through the bridge.
		web.getWebViewClient().onPageFinished(web, ApiUrls.listNotifyUrl);
		assertEquals("javascript:window.local_obj.showSource(getTime());", shadowOf(web).getLastLoadedUrl());
		// The string that the page's getTime() returns is pulled out of its source and passed on,
		// just as the script would.
		Matcher time = Pattern.compile("getTime\\(\\)\\{return \"([^\"]*)\"").matcher(page);
		assertTrue(time.find());
		js(web, "showSource", time.group(1));
		// That value is stored as the time the notifications were last opened.
		assertEquals(1700000000000L, AppPreferences.getInstance(app).getLastOpenNotifyTime());
	}

	@Test
	public void recommendedAppsPageOpensItsLinks() throws Exception {
		// The server is given a latest version before the market page is fetched.
		server.setLatestVersion("9.0", "Faster", new byte[] { 1 });
		RecommendedAppUI apps = start(RecommendedAppUI.class, new Intent());
		WebView web = apps.findViewById(R.id.webView_recommended_app);
		assertEquals(ApiUrls.marketUrl, shadowOf(web).getLastLoadedUrl());
		// Each local_obj.method('arg') call found in the page is invoked, and each must start
		// ACTION_VIEW with arg as its data.
		Matcher link = Pattern.compile("local_obj\\.(\\w+)\\('([^']*)'\\)").matcher(get(ApiUrls.marketUrl));
		List<String> opened = new ArrayList<>();
		while (link.find()) {
			js(web, link.group(1), link.group(2));
			Intent view = shadowOf(apps).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(link.group(2), view.getDataString());
			opened.add(link.group(1));
		}
		// The page holds exactly two links, download then startMarket, in page order.
		assertEquals(List.of("download", "startMarket"), opened);

		shadowOf(app).checkActivities(true); // no app on the device takes the link
		// With no activity to take the market link, nothing is started.
		js(web, "startMarket", "market://details?id=com.syrezo.ppg");
		assertNull(shadowOf(apps).getNextStartedActivity());
	}
}
