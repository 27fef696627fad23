/*
 * Runs the three services as the app starts them and checks the outcome in LocalDataStore, on the
 * local VendorServer, and in broadcasts and started activities. openSavedTag stores an unsent tag,
 * binds NotParityUI to a real UploadService and presses its button. Tests then use waitFor, which
 * idles the main looper, until the results show. The polling test drives PoolingService with a
 * POOLING broadcast and moves the looper clock in 5 s steps. The update test checks the downloaded
 * file and the install intent, with and without a content length.
 */
package com.syrezo.ppg.service;

import static com.syrezo.ppg.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.syrezo.ppg.R;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.ui.NotParityUI;
import com.syrezo.ppg.util.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vendorstub.VendorServer;

/** Upload, polling, the update's download: each service from its start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	static final VendorServer server = VendorServer.start(); // before ApiUrls loads

	private Application app;
	private LocalDataStore db;
	private UploadService service;

	@Before
	public void setUp() {
		// Resets the server's records and failure switches; each test gets a new LocalDataStore
		// object on the application.
		server.reset();
		app = RuntimeEnvironment.getApplication();
		db = new LocalDataStore(app);
	}

	/** A saved tag (status 1) with its picture, opened in NotParityUI bound to a running UploadService. */
	private NotParityUI openSavedTag(ProductRecord tag) throws Exception {
		File pic = File.createTempFile("tag", ".jpg");
		// The picture file holds 30000 bytes, which the upload sends.
		Files.write(pic.toPath(), new byte[30000]);
		tag.setHangTagId("local-1");
		tag.setHangtagPath(pic.getPath());
		tag.setStatus(1);
		db.insertHangTag(tag);
		// The service is created directly and its binder is registered with the shadow
		// application. NotParityUI therefore binds to this very instance, and the test can read
		// its mProgressMap.
		service = Robolectric.buildService(UploadService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class),
				service.onBind(new Intent()));
		NotParityUI ui = Robolectric.buildActivity(NotParityUI.class,
				new Intent().putExtra("status", 1).putExtra("hangTag", tag)).setup().get();
		// Delivers the service connection to the screen before its parity button is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		ui.findViewById(R.id.ppg_parity_bt).performClick();
		return ui;
	}

	@Test
	public void uploadReportsProgressToTheBoundScreenAndStoresTheServerId() throws Exception {
		NotParityUI ui = openSavedTag(new ProductRecord());
		// Status 3 marks a finished upload, and the server's hid is stored with the local row.
		waitFor(() -> db.findHangTagByTagId("local-1").getStatus() == 3);
		String hid = db.findHangTagByTagId("local-1").getHid();
		assertTrue(server.tags.containsKey(hid));
		waitFor(() -> ((ProgressBar) ui.findViewById(R.id.upload_progress)).getProgress() == 100);
	}

	@Test
	public void failingServerLeavesTheTagUnsent() throws Exception {
		server.failUploads = true;
		NotParityUI ui = openSavedTag(new ProductRecord());
		// After the failed attempts the tag is back at status 1, and the button shows again for a
		// retry.
		waitFor(() -> db.findHangTagByTagId("local-1").getStatus() == 1);
		waitFor(() -> ui.findViewById(R.id.ppg_parity_bt).getVisibility() == View.VISIBLE);
		assertTrue(server.tags.isEmpty());
		// Exactly three upload requests reach the server before the service gives up.
		assertEquals(3, (int) server.hits.get(ApiUrls.uploadUrl));
		waitFor(() -> service.mProgressMap.isEmpty()); // the failed upload is let go
		assertEquals(app.getString(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void polledResultIsStoredAndBroadcast() throws Exception {
		// PoolingService was already started when the application came up, before this test did
		// anything.
		assertEquals(PoolingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		File pic = File.createTempFile("tag", ".jpg");
		// Uploading an empty file creates the tag on the server and gives it the hid that the
		// polls ask about.
		String reply = HttpManager.getInstance(app).request(ApiUrls.uploadUrl, "POST", null, pic.getPath(), null);
		ProductRecord tag = JsonParser.parseTag(reply);
		tag.setHangTagId("local-2");
		tag.setStatus(3);
		// The last opened notification time is 1000 and the server holds one at 2000, so the poll
		// should also report something new.
		AppPreferences.getInstance(app).setLastOpenNotifyTime(1000);
		server.addNotify(2000, "result ready");
		List<Intent> got = new ArrayList<>();
		IntentFilter filter = new IntentFilter("com.syrezo.action.ppg.POOLING_FINISH");
		filter.addAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
		filter.addAction("com.syrezo.action.ppg.HANGTAG_HINT");
		filter.addAction("com.syrezo.action.ppg.HAS_NOTIFY");
		// Records the four kinds of broadcast in the order they arrive.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got.add(intent);
			}
		}, filter);
		// The service is only created here, with no start command.
		Robolectric.buildService(PoolingService.class).create();

		db.insertHangTag(tag); // as UploadTask leaves it, then its broadcast
		app.sendBroadcast(new Intent("com.syrezo.action.ppg.POOLING").putExtra("mode", 6).putExtra("hangTag", tag));
		waitFor(() -> { // the server decides a fresh upload on its third poll; polls come 5 s apart
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			return got.size() == 4;
		});

		assertEquals(3, (int) server.hits.get(ApiUrls.pollingUrl));
		assertEquals(5, db.findHangTagByTagId("local-2").getStatus()); // neither brand nor item number known
		assertEquals(1, db.findHangTagByTagId("local-2").getIsNew());
		assertEquals(tag.getHid(), server.received.get(ApiUrls.pollingUrl).get("tagId"));
		// The broadcasts arrive in this order: one with mode 1, one listing the finished tags, the
		// hint, then the notification.
		assertEquals(1, got.get(0).getIntExtra("mode", 0));
		@SuppressWarnings("unchecked")
		ArrayList<ProductRecord> finished = (ArrayList<ProductRecord>) got.get(1).getSerializableExtra("hangTags");
		assertEquals("local-2", finished.get(0).getHangTagId());
		assertEquals("com.syrezo.action.ppg.HANGTAG_HINT", got.get(2).getAction());
		// The stored count is 1 after this single finished tag.
		assertEquals(1, AppPreferences.getInstance(app).getCount());
		assertEquals("com.syrezo.action.ppg.HAS_NOTIFY", got.get(3).getAction());
	}

	@Test
	public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
		// A 25000-byte file is offered as version 9.9.
		byte[] apk = new byte[25000];
		apk[0] = 'P';
		server.setLatestVersion("9.9", "faster", apk);
		Robolectric.buildService(UpdateService.class,
				new Intent().putExtra("update_url", server.baseUrl() + "/apk/9.9.apk")).create().startCommand(0, 1);
		// Waits until the service starts an activity, the installer.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

		Intent install = shadowOf(app).getNextStartedActivity();
		// The download is expected in downloadDir under this file name, on both runs.
		File file = new File(StoragePaths.downloadDir, "ExampleApp_Android.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(file), install.getData());
		// The saved file must match the served bytes exactly.
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

		// Sent without a length, the file is handed on once its stream ends.
		server.chunked = true;
		// Uses the same URL and intent as the first run; only the server's transfer encoding
		// changes.
		Robolectric.buildService(UpdateService.class,
				new Intent().putExtra("update_url", server.baseUrl() + "/apk/9.9.apk")).create().startCommand(0, 1);
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(Uri.fromFile(file), shadowOf(app).getNextStartedActivity().getData());
	}
}
