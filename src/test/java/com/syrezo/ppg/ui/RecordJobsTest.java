/*
 * Robolectric tests for RecordDetailUI, ShareUI and FavoritesUI, run against the local
 * VendorServer. signIn fetches a user from the server and stores it as the logged-in user. record
 * builds a RecordItem whose detail URL points at the server, and sent reads back the parameters
 * the server last received for a URL. WXAPIFactory's static installed flag and last request are
 * reset before each test, since they are shared by every test in the run. Favourites are seeded
 * over plain HTTP by addFavourite, and list paging is driven by synthetic drags.
 */
package com.syrezo.ppg.ui;

import static com.syrezo.ppg.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vendorstub.VendorServer;

/** Record detail, sharing a record, favourites: each from its screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
	static {
		// Started at class load, so the server is up before any test method runs.
		VendorServer.start();
	}

	private VendorServer server;
	private Application app;

	@Before
	public void setUp() {
		server = VendorServer.start();
		server.reset();
		app = RuntimeEnvironment.getApplication();
		AppPreferences.getInstance(app).clear();
		// These are static fields and would otherwise keep the installed flag and captured request
		// of the previous test.
		WXAPIFactory.wxAppInstalled = false;
		WXAPIFactory.lastRequest = null;
	}

	/** Signs in at the server and stores the user as LoginUI does. */
	private UserInfo signIn(String nickname, int platform) {
		// Platform 2 is the sign-in the tests treat as Sina. A sign-in with 8 for the same
		// nickname is what the QZone binding steps feed back.
		UserInfo user = JsonParser.parseUserInfo(server.signIn(nickname, platform), platform);
		// The user row, login state and uid string are all written here, so the screens treat the
		// user as logged in without going through the login UI.
		new LocalDataStore(app).insertUser(user);
		AppPreferences.getInstance(app).setLoginState(true);
		AppPreferences.getInstance(app).setUserUid(String.valueOf(user.getUid()));
		return user;
	}

	private static Intent userResult(UserInfo user) {
		// "user_info" is the extra key the login screens return the user under. receiveResult
		// feeds this intent to the calling activity.
		return new Intent().putExtra("user_info", user);
	}

	private RecordItem record(String iid) {
		RecordItem r = new RecordItem();
		r.setSerial(iid);
		// The detail URL points at the server's "/item/<iid>" page. The WebView check and the
		// WeChat share check compare against it.
		r.setDetailUrl(server.baseUrl() + "/item/" + iid);
		r.setDescription("Northwind cotton shirt");
		// The price is stored as 129. In the share text it appears as "129.0".
		r.setPrice(129);
		r.setImagePath("http://img.example/p/" + iid + ".jpg");
		return r;
	}

	private <T extends Activity> T start(Class<T> c, Intent intent) {
		// setClass changes the passed intent in place, so its component points at the activity
		// being built.
		return Robolectric.buildActivity(c, intent.setClass(app, c)).setup().get();
	}

	private Map<String, String> sent(String url) {
		// Returns the parameters of the most recent request to the URL. The favourites tests rely
		// on this when pageNo reads 1, then 2, then 1 again.
		return server.received.get(url);
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idling after the click runs the dialog's posted work, such as dismissing it or starting
		// the next screen, before the test checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void recordDetailLoadsPageAddsFavouriteAfterLoginAndSharesToSina() throws Exception {
		RecordItem rec = record("1001");
		RecordDetailUI detail = start(RecordDetailUI.class, new Intent().putExtra("record", rec));
		WebView web = (WebView) detail.findViewById(R.id.web_oauth);
		assertEquals(rec.getDetailUrl(), shadowOf(web).getLastLoadedUrl());
		// Calls onPageFinished by hand, which stands for the page having loaded. The detail screen
		// then makes the WebView visible.
		shadowOf(web).getWebViewClient().onPageFinished(web, rec.getDetailUrl());
		assertEquals(View.VISIBLE, web.getVisibility());

		// Logged out: the favourite waits for the login's user.
		View favo = detail.findViewById(R.id.img_add_favo);
		favo.performClick();
		IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(LoginPlatformActivity.class.getName(), login.intent.getComponent().getClassName());
		// Signs in at the server while the login screen counts as open. The result below hands
		// this user back to the detail screen.
		UserInfo user = signIn("ann", 2);
		shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, userResult(user));
		// The favourite button becomes unclickable once the add has succeeded. The request sent
		// carries this user's uid and the record's serial.
		waitFor(() -> !favo.isClickable());
		assertEquals(String.valueOf(user.getUid()), sent(ApiUrls.addFavoriteUrl).get("uid"));
		assertEquals("1001", sent(ApiUrls.addFavoriteUrl).get("iid"));
		assertEquals(app.getString(R.string.add_favo_success), ShadowToast.getTextOfLatestToast());

		// Signed in through Sina: the share dialog's Sina entry opens ShareUI at once.
		detail.findViewById(R.id.img_share).performClick();
		// The stored user signed in with platform 2, so the Sina entry needs no bind step and goes
		// straight to ShareUI with platform_type 2.
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_sina);
		Intent share = shadowOf(detail).getNextStartedActivity();
		assertEquals(ShareUI.class.getName(), share.getComponent().getClassName());
		assertEquals(2, share.getIntExtra("platform_type", 0));
		assertEquals("1001", ((RecordItem) share.getSerializableExtra("record")).getSerial());

		// QZone binds to the user who signed in on this screen.
		detail.findViewById(R.id.img_share).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_qzone);
		IntentForResult bind = shadowOf(detail).getNextStartedActivityForResult();
		// The result carries the platform-8 user for the same nickname. The detail screen then
		// opens ShareUI for QZone, and the stored user's bind platforms gain 8.
		shadowOf(detail).receiveResult(bind.intent, Activity.RESULT_OK,
				userResult(JsonParser.parseUserInfo(server.signIn("ann", 8), 8)));
		assertEquals(8, shadowOf(detail).getNextStartedActivity().getIntExtra("platform_type", 0));
		assertTrue(new LocalDataStore(app).getUser().getBindPlatforms().contains(8));
	}

	@Test
	public void favouriteTheServerAlreadyHoldsShowsAsAdded() throws Exception {
		UserInfo user = signIn("fay", 2);
		// alreadyFavo is true, but the detail screen checks with the server. The server holds no
		// favourite, so the button turns clickable.
		RecordDetailUI detail = start(RecordDetailUI.class,
				new Intent().putExtra("record", record("1003")).putExtra("alreadyFavo", true));
		View favo = detail.findViewById(R.id.img_add_favo);
		waitFor(favo::isClickable); // the server holds no such favourite
		addFavourite(user, 1003); // added elsewhere meanwhile
		// The favourite was added over HTTP after the screen opened. The click still ends with the
		// button unclickable and mAddFavoDialog not showing.
		favo.performClick();
		waitFor(() -> !favo.isClickable());
		assertFalse(detail.mAddFavoDialog.isShowing());
	}

	@Test
	public void shareDialogBindsQZoneFirstAndSendsWeChatOnlyWhenInstalled() throws Exception {
		signIn("bob", 2);
		RecordDetailUI detail = start(RecordDetailUI.class, new Intent().putExtra("record", record("1002")));

		// QZone is not bound: LoginUI binds it to the same user, then ShareUI opens.
		detail.findViewById(R.id.img_share).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_qzone);
		IntentForResult bind = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(LoginUI.class.getName(), bind.intent.getComponent().getClassName());
		// keep_user asks LoginUI to bind QZone to the current user instead of replacing the user.
		assertTrue(bind.intent.getBooleanExtra("keep_user", false));
		UserInfo bound = JsonParser.parseUserInfo(server.signIn("bob", 8), 8);
		shadowOf(detail).receiveResult(bind.intent, Activity.RESULT_OK, userResult(bound));
		assertEquals(8, shadowOf(detail).getNextStartedActivity().getIntExtra("platform_type", 0));
		assertTrue(new LocalDataStore(app).getUser().getBindPlatforms().contains(8));

		// WeChat missing: the "not installed" dialog; installed: the page goes to WeChat.
		detail.findViewById(R.id.img_share).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_weixin);
		assertEquals(app.getString(R.string.weixin_not_installed_message),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// When WeChat is not installed, the message dialog shows and no request reaches
		// WXAPIFactory.
		assertNull(WXAPIFactory.lastRequest);
		WXAPIFactory.wxAppInstalled = true;
		detail.findViewById(R.id.img_share).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_weixin);
		// When WeChat is installed, the request's web page URL is the record's detail URL on the
		// server.
		assertEquals(server.baseUrl() + "/item/1002", WXAPIFactory.lastRequest.message.mediaObject.webpageUrl);
	}

	@Test
	public void shareUiCountsBlocksOverLimitAndRebindsOnCodeFour() throws Exception {
		UserInfo user = signIn("cat", 2);
		RecordItem rec = record("1001");
		ShareUI share = start(ShareUI.class, new Intent().putExtra("platform_type", 8).putExtra("record", rec));
		EditText edit = (EditText) share.findViewById(R.id.share_page_edit_text);
		TextView counter = (TextView) share.findViewById(R.id.share_page_words_num);
		TextView prompt = (TextView) share.findViewById(R.id.share_page_overbound_prompt_text);
		View submit = share.findViewById(R.id.share_page_btn_submit);
		assertEquals(View.GONE, prompt.getVisibility());
		// The prefill is the share_content string filled with the description and the price, which
		// is formatted as "129.0".
		String text = app.getString(R.string.share_content, rec.getDescription(), "129.0");
		assertEquals(text, edit.getText().toString());
		// The counter counts two characters as one word, rounding up: a 21-character text gives
		// (21 + 1) / 2 = 11 words.
		assertEquals(app.getString(R.string.words_num, (text.length() + 1) / 2), counter.getText().toString());
		assertTrue(submit.isEnabled());

		// 282 characters give (282 + 1) / 2 = 141 words, over the 140 limit. Submit is disabled,
		// the prompt shows, and the counter reads "141/140".
		edit.setText(new String(new char[282]).replace('\0', 'a'));
		assertFalse(submit.isEnabled());
		assertEquals(View.VISIBLE, prompt.getVisibility());
		assertEquals(app.getString(R.string.share_over_bound), prompt.getText().toString());
		assertEquals("141/140", counter.getText().toString());
		edit.setText("Nice shirt");
		assertTrue(submit.isEnabled());
		assertEquals(View.GONE, prompt.getVisibility());

		// QZone is not bound yet: code 4 asks to log in again, then the share goes out.
		submit.performClick();
		// ProgressDialog is a subclass of AlertDialog, so the wait skips the sending spinner and
		// stops only at the code-4 prompt.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult login = shadowOf(share).getNextStartedActivityForResult();
		assertEquals(LoginUI.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(8, login.intent.getIntExtra("platform_type", 0));
		UserInfo bound = JsonParser.parseUserInfo(server.signIn("cat", 8), 8);
		// The bound user comes back from LoginUI, and the pending share is sent again without
		// another tap. ShareUI then finishes.
		shadowOf(share).receiveResult(login.intent, Activity.RESULT_OK, userResult(bound));
		waitFor(share::isFinishing);
		Map<String, String> p = sent(ApiUrls.shareProductUrl);
		assertEquals("Nice shirt", p.get("content"));
		assertEquals("1001", p.get("iid"));
		// userId is the uid stored by signIn under platform 2, not that of the platform-8 user
		// returned by the bind.
		assertEquals(String.valueOf(user.getUid()), p.get("userId"));
		assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

		// A prefill already over 140 is blocked until it is shortened.
		rec.setDescription(new String(new char[290]).replace('\0', 'a'));
		ShareUI longer = start(ShareUI.class, new Intent().putExtra("platform_type", 8).putExtra("record", rec));
		assertFalse(longer.findViewById(R.id.share_page_btn_submit).isEnabled());
		assertEquals(View.VISIBLE, longer.findViewById(R.id.share_page_overbound_prompt_text).getVisibility());
	}

	private static void drag(View v, float y, float dy) {
		long t = SystemClock.uptimeMillis();
		// Every event shares one timestamp. The first move goes 20 px in dy's direction before the
		// long one. Example: drag(pull, 400, -1000) sends down at 400, move to 380, move to -620,
		// up at -620.
		float start = y + Math.signum(dy) * 20;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, start, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, start + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, start + dy, 0));
	}

	/** A signed-in user with twelve favourites on the server, and their page once the first ten show. */
	private FavoritesUI openTwelveFavourites(String nickname) throws Exception {
		UserInfo user = signIn(nickname, 2);
		// Adds iids 1001 to 1012. The wait below shows the first page holds 10, leaving 2 for page
		// 2.
		for (int iid = 1001; iid <= 1012; iid++) {
			addFavourite(user, iid);
		}
		FavoritesUI favo = start(FavoritesUI.class, new Intent());
		waitFor(() -> favo.mAdapter != null && favo.mAdapter.getCount() == 10);
		return favo;
	}

	private static void addFavourite(UserInfo user, int iid) throws Exception {
		// A GET carrying uid and iid in the query. The request only completes once the body is
		// read, and try-with-resources closes the stream.
		try (InputStream in = new URL(ApiUrls.addFavoriteUrl + "?uid=" + user.getUid() + "&iid=" + iid).openStream()) {
			in.readAllBytes();
		}
	}

	@Test
	public void favouritesPageOneThenMoreThenReloadAndTapOpensDetail() throws Exception {
		FavoritesUI favo = openTwelveFavourites("dan");
		View pull = favo.findViewById(R.id.list_view);
		ListView list = favo.mListView;
		// The first load asks for page 1.
		assertEquals("1", sent(ApiUrls.listFavoriteUrl).get("pageNo"));
		assertEquals(View.VISIBLE, pull.getVisibility());

		// Pull up at the end appends page 2.
		list.setSelection(list.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		drag(pull, 400, -1000);
		// A pull-up at the end appends page 2 to the 10 rows already shown, giving 12.
		waitFor(() -> favo.mAdapter.getCount() == 12);
		assertEquals("2", sent(ApiUrls.listFavoriteUrl).get("pageNo"));

		// Pull down at the top reloads page 1 only.
		for (int i = 0; i < 20 && list.getFirstVisiblePosition() > 0; i++) {
			list.scrollListBy(-100);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		drag(pull, 0, 1000);
		// A pull-down at the top replaces the list with page 1, so the count drops back from 12 to
		// 10.
		waitFor(() -> favo.mAdapter.getCount() == 10);
		assertEquals("1", sent(ApiUrls.listFavoriteUrl).get("pageNo"));

		// The list's first row sits under the header: the newest favourite.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent detail = shadowOf(favo).getNextStartedActivity();
		assertEquals(RecordDetailUI.class.getName(), detail.getComponent().getClassName());
		assertEquals("1012", ((RecordItem) detail.getSerializableExtra("record")).getSerial());
		assertTrue(detail.getBooleanExtra("alreadyFavo", false));
	}

	@Test
	public void favouritesAnswerThatIsNoListEndsThePullAndKeepsThePage() throws Exception {
		FavoritesUI favo = openTwelveFavourites("gus");
		View pull = favo.findViewById(R.id.list_view);
		ListView list = favo.mListView;
		String listUrl = ApiUrls.listFavoriteUrl;
		// listFavoriteUrl is a static shared by all tests. The finally block puts it back even
		// when an assertion fails.
		ApiUrls.listFavoriteUrl = ApiUrls.helpPageUrl; // answers a page, not JSON
		try {
			list.setSelection(list.getCount() - 2);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			drag(pull, 400, -1000);
			// After a page-2 answer that is not a list, mPage stays at 1.
			waitFor(() -> favo.mPage == 1);

			for (int i = 0; i < 20 && list.getFirstVisiblePosition() > 0; i++) {
				list.scrollListBy(-100);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			drag(pull, 0, 1000);
			waitFor(() -> app.getString(R.string.refresh_data_failed).equals(ShadowToast.getTextOfLatestToast()));
			// The failed reload shows refresh_data_failed and keeps the 10 rows already shown.
			assertEquals(10, favo.mAdapter.getCount());
		} finally {
			ApiUrls.listFavoriteUrl = listUrl;
		}
		// The list can be pulled again, and the next pull-up asks for page 2.
		list.setSelection(list.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		drag(pull, 400, -1000);
		// With the URL restored, a pull-up still works and asks for page 2, which shows the
		// failures left neither the pull nor the page counter stuck.
		waitFor(() -> favo.mAdapter.getCount() == 12);
		assertEquals("2", sent(ApiUrls.listFavoriteUrl).get("pageNo"));
	}

	@Test
	public void favouritesEmptyListShowsNoDataView() throws Exception {
		signIn("eve", 2);
		FavoritesUI favo = start(FavoritesUI.class, new Intent());
		// A signed-in user with no favourites gets the no-data layout, and the list is hidden.
		waitFor(() -> favo.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, favo.findViewById(R.id.list_view).getVisibility());
	}
}
