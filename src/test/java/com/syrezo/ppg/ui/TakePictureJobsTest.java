/*
 * Robolectric tests for the camera tab's two photo flows and for the brand picker. The first flow
 * takes a shot, crops it on the confirm page and saves it locally. The second takes a gallery pick
 * through the first-upload guide to the vendor server, and also covers the offline case. Each test
 * builds its own activities through the static helpers, after setUp has reset shared state. That
 * state is the click debounce times, the vendor server, the preferences, a real bound
 * UploadService and a mounted card. Looper-driven steps only run when idleFor or idle is called.
 */
package com.syrezo.ppg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.BrandRecord;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.service.UploadService;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.widget.ViewFlow;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import vendorstub.VendorServer;

/** Take a photo and save it, pick a gallery photo and compare it, pick a brand. */
@RunWith(RobolectricTestRunner.class)
public class TakePictureJobsTest {
	static { VendorServer.start(); }

	/**
	 * The Robolectric application, refreshed in setUp for each test.
	 */
	Application app;

	@Before
	public void setUp() throws Exception {
		// The debounce times are static and outlive a test, whose clock starts over.
		for (Field f : TakePictureUI.ClickUtils.class.getDeclaredFields()) {
			// The fields are static and may be private, so access is opened before setLong writes
			// through a null instance.
			f.setAccessible(true);
			// setLong accepts only long, float or double fields, so any other field type in
			// ClickUtils would make setUp throw.
			f.setLong(null, 0L);
		}
		// Calling start() again returns the running server, and reset() drops what earlier tests
		// left on it.
		VendorServer.start().reset();
		app = RuntimeEnvironment.getApplication();
		// Clearing preferences restores the first-upload flag, which the gallery test depends on.
		AppPreferences.getInstance(app).clear();
		// UploadService bound for real; the card is mounted with room to spare.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class),
				Robolectric.buildService(UploadService.class).create().get().onBind(null));
		// Mounted state plus the registered StatFs figures let the save path see external storage
		// with free space.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
	}

	/**
	 * Advances the paused main looper's clock by ms and runs every task that falls due, so delayed
	 * posts fire in order.
	 */
	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * The camera tab: Robolectric's TabHost shadow starts no tab activities, so it is started beside
	 * MainUI (whose location client it uses); then the host brings up the preview surface.
	 */
	static TakePictureUI openCamera() {
		// MainUI is set up first and then left alone; only its side effects are needed.
		Robolectric.buildActivity(MainUI.class).setup();
		TakePictureUI take = Robolectric.buildActivity(TakePictureUI.class).setup().get();
		// The preview surface whose shadow holder carries the callbacks TakePictureUI registered.
		SurfaceView surface = take.findViewById(R.id.showsurface);
		for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			// surfaceCreated is called before surfaceChanged, matching the order a real surface
			// reports, with the view's current size.
			cb.surfaceCreated(surface.getHolder());
			cb.surfaceChanged(surface.getHolder(), 0, surface.getWidth(), surface.getHeight());
		}
		return take;
	}

	/**
	 * Reads every stored hang tag (both filters null) and requires exactly one, so each test must
	 * leave a single tag behind.
	 */
	static ProductRecord onlyTag() {
		List<?> tags = new LocalDataStore(RuntimeEnvironment.getApplication()).queryHangTags(null, null);
		assertEquals(1, tags.size());
		return (ProductRecord) tags.get(0);
	}

	/**
	 * Walks the sent broadcasts from newest to oldest, so the latest intent with that action wins.
	 */
	static Intent lastBroadcast(String action) {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (int i = sent.size() - 1; i >= 0; i--)
			if (action.equals(sent.get(i).getAction()))
				return sent.get(i);
		// Fails the test rather than returning null when no broadcast with the action was sent.
		throw new AssertionError("no broadcast " + action);
	}

	@Test
	public void photoIsCroppedOnConfirmPageAndSaved() {
		TakePictureUI take = openCamera();
		// The camera shadow hands over an empty JPEG; let it decode as a 1280x960 landscape frame.
		ShadowBitmapFactory.provideWidthAndHeightHints(Uri.EMPTY, 1280, 960);
		// The shot is taken in two steps: the click, then the camera shadow's autofocus callback
		// with success, each followed by an idle.
		take.findViewById(R.id.take_btn).performClick();
		idleFor(100);
		shadowOf(take.mCamera).invokeAutoFocusCallback(true, take.mCamera);
		idleFor(100);

		ViewFlipper flipper = take.findViewById(R.id.shot_flipper);
		// Child 1 of the flipper is the confirm page; child 0 is the live camera.
		assertEquals(1, flipper.getDisplayedChild());
		// Turned upright (960x1280), less 15.5 dp a side, 20 dp on top and 115 dp below (mdpi).
		Bitmap crop = ((BitmapDrawable) ((ImageView) take.findViewById(R.id.hangtag_cut_img)).getDrawable()).getBitmap();
		// 960 − 928 = 32 px, so the two 15.5 dp side margins come to 32 px together at mdpi.
		assertEquals(928, crop.getWidth());
		// 1280 − 20 − 115 = 1145.
		assertEquals(1145, crop.getHeight());
		// The photo the crop came from is still shown, so it must not have been recycled.
		assertFalse(((BitmapDrawable) ((ImageView) take.findViewById(R.id.shot_show_img)).getDrawable()).getBitmap().isRecycled());

		take.findViewById(R.id.save_pic_btn).performClick();
		// 1500 ms gives the save work and its posted follow-ups time to finish on the looper.
		idleFor(1500);
		ProductRecord tag = onlyTag();
		// Status 1 is what a photo saved on the device, not yet uploaded, carries here.
		assertEquals(1, tag.getStatus());
		// The file name is built from the tag's local id.
		assertTrue(tag.getHangtagPath().endsWith(tag.getHangTagId() + ".jpg"));
		assertTrue(new File(tag.getHangtagPath()).length() > 0);
		Intent refresh = lastBroadcast("com.syrezo.action.ppg.REFRESH_HANGTAG");
		// The refresh broadcast carries mode 2 and the saved record, matched here by local id.
		assertEquals(2, refresh.getIntExtra("mode", 0));
		assertEquals(tag.getHangTagId(), ((ProductRecord) refresh.getSerializableExtra("hangTag")).getHangTagId());
		assertEquals(take.getString(R.string.save_pic_seccess), ShadowToast.getTextOfLatestToast());
		// After saving, the flipper is back on the camera page.
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void galleryPhotoGoesThroughGuideThenParityUploads() throws Exception {
		TakePictureUI take = openCamera();
		// The upload button opens a GET_CONTENT picker for a result; its intent is answered with a
		// 330×330 bitmap under the "data" extra.
		take.findViewById(R.id.upload_btn).performClick();
		Intent pick = shadowOf(take).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(take).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(330, 330, Bitmap.Config.ARGB_8888)));
		idleFor(200);
		assertEquals(1, ((ViewFlipper) take.findViewById(R.id.shot_flipper)).getDisplayedChild());
		ImageView shown = take.findViewById(R.id.local_show_img);
		assertEquals(View.VISIBLE, shown.getVisibility());
		assertEquals(330, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

		take.findViewById(R.id.parity_pic_btn).performClick();
		Intent guideIntent = shadowOf(take).getNextStartedActivityForResult().intent;
		assertEquals(IntroductionUI.class.getName(), guideIntent.getComponent().getClassName());
		// The first-upload flag is already cleared once the guide is launched, not when the guide
		// finishes.
		assertFalse(AppPreferences.getInstance(take).isFirstUpload());
		IntroductionUI guide = Robolectric.buildActivity(IntroductionUI.class, guideIntent).setup().get();
		ViewFlow pages = guide.findViewById(R.id.viewFlowHangTag);
		// The guide's next button only exists in the last page's view, so that view is built from
		// the adapter and clicked.
		pages.getAdapter().getView(pages.getViewsCount() - 1, null, pages).findViewById(R.id.guideBtnNext).performClick();

		// start() here returns the shared instance created in the static block.
		VendorServer server = VendorServer.start();
		synchronized (server) { // the stand-in answers the upload only once this is let go
			shadowOf(take).receiveResult(guideIntent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
			idleFor(300);
			// While the monitor is held, the upload cannot complete, so the tag is seen at status
			// 2 before it can move on.
			assertEquals(2, onlyTag().getStatus());
		}
		// Polls for up to 10 s of wall time, because the upload runs off the main thread.
		long end = System.nanoTime() + 10_000_000_000L;
		while (onlyTag().getStatus() != 3) {
			assertTrue("upload timed out", System.nanoTime() < end);
			Thread.sleep(20);
			// Each pass idles the main looper so callbacks posted by the upload thread run and can
			// update the tag.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The server now holds the tag under the server-side id the record received.
		assertTrue(server.tags.containsKey(onlyTag().getHid()));
	}

	@Test
	public void badPickerResultToastsAndOfflineParityStaysLocal() {
		// Marking the first upload done makes the parity button skip the guide activity.
		AppPreferences.getInstance(app).markFirstUploadDone();
		TakePictureUI take = openCamera();
		ViewFlipper flipper = take.findViewById(R.id.shot_flipper);
		take.findViewById(R.id.upload_btn).performClick();
		// A result intent with no "data" bitmap is treated as a failed pick.
		shadowOf(take).receiveResult(shadowOf(take).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		idleFor(200);
		assertEquals(take.getString(R.string.fail_get_gallery), ShadowToast.getTextOfLatestToast());
		assertEquals(0, flipper.getDisplayedChild());

		// A null active network makes the app see itself offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		take.findViewById(R.id.upload_btn).performClick();
		shadowOf(take).receiveResult(shadowOf(take).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(330, 330, Bitmap.Config.ARGB_8888)));
		idleFor(200);
		take.findViewById(R.id.parity_pic_btn).performClick();
		// Offline, the parity click starts no activity for a result.
		assertNull(shadowOf(take).getNextStartedActivityForResult());
		idleFor(1500);
		// The tag stays at the locally saved status 1, and nothing reaches the server.
		assertEquals(1, onlyTag().getStatus());
		assertEquals(take.getString(R.string.no_wifi_hint), ShadowToast.getTextOfLatestToast());
		assertTrue(VendorServer.start().tags.isEmpty());
	}

	static BrandUI openBrand() {
		// An empty intent is passed, so BrandUI starts without any extras.
		return Robolectric.buildActivity(BrandUI.class, new Intent()).setup().get();
	}

	@Test
	public void typedBrandIsStoredAndReturned() {
		BrandUI brand = openBrand();
		View submit = brand.findViewById(R.id.submit_btn);
		// Submit stays disabled until the brand field has text.
		assertFalse(submit.isEnabled());
		brand.mBrandEdittext.setText("Contoso ");
		assertTrue(submit.isEnabled());
		submit.performClick();

		assertTrue(brand.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(brand).getResultCode());
		// The result returns the text exactly as typed, trailing space included.
		assertEquals("Contoso ", shadowOf(brand).getResultIntent().getStringExtra("brand"));
		List<?> saved = new LocalDataStore(app).queryBrands();
		assertEquals(1, saved.size());
		// The stored copy is trimmed, unlike the returned one.
		assertEquals("Contoso", ((BrandRecord) saved.get(0)).getBrand());
	}

	@Test
	public void pickedBrandIsNotStoredAgainAndClearDisablesSubmit() {
		BrandRecord northwind = new BrandRecord();
		northwind.setBrand("Northwind");
		// Seeds one stored brand so the list shows it at position 0.
		new LocalDataStore(app).insertBrand(northwind);
		BrandUI brand = openBrand();
		ListView list = brand.findViewById(R.id.listview);
		View submit = brand.findViewById(R.id.submit_btn);
		// Clicking the item copies its brand into the text field, which enables submit.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("Northwind", brand.mBrandEdittext.getText().toString());
		assertTrue(submit.isEnabled());
		// The clear button empties the field and so disables submit again.
		brand.findViewById(R.id.delete_brand).performClick();
		assertEquals("", brand.mBrandEdittext.getText().toString());
		assertFalse(submit.isEnabled());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		submit.performClick();
		assertEquals("Northwind", shadowOf(brand).getResultIntent().getStringExtra("brand"));
		// Submitting a brand picked from the list adds no second stored row.
		assertEquals(1, new LocalDataStore(app).queryBrands().size());
	}
}
