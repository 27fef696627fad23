/*
 * Robolectric tests that start MainUI against the local VendorServer and check several behaviours:
 * switching tabs from the nav bar, the new-notification badge, the guide overlay, the
 * pending-upload hint, the update offer, and the location thread's update of a stored tag. setUp
 * resets the server and clears AppPreferences, so what one test stores, such as login state or a
 * count, does not reach the next. Every MainUI built through startMain is recorded so that
 * tearDown can end it. tapNav and tabOf drive the nav grid and read back which tab shows and where
 * the cursor ends up.
 */
package com.syrezo.ppg.ui;

import static com.syrezo.ppg.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.service.UpdateService;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import vendorstub.VendorServer;

/** Main tabs, app update, location of a tag: from MainUI, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
	static { VendorServer.start(); }

	/**
	 * Assigned in setUp from VendorServer.start(). The static block also calls start() once at
	 * class load, so the server is running before any test method runs.
	 */
	VendorServer server;
	Application app;
	/**
	 * Holds every controller that startMain builds, so tearDown can take each one through pause,
	 * stop and destroy. A test that starts MainUI twice adds two entries.
	 */
	List<ActivityController<MainUI>> started = new ArrayList<ActivityController<MainUI>>();

	@Before
	public void setUp() {
		server = VendorServer.start();
		// Clears server state and preferences before each test, so a favourites login, a hint
		// count or a guide choice from an earlier test cannot change the outcome here.
		server.reset();
		app = RuntimeEnvironment.getApplication();
		AppPreferences.getInstance(app).clear();
	}

	/** The host's task list: MainUI on top (the tabs' activities live inside it). */
	void mainOnTop() {
		// Gives the shadow ActivityManager a single running task whose top activity is MainUI.
		// Only updateOfferedThenLatestToast sets this, and it does so before startMain.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app, MainUI.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
	}

	MainUI startMain() {
		// setup() runs create, start, postCreate, resume and visible, so MainUI's views and any
		// work started in those callbacks exist when this returns.
		ActivityController<MainUI> c = Robolectric.buildActivity(MainUI.class, new Intent()).setup();
		started.add(c);
		return c.get();
	}

	@After
	public void tearDown() {
		for (ActivityController<MainUI> c : started) {
			// Only controllers recorded by startMain are torn down. Activities built directly,
			// like the MoreInfoUI in updateOfferedThenLatestToast, are left running.
			c.pause().stop().destroy();
		}
	}

	static void tapNav(MainUI main, int position) {
		GridView nav = main.findViewById(R.id.navigation_bar);
		// Clicks a fresh item view taken from the adapter, so no laid-out child of the grid is
		// needed. The position is also passed as the row id.
		nav.performItemClick(nav.getAdapter().getView(position, null, nav), position, position);
	}

	/** The screen the current tab shows, and where the cursor's animation leaves the cursor (x). */
	static String tabOf(MainUI main) {
		ShadowTabHost tabs = shadowOf((TabHost) main.findViewById(android.R.id.tabhost));
		Animation a = main.findViewById(R.id.cursor).getAnimation();
		// Starting the animation at time 0 with zero sizes, then asking for time duration + 1,
		// puts the normalized time past the end. It clamps to 1, so the transformation holds the
		// cursor's final translation.
		a.initialize(0, 0, 0, 0);
		a.setStartTime(0);
		Transformation t = new Transformation();
		a.getTransformation(a.getDuration() + 1, t);
		float[] v = new float[9];
		t.getMatrix().getValues(v);
		// The nav bar has four slots, so dividing the cursor's X translation by a quarter of the
		// screen width and rounding gives its slot. Example: a 480 px screen gives a quarter of
		// 120, and a translation of 360 rounds to slot 3.
		int quarter = main.getResources().getDisplayMetrics().widthPixels / 4;
		// getShortClassName trims the app package, which yields names like ".ui.MoreInfoUI". The
		// result is that name joined to the cursor slot, e.g. ".ui.MoreInfoUI@3".
		return shadowOf(tabs.getCurrentTabSpec()).getContentAsIntent().getComponent().getShortClassName()
				+ "@" + Math.round(v[Matrix.MTRANS_X] / quarter);
	}

	@Test
	public void mainTabsFromTheNavBar() throws Exception {
		// Queued before startMain, so the notification check that MainUI makes on launch already
		// sees it. Its time is set one minute ahead of now.
		server.addNotify(System.currentTimeMillis() + 60000, "news");
		MainUI main = startMain();
		TabHost tabs = main.findViewById(android.R.id.tabhost);
		for (int i = 0; i < 4; i++) {
			// Tab specs are tagged "0" to "3", one per nav position.
			assertNotNull(shadowOf(tabs).getSpecByTag(String.valueOf(i)));
		}
		assertEquals(0, tabs.getCurrentTab());
		// has_notify answered "newer": the badge shows until the More tab opens
		View badge = main.findViewById(R.id.has_new_notify_iv);
		// The badge is set once the server answers, which is why this waits rather than asserting
		// at once.
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertTrue(AppPreferences.getInstance(app).isHasNewNotify());

		tapNav(main, 1);
		// Opening My Hang Tags leaves the badge shown. Only the More tab, position 3, hides it.
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(".ui.MyHangTagUI@1", tabOf(main));
		tapNav(main, 3);
		assertEquals(".ui.MoreInfoUI@3", tabOf(main));
		assertEquals(View.GONE, badge.getVisibility());
		tapNav(main, 0);
		assertEquals(".ui.TakePictureUI@0", tabOf(main));

		// favourites while logged out: login first, the tab changes on success only
		tapNav(main, 2);
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginPlatformActivity.class.getName(), login.getComponent().getClassName());
		// While logged out, tapping Favourites only starts LoginPlatformActivity and leaves the
		// current tab at 0.
		assertEquals(0, tabs.getCurrentTab());
		// Delivers the login result to MainUI's onActivityResult. With RESULT_CODE_LOGIN_SUCCESS,
		// the pending switch to Favourites happens.
		shadowOf(main).receiveResult(login, MainUI.RESULT_CODE_LOGIN_SUCCESS, new Intent());
		assertEquals(".ui.FavoritesUI@2", tabOf(main));
		// logged in: straight to the tab
		AppPreferences.getInstance(app).setLoginState(true);
		// Moving to tab 0 first makes the tap on position 2 an actual tab change that can be
		// observed.
		tapNav(main, 0);
		tapNav(main, 2);
		assertEquals(".ui.FavoritesUI@2", tabOf(main));
		// When login state is already true, no login screen is started.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void guideOverlayHiddenForGoodByItsButton() {
		MainUI main = startMain();
		assertEquals(View.VISIBLE, main.findViewById(R.id.guide_img1).getVisibility());
		// Clicking guide_img3 hides the overlay in this activity.
		main.findViewById(R.id.guide_img3).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.guide_img1).getVisibility());
		// A second MainUI started in the same test comes up with the overlay already hidden, so
		// the choice outlives the first activity.
		assertEquals(View.GONE, startMain().findViewById(R.id.guide_img3).getVisibility());
	}

	@Test
	public void pendingUploadHint() {
		ProductRecord tag = new ProductRecord();
		tag.setHangTagId("p1");
		// A locally stored tag with status 3 makes MainUI show the hint in its loading state: the
		// count is hidden and the loading view is shown.
		tag.setStatus(3);
		new LocalDataStore(app).insertHangTag(tag);
		MainUI main = startMain();
		TextView count = main.findViewById(R.id.hang_tag_pop_hint_count);
		assertEquals(View.GONE, count.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.hang_tag_pop_hint_loading).getVisibility());

		// The count is written to preferences before the broadcast, because the hint shows the
		// stored value, here "2". idle() runs the main looper so the registered receiver gets the
		// intent.
		AppPreferences.getInstance(app).setCount(2);
		app.sendBroadcast(new Intent("com.syrezo.action.ppg.HANGTAG_HINT"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, count.getVisibility());
		assertEquals("2", count.getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.hang_tag_pop_hint_loading).getVisibility());
	}

	@Test
	public void updateOfferedThenLatestToast() throws Exception {
		mainOnTop();
		// The server now offers version "9.0" with the given notes and apk bytes. The update
		// dialog shows the notes as its message.
		server.setLatestVersion("9.0", "Faster parity", new byte[] {1, 2, 3});
		MainUI main = startMain();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.info_new_detected), shadowOf(dialog).getTitle().toString());
		assertEquals("Faster parity", shadowOf(dialog).getMessage().toString());
		// The positive button leads to UpdateService being started.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent update;
		// Skips other services MainUI may have started until UpdateService appears. If none is
		// found, getNextStartedService returns null and the loop fails with a NullPointerException
		// instead of an assertion.
		do {
			update = shadowOf(app).getNextStartedService();
		} while (!update.getComponent().getClassName().equals(UpdateService.class.getName()));
		// The download URL is the server base URL plus "/apk/" and the offered version, e.g. base
		// + "/apk/9.0.apk".
		assertEquals(server.baseUrl() + "/apk/9.0.apk", update.getStringExtra("update_url"));

		// same version: the More tab's update check says "latest"
		server.reset();
		MoreInfoUI more = Robolectric.buildActivity(MoreInfoUI.class).setup().get();
		more.findViewById(R.id.more_update).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(more.getString(R.string.is_new_version), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void locationOfATag() throws Exception {
		ProductRecord tag = new ProductRecord();
		tag.setHangTagId("loc1");
		tag.setStatus(1);
		tag.setAddress("old");
		LocalDataStore store = new LocalDataStore(app);
		// Gives the shadow LocationManager a last known GPS location at 31.23, 121.47, stamped
		// with the current time.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		startMain();

		MainUI.LocationThread thread = new MainUI.LocationThread(app, tag);
		thread.start();
		// join waits at most 10 s and does not fail on timeout. If the thread is still running,
		// the checks below are what fail.
		thread.join(10000);
		store.insertHangTag(tag); // after the thread, as TakePictureUI.writeToLocal does: the fix comes later
		// Runs whatever the thread posted to the main looper. This is needed because the row is
		// only written after the thread has finished.
		shadowOf(Looper.getMainLooper()).idle();
		ProductRecord row = store.findHangTagByTagId("loc1");
		assertEquals(31.23, row.getLatitude(), 1e-6);
		assertEquals(121.47, row.getLongitude(), 1e-6);
		// The stored address "old" is replaced by an empty string.
		assertEquals("", row.getAddress());
		List<Intent> refresh = new ArrayList<Intent>();
		// Other broadcasts are ignored. Exactly one REFRESH_HANGTAG must carry mode 9 and the tag
		// itself.
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if ("com.syrezo.action.ppg.REFRESH_HANGTAG".equals(i.getAction())) {
				refresh.add(i);
			}
		}
		assertEquals(1, refresh.size());
		assertEquals(9, refresh.get(0).getIntExtra("mode", 0));
		assertEquals("loc1", ((ProductRecord) refresh.get(0).getSerializableExtra("hangTag")).getHangTagId());
	}
}
