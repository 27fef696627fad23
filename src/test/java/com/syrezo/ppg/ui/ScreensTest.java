/*
 * Robolectric tests that start single screens and check their effects on the local VendorServer,
 * on local storage and on the activities they start. The screens covered are the launch screen
 * with its guide and ad, the parity guide, tag search, parity results, the sign-in chooser, help
 * and feedback. The server is one static instance shared by every test, and setUp resets it and
 * clears AppPreferences before each one. Each test starts a screen with start, drives its views or
 * delivers activity results, then reads what the server received through server.received, local
 * rows, or the next started activity via started.
 */
package com.syrezo.ppg.ui;

import static com.syrezo.ppg.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.syrezo.ppg.R;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.widget.ViewFlow;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import vendorstub.VendorServer;

/** Launch, the parity guide, tag info, parity results, the sign-in chooser, help, feedback: each from its screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Shared by every test in the class. setUp resets it rather than starting another one.
	 */
	static final VendorServer server = VendorServer.start(); // before ApiUrls loads

	@Before
	public void setUp() {
		server.reset();
		// Clearing preferences makes each test begin as a first run, which is why the first
		// SplashUI shows the guide.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
	}

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static String started(Activity a) {
		// Throws a NullPointerException if the activity started nothing.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launchShowsGuideOnFirstRunThenTheAd() throws Exception {
		SplashUI first = start(SplashUI.class, new Intent());
		ViewFlow pages = first.findViewById(R.id.viewFlowFirst);
		// The guide has four pages. The last one, index 3, carries the button that opens MainUI.
		assertEquals(4, pages.getViewsCount());
		pages.getAdapter().getView(3, null, pages).findViewById(R.id.guide_btn).performClick();
		assertEquals(MainUI.class.getName(), started(first));
		// Finishing the guide clears the first-run flag, so the next SplashUI shows the ad
		// instead.
		assertFalse(AppPreferences.getInstance(first).isFirstRun());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Encodes an 8x8 PNG. Its width is what tells it apart from the 16-pixel picture used
		// later.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // pictures cached on disk
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no file, no bitmap
		server.setAd("Autumn sale", "http://ad.example", png.toByteArray());
		SplashUI later = start(SplashUI.class, new Intent());
		TextView adText = later.findViewById(R.id.ad_text);
		// The ad text and picture appear only after the server answers, so the test waits.
		waitFor(() -> adText.getVisibility() == View.VISIBLE);
		assertEquals("Autumn sale", adText.getText().toString());
		assertNotNull(((ImageView) later.findViewById(R.id.ad_pic)).getDrawable());
		// While the ad shows, MainUI has not been started yet.
		assertNull(shadowOf(later).getNextStartedActivity());
		// Advancing the main looper clock by 2 s lets the ad's delay run out, and then MainUI
		// starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(MainUI.class.getName(), started(later));

		png.reset(); // a second ad shows its own picture, not the first one's from the cache
		ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		server.setAd("Winter sale", "http://ad.example", png.toByteArray());
		SplashUI next = start(SplashUI.class, new Intent());
		waitFor(() -> next.findViewById(R.id.ad_text).getVisibility() == View.VISIBLE);
		ImageView pic = next.findViewById(R.id.ad_pic);
		// A width of 16 proves the new picture was loaded, not the 8-pixel one cached for the
		// first ad.
		assertEquals(16, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void guideLastPageReturnsOk() {
		IntroductionUI guide = start(IntroductionUI.class, new Intent().putExtra("intro_type", 1));
		ViewFlow pages = guide.findViewById(R.id.viewFlowHangTag);
		// The last page is found by counting the pages rather than by a fixed index.
		int last = pages.getViewsCount() - 1;
		pages.getAdapter().getView(last, null, pages).findViewById(R.id.guideBtnNext).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void tagInfoIsStoredSentAndOpensHangTags() throws Exception {
		InfoSearchUI search = start(InfoSearchUI.class, new Intent().putExtra("isAutoClose", false));
		((EditText) search.findViewById(R.id.info_product_no)).setText("NW-220");
		search.findViewById(R.id.info_brand).performClick();
		Intent brandIntent = shadowOf(search).getNextStartedActivity();
		assertEquals(BrandUI.class.getName(), brandIntent.getComponent().getClassName());
		// BrandUI's result fills in the brand, "Northwind", that the search later sends.
		shadowOf(search).receiveResult(brandIntent, Activity.RESULT_OK, new Intent().putExtra("brand", "Northwind"));
		search.findViewById(R.id.info_search).performClick();
		// With isAutoClose false, the search still finishes once the server has answered.
		waitFor(search::isFinishing);

		assertEquals("NW-220", server.received.get(ApiUrls.searchUrl).get("name"));
		assertEquals("Northwind", server.received.get(ApiUrls.searchUrl).get("brand"));
		assertTrue(shadowOf(search).getResultIntent().getBooleanExtra("openHangTag", false));
		ProductRecord tag = new LocalDataStore(search).findHangTag("NW-220", "Northwind");
		// The stored tag has status 3, and its hid is a key the server holds in tags.
		assertEquals(3, tag.getStatus());
		assertTrue(server.tags.containsKey(tag.getHid()));
		ListView history = start(InfoSearchUI.class, new Intent()).findViewById(R.id.info_listview);
		// A fresh InfoSearchUI lists the product number just searched as its first history entry.
		assertEquals("NW-220", history.getAdapter().getItem(0));
	}

	@Test
	public void parityResultsComeFromTheServerQuery() throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(ApiUrls.searchUrl).openConnection();
		// setDoOutput makes this request a POST with a form body. It goes straight to the server,
		// bypassing the UI, to obtain a tagId.
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write("name=NW-100&brand=Northwind".getBytes());
		}
		String reply;
		try (InputStream in = http.getInputStream()) {
			reply = new String(in.readAllBytes());
		}
		ProductRecord tag = new ProductRecord();
		tag.setHid(JsonParser.getJsonString("tagId", reply));
		AlreadyParityUI results = start(AlreadyParityUI.class,
				new Intent().putExtra("status", 4).putExtra("hangTag", tag));
		ListView list = results.findViewById(R.id.result_list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals(tag.getHid(), server.received.get(ApiUrls.queryUrl).get("tagId"));
		RecordItem first = (RecordItem) list.getAdapter().getItem(0);
		assertEquals("Northwind cotton shirt", first.getDescription());

		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.expand_row).performClick();
		// Tapping expand_row flips the row's ViewFlipper to its second child.
		assertEquals(1, ((ViewFlipper) row.findViewById(R.id.flipper)).getDisplayedChild());
		row.findViewById(R.id.photo).performClick();
		Intent detail = shadowOf(results).getNextStartedActivity();
		assertEquals(RecordDetailUI.class.getName(), detail.getComponent().getClassName());
		assertEquals(first.getSerial(), ((RecordItem) detail.getSerializableExtra("record")).getSerial());

		// The row, reused for a result without a picture, lets go of the first one's.
		assertFalse(first.getImagePath().isEmpty());
		((RecordItem) list.getAdapter().getItem(1)).setImagePath("");
		// Passing row as the convertView reuses it for result 1, which has an empty image path.
		// The photo's tag becomes "".
		list.getAdapter().getView(1, row, list);
		assertEquals("", row.findViewById(R.id.photo).getTag());
	}

	@Test
	public void platformChooserAnswersEachCaller() {
		String[] callers = { null, "MoreInfoUI", "RecordDetailUI" };
		// Each caller gets its own result code: none gets RESULT_CODE_LOGIN_SUCCESS, "MoreInfoUI"
		// gets RESULT_CODE_AFTER_LOGIN, and "RecordDetailUI" gets RESULT_OK.
		int[] codes = { MainUI.RESULT_CODE_LOGIN_SUCCESS, MoreInfoUI.RESULT_CODE_AFTER_LOGIN, Activity.RESULT_OK };
		for (int i = 0; i < callers.length; i++) {
			LoginPlatformActivity chooser = start(LoginPlatformActivity.class,
					new Intent().putExtra("start_from_another", callers[i]));
			chooser.findViewById(R.id.login_taobao).performClick();
			Intent login = shadowOf(chooser).getNextStartedActivity();
			assertEquals(LoginUI.class.getName(), login.getComponent().getClassName());
			// The Taobao entry opens LoginUI with platform_type 16.
			assertEquals(16, login.getIntExtra("platform_type", 0));
			UserInfo user = new UserInfo();
			user.setUid(42);
			shadowOf(chooser).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("user_info", user));
			assertEquals(codes[i], shadowOf(chooser).getResultCode());
			// The user LoginUI returned, here uid 42, is passed on unchanged under "user_info".
			assertEquals(42, ((UserInfo) shadowOf(chooser).getResultIntent().getSerializableExtra("user_info")).getUid());
		}
		LoginPlatformActivity cancelled = start(LoginPlatformActivity.class, new Intent());
		cancelled.onBackPressed();
		// Backing out without signing in answers RESULT_CODE_LOGIN_CANCEL.
		assertEquals(MainUI.RESULT_CODE_LOGIN_CANCEL, shadowOf(cancelled).getResultCode());
	}

	@Test
	public void helpShowsThePageCopiedOnFirstRun() throws Exception {
		// MainUI is started first. The help file then exists at helpPagePath with the same text as
		// the asset.
		start(MainUI.class, new Intent());
		HelpUI help = start(HelpUI.class, new Intent());
		WebView page = help.findViewById(R.id.helpWebView);
		assertEquals("file://" + StoragePaths.helpPagePath, shadowOf(page).getLastLoadedUrl());
		assertEquals(Files.readString(Path.of("src/main/assets/ppg_help.html")),
				Files.readString(Path.of(StoragePaths.helpPagePath)));
	}

	@Test
	public void feedbackIsSentButNotWhenEmpty() throws Exception {
		FeedbackUI feedback = start(FeedbackUI.class, new Intent());
		feedback.findViewById(R.id.feedback_btnSubmit).performClick();
		// An empty submit only shows the feedback_hint toast.
		assertEquals(feedback.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
		// The 200 ms pause gives any background send time to reach the server before the test
		// checks that nothing arrived.
		Thread.sleep(200);
		assertNull(server.received.get(ApiUrls.adviceUrl));
		assertFalse(feedback.isFinishing());

		((EditText) feedback.findViewById(R.id.feedback_input)).setText("Please add a barcode scanner");
		feedback.findViewById(R.id.feedback_btnSubmit).performClick();
		// A non-empty submit posts the text as "content", and the screen finishes after the
		// success toast.
		waitFor(feedback::isFinishing);
		assertEquals("Please add a barcode scanner", server.received.get(ApiUrls.adviceUrl).get("content"));
		assertEquals(feedback.getString(R.string.feedback_submit_success), ShadowToast.getTextOfLatestToast());
	}
}
