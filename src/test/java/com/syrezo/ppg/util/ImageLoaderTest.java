/*
 * Robolectric tests for ImageLoader's lookup order: memory first, then the disk cache, then a
 * download from the local vendor server. They also cover placeholders for a failed or blank URL.
 * setUp serves an 8×8 PNG as the ad picture and reads its URL from the ad endpoint, so a shown
 * bitmap of width 8 means the real image arrived. Asynchronous loads are awaited with waitFor.
 */
package com.syrezo.ppg.util;

import static com.syrezo.ppg.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;

import vendorstub.VendorServer;

/** Images: memory, then disk, then the network; a failed load falls back to the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	static { VendorServer.start(); }

	VendorServer server;
	Application app;
	String url;

	@Before
	public void setUp() throws Exception {
		server = VendorServer.start();
		server.reset();
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With invalid data refused, a missing file decodes to no bitmap instead of a fake one,
		// which the fallback assertions need.
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no file, no bitmap
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		// ImageIO writes a real 8×8 PNG so the downloaded bytes decode with a known width.
		server.setAd("ad", "http://ad.example", png.toByteArray());
		// The picture URL is taken from the JSON the ad endpoint returns, under "pic_url".
		url = JsonParser.getJsonString("pic_url",
				HttpManager.getInstance(app).request(ApiUrls.adUrl, "GET", null, null, null));
	}

	/**
	 * Returns 0 when no drawable bitmap is present yet, so "not loaded" and "loaded" are told
	 * apart by width.
	 */
	static int width(ImageView v) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap() == null ? 0
				: ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
	}

	static int shownResource(ImageView v) {
		// Only a loaded drawable has a resource id worth reading; otherwise 0.
		return width(v) == 0 ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void memoryThenDiskThenNetwork() throws Exception {
		ImageLoader first = new ImageLoader();
		ImageView fromNet = new ImageView(app);
		first.show(app, url, fromNet);
		// show returns before the download ends, leaving the view empty.
		assertEquals(0, width(fromNet)); // pending until the download ends
		waitFor(() -> width(fromNet) == 8);
		// The cache file is named after the last path segment of the URL.
		File onDisk = new File(StoragePaths.takePicCacheDir + url.substring(url.lastIndexOf('/') + 1));
		waitFor(() -> onDisk.length() > 0);

		server.reset(); // the network has it no more
		ImageView fromDisk = new ImageView(app);
		new ImageLoader().show(app, url, fromDisk);
		// A fresh loader has an empty memory cache, so the synchronous width of 8 must come from
		// the disk file.
		assertEquals(8, width(fromDisk));

		assertTrue(onDisk.delete());
		ImageView fromMemory = new ImageView(app);
		// With the file gone, only the first loader's memory cache can still supply the bitmap.
		first.show(app, url, fromMemory);
		assertEquals(8, width(fromMemory));

		ImageView failed = new ImageView(app);
		// A new loader with no memory entry, no file and no server copy ends on the empty_photo
		// placeholder, asynchronously.
		new ImageLoader().show(app, url, failed);
		assertEquals(0, width(failed));
		waitFor(() -> shownResource(failed) == R.drawable.empty_photo);
	}

	@Test
	public void failedOrBlankAdFallsBack() throws Exception {
		ImageLoader loader = new ImageLoader();
		ImageView pic = new ImageView(app);
		ImageView box = new ImageView(app);
		box.setVisibility(View.GONE);
		loader.showAd(app, server.baseUrl() + "/pic/none.jpg", pic, box);
		// The ad box is made visible as soon as loading starts.
		assertEquals(View.VISIBLE, box.getVisibility());
		waitFor(() -> box.getVisibility() == View.GONE);
		// On failure the ad box is hidden again, the picture falls back to system_default and is
		// not clickable.
		assertEquals(R.drawable.system_default, shownResource(pic));
		assertFalse(pic.isClickable());

		ImageView blank = new ImageView(app);
		// An empty URL gives the placeholder at once, with no wait.
		loader.show(app, "", blank);
		assertEquals(R.drawable.empty_photo, shownResource(blank));
	}
}
