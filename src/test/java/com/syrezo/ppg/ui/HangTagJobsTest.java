package com.syrezo.ppg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.service.PoolingService;
import com.syrezo.ppg.service.UploadService;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import vendorstub.VendorServer;

/** My hang tags (MyHangTagUI) and a not-yet-compared tag (NotParityUI), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HangTagJobsTest {
	static { VendorServer.start(); }

	private VendorServer server;
	private Application app;
	private LocalDataStore db;

	@Before
	public void setUp() {
		server = VendorServer.start();
		server.reset();
		app = RuntimeEnvironment.getApplication();
		db = new LocalDataStore(app);
		AppPreferences.getInstance(app).clear();
		UploadService upload = Robolectric.buildService(UploadService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class),
				upload.onBind(new Intent()));
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	static <T extends Activity> T open(Class<T> c, Intent intent) {
		T a = Robolectric.buildActivity(c, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return a;
	}

	/** A stored my_hang_tag row with its picture file. */
	private ProductRecord row(String id, int status, long saveTime, String hid) throws Exception {
		ProductRecord t = new ProductRecord();
		t.setHangTagId(id);
		t.setStatus(status);
		t.setSaveTime(saveTime);
		t.setHid(hid);
		File pic = File.createTempFile("tag", ".jpg");
		Files.write(pic.toPath(), new byte[2000]);
		t.setHangtagPath(pic.getPath());
		db.insertHangTag(t);
		return t;
	}

	/** A picture uploaded to the server, then given status there; returns its tagId. */
	private String uploaded(int status) throws Exception {
		File pic = File.createTempFile("tag", ".jpg");
		String hid = JsonParser.parseTag(HttpManager.getInstance(app)
				.request(ApiUrls.uploadUrl, "POST", null, pic.getPath(), null)).getHid();
		server.tags.get(hid).status = status;
		return hid;
	}

	static View item(GridView grid, int position) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	private Intent lastPooling() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		for (int i = sent.size() - 1; i >= 0; i--) {
			if ("com.syrezo.action.ppg.POOLING".equals(sent.get(i).getAction())) {
				return sent.get(i);
			}
		}
		return null;
	}

	/** My hang tags from its start: the first visit merges list_tag into the grid; retry re-uploads; refresh. */
	@Test
	public void myHangTagsMergeServerListRetryAndRefresh() throws Exception {
		row("local", 1, 1000, null);
		uploaded(4);
		String waiting = uploaded(3);
		MyHangTagUI ui = open(MyHangTagUI.class, new Intent());
		GridView grid = ui.findViewById(R.id.my_hangtag_gridview);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		assertEquals(3, db.queryHangTags(null, null).size());
		assertTrue(AppPreferences.getInstance(app).isUpdateForNet());
		assertEquals(2, lastPooling().getIntExtra("mode", 0)); // the server's tag at 3 goes to polling
		assertEquals(Arrays.asList(waiting), lastPooling().getSerializableExtra("tagIds"));

		item(grid, 2).findViewById(R.id.my_hang_tag_grid_item_action_button).performClick(); // oldest: the local one
		waitFor(() -> db.findHangTagByTagId("local").getStatus() == 3);
		assertTrue(server.tags.containsKey(db.findHangTagByTagId("local").getHid()));

		ui.findViewById(R.id.iv_refresh).performClick();
		waitFor(() -> ui.getString(R.string.refresh_ok).equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(server.received.get(ApiUrls.refreshUrl));
	}

	private static void pick(MyHangTagUI ui, Application app, int tab) {
		ui.findViewById(R.id.mh_layout_titlebar).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(tab).performClick();
	}

	/** The title menu filters the grid: all, compared (4 to 7) or local (1, 2) tags. */
	@Test
	public void filterShowsAllComparedOrLocalTags() throws Exception {
		AppPreferences.getInstance(app).setUpdateForNet(); // list_tag was merged on an earlier visit
		row("a", 1, 1000, null);
		row("b", 2, 2000, null);
		row("c", 3, 3000, "t7");
		ProductRecord d = row("d", 5, 4000, "t8");
		d.setUpdateTime(3000000000L); // updated some 35 days after "e"
		db.updateHangTag(d);
		row("e", 4, 5000, "t9");
		MyHangTagUI ui = open(MyHangTagUI.class, new Intent());
		GridView grid = ui.findViewById(R.id.my_hangtag_gridview);
		assertEquals(5, grid.getAdapter().getCount());
		pick(ui, app, R.id.my_hangtag_tab_already);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("d", ((ProductRecord) grid.getAdapter().getItem(0)).getHangTagId()); // latest update first
		pick(ui, app, R.id.my_hangtag_tab_local);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(ui.getString(R.string.local), ((TextView) ui.findViewById(R.id.mh_tv_titlemode)).getText());
		pick(ui, app, R.id.my_hangtag_tab_all);
		assertEquals(5, grid.getAdapter().getCount());
		assertNull(server.received.get(ApiUrls.listTagUrl));

		// A row picked in edit mode is the tapped one, whatever row was long-pressed before.
		item(grid, 4).performLongClick(); // the last of five; its menu is left
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		pick(ui, app, R.id.my_hangtag_tab_local);
		ui.findViewById(R.id.mh_iv_edit).performClick();
		grid.performItemClick(item(grid, 1), 1, 1); // "a"
		assertTrue(ui.findViewById(R.id.mh_iv_delete).isEnabled());
	}

	/** Edit mode deletes the picked rows: local ones from the database with their file, uploaded ones with
	 *  del_tag too; a tag being uploaded can't be picked or deleted; the context menu deletes one row. */
	@Test
	public void editModeAndContextMenuDelete() throws Exception {
		AppPreferences.getInstance(app).setUpdateForNet();
		ProductRecord local = row("local", 1, 1000, null);
		row("sending", 2, 2000, null);
		String done = uploaded(4), waiting = uploaded(3);
		row("done", 4, 3000, done);
		row("waiting", 3, 4000, waiting);
		MyHangTagUI ui = open(MyHangTagUI.class, new Intent());
		GridView grid = ui.findViewById(R.id.my_hangtag_gridview); // waiting, done, sending, local

		ui.findViewById(R.id.mh_iv_edit).performClick();
		for (int position = 1; position < 4; position++) {
			grid.performItemClick(item(grid, position), position, position);
		}
		ui.findViewById(R.id.mh_iv_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 2);
		assertEquals(done, server.received.get(ApiUrls.delTagUrl).get("tagId"));
		assertFalse(server.tags.containsKey(done));
		assertNull(db.findHangTagByTagId("done"));
		assertNull(db.findHangTagByTagId("local"));
		assertFalse(new File(local.getHangtagPath()).exists());

		item(grid, 1).performLongClick(); // "sending"
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(ui.getString(R.string.cannot_delete), ShadowToast.getTextOfLatestToast());
		item(grid, 0).performLongClick(); // "waiting"
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> grid.getAdapter().getCount() == 1);
		assertFalse(server.tags.containsKey(waiting));
		assertNull(db.findHangTagByTagId("waiting"));
		assertEquals(1, lastPooling().getIntExtra("mode", 0)); // polling drops it
		assertEquals(Arrays.asList(waiting), lastPooling().getSerializableExtra("tagIds"));
		assertNotNull(db.findHangTagByTagId("sending"));
	}

	/** A not-yet-compared tag from its start: a saved tag's page takes a brand from BrandUI, retry uploads it, the brand then goes
	 *  to update_tag, and the pooling result moves the page on to AlreadyParityUI. */
	@Test
	public void notParityBrandRetryAndPoolingFinishOpenResults() throws Exception {
		ProductRecord tag = row("local", 1, 1000, null);
		NotParityUI ui = open(NotParityUI.class, new Intent().putExtra("status", 1).putExtra("hangTag", tag));
		ui.findViewById(R.id.add_brand_group).performClick();
		ShadowActivity.IntentForResult brand = shadowOf(ui).getNextStartedActivityForResult();
		assertEquals(BrandUI.class.getName(), brand.intent.getComponent().getClassName());
		shadowOf(ui).receiveResult(brand.intent, Activity.RESULT_OK, new Intent().putExtra("brand", "Northwind"));
		assertEquals("Northwind", ((TextView) ui.findViewById(R.id.brand_name)).getText().toString());
		assertEquals("Northwind", db.findHangTagByTagId("local").getBrand());
		assertNull(server.received.get(ApiUrls.updateTagUrl)); // not uploaded yet

		ui.findViewById(R.id.ppg_parity_bt).performClick();
		waitFor(() -> {
			String hid = db.findHangTagByTagId("local").getHid();
			return hid != null && server.tags.containsKey(hid) && server.tags.get(hid).status == 4;
		});
		assertEquals("Northwind", server.received.get(ApiUrls.updateTagUrl).get("brand"));

		Robolectric.buildService(PoolingService.class).create();
		waitFor(ui::isFinishing);
		Intent next = shadowOf(ui).getNextStartedActivity();
		assertEquals(AlreadyParityUI.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("status", 0));
	}

	/** Each status opens its page: 1 the compare button, 2 the upload progress, 3 recognising with the info
	 *  entry, 5/6/7 the tip of its kind; entering the info opens InfoSearchUI and closes the page. */
	@Test
	public void statusPagesAndInputInfo() throws Exception {
		ProductRecord tag = row("local", 1, 1000, "t1");
		int[] tips = {R.string.ppg_unparity_tip, R.string.ppg_unpari_tip_2, R.string.ppg_unpari_tip_3};
		NotParityUI ui = null;
		for (int status : new int[] {1, 2, 3, 5, 6, 7}) {
			tag.setStatus(status);
			ui = open(NotParityUI.class, new Intent().putExtra("status", status).putExtra("hangTag", tag));
			assertEquals(status == 1, ui.findViewById(R.id.ppg_parity_bt).isShown());
			assertEquals(status == 2, ui.findViewById(R.id.ppg_progress_group).isShown());
			assertEquals(status == 3, ui.findViewById(R.id.input_tagno_group).isShown());
			assertEquals(status >= 5, ui.findViewById(R.id.ppg_result_tip_group).isShown());
			if (status >= 5) {
				assertEquals(ui.getString(tips[status - 5]),
						((TextView) ui.findViewById(R.id.ppg_result_tip)).getText().toString());
			}
		}
		ui.findViewById(R.id.ppg_input_taginfo_bt).performClick();
		Intent next = shadowOf(ui).getNextStartedActivity();
		assertEquals(InfoSearchUI.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isAutoClose", false));
		assertTrue(ui.isFinishing());
	}
}
