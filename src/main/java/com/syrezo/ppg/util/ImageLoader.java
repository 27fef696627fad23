/*
 * Loads images by URL in three tiers: a memory map of SoftReferences, then a file in one of two
 * cache directories named by the URL's last path segment, then a download on a five-thread pool. A
 * miss on both local tiers returns null at once and queues a LoadTask. That task caches the bitmap
 * and posts it through handler, so the caller's ImageLoadCallback runs on the handler's thread.
 * The show methods wrap loadBitmap, each with its own placeholder and callback.
 */
package com.syrezo.ppg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.ui.SplashUI;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	// Caches loaded bitmap instances
	public Map cache = new HashMap<>();

	// A lightweight thread pool for loading images from the web
	public ExecutorService executor = Executors.newFixedThreadPool(5);
	
	/**
	 * Handler's no-argument constructor binds to the Looper of the thread creating this
	 * ImageLoader, so construct it on the UI thread if callbacks are to touch views.
	 */
	Handler handler = new LoadResultHandler(this);

	private Bitmap loadBitmap(Context context, String imageUrl,
			boolean isAd, ImageLoadCallback callback) {
		Bitmap bitmap = null;
		SoftReference bitmapRef;

		// Look in cache to see if this image is present and still in memory
		if (cache.containsKey(imageUrl)) {
			bitmapRef = (SoftReference) cache.get(imageUrl);
			// The entry may be a reference the collector has cleared, or one stored for a failed
			// download; either yields null and falls through to disk.
			bitmap = (Bitmap) bitmapRef.get();
			if (bitmap != null)
				return bitmap;
		}

		// Look on disk to see if image has been previously saved. If so, reload it and put it in memory
		if (FileUtil.isExternalStorageMounted()) {
			// isAd true reads from takePicCacheDir and false from imageCacheDir; SaveToDiskThread
			// writes with the same choice.
			bitmap = decodeFromDisk(isAd ? StoragePaths.takePicCacheDir
					: StoragePaths.imageCacheDir, imageUrl);
			if (bitmap != null) {
				try {
					cache.put(imageUrl, new SoftReference(bitmap));
				} catch (Exception e) {
				}
				return bitmap;
			}
		}
		// Get it over wire since we have no local copy
		if (!executor.isShutdown()) {
			LoadTask task = new LoadTask(this, imageUrl,
					context, isAd, callback);
			executor.execute(task);
		}
		return null; // Return null and try again later
	}

	private static Bitmap decodeFromDisk(String dir, String imageUrl) {
		Bitmap bitmap = null;
		// Only the text after the last "/" names the file: "x/y/a.png" maps to dir + "a.png".
		int position = imageUrl.lastIndexOf("/");
		String fileName = imageUrl.substring(position + 1);

		String filePath = dir + fileName;
		try {
			bitmap = BitmapFactory.decodeFile(filePath);
		} catch (OutOfMemoryError e) {
		}
		return bitmap;
	}

	// Downloads an image, decodes it and saves a copy to disk
	protected final Bitmap decodeFromNetwork(String imageUrl,
			Context context, boolean isAd) {
		HttpManager.getInstance(context);
		// This runs on a pool thread via LoadTask; null bytes or undecodable data give a null
		// bitmap, and nothing is saved.
		final byte[] bytes = HttpManager.downloadBytes(imageUrl);
		Bitmap bitmap = null;
		if (bytes != null) {
			try {
				bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				if (bitmap != null && imageUrl != null
						&& !"".equals(imageUrl)) {
					if (FileUtil.isExternalStorageMounted()) {
						new Thread(new SaveToDiskThread(this, bitmap, imageUrl, isAd)).start();
					}
				}
			} catch (OutOfMemoryError e) {
			}
		}
		return bitmap;
	}

	public final void show(Context context, String imageUrl,
			ImageView imageView) {
		if (!TextUtil.isBlankText(imageUrl)) {
			// On a miss loadBitmap returns null, which clears the view until ImageViewCallback
			// sets the bitmap or empty_photo.
			imageView.setImageBitmap(loadBitmap(context, imageUrl, true,
					new ImageViewCallback(this, imageView)));
		} else
			imageView.setImageResource(R.drawable.empty_photo);
	}

	public final void showInAbsList(Context context, String imageUrl,
			ImageView imageView, AbsListView absListView,
			int emptyPhotoResource) {
		if (!"".equals(imageUrl)) {
			// The callback looks up the row by URL tag later, because list rows may be recycled
			// while the download runs.
			Bitmap bitmap = loadBitmap(context, imageUrl, true,
					new AbsListViewCallback(this, absListView));
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(emptyPhotoResource);
			}
		} else {
			imageView.setImageResource(emptyPhotoResource);
		}
	}

	public final void showAd(Context context, String imageUrl,
			ImageView imageView, ImageView adContainer) {
		if (!"".equals(imageUrl)) {
			imageView.setImageBitmap(loadBitmap(context, imageUrl, false,
					new AdImageCallback(this, imageView, adContainer)));
			adContainer.setVisibility(View.VISIBLE);
			imageView.setClickable(true);
		} else {
			imageView.setImageResource(R.drawable.system_default);
			adContainer.setVisibility(View.GONE);
			imageView.setClickable(false);
		}
	}

	public final void showInListView(Context context, String imageUrl,
			ImageView imageView, ListView listView) {
		if (!"".equals(imageUrl)) {
			// On a miss the view stays cleared until ListViewCallback finds it by URL tag; a
			// failed download leaves it cleared.
			imageView.setImageBitmap(loadBitmap(context, imageUrl, true,
					new ListViewCallback(this, listView)));
		} else {
			imageView.setImageResource(R.drawable.no_photo);
		}
	}

	public final void showWithProgress(Context context,
			String imageUrl, ImageView imageView, ProgressBar progressBar,
			boolean forEvaluate) {
		if (!"".equals(imageUrl)) {
			// forEvaluate picks the cache directory as isAd does. The bar is hidden here only on a
			// local hit; otherwise ProgressImageCallback hides it.
			Bitmap bitmap = loadBitmap(context, imageUrl, forEvaluate,
					new ProgressImageCallback(this, imageView, progressBar));
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				progressBar.setVisibility(View.INVISIBLE);
			}
		} else {
			imageView.setImageResource(R.drawable.no_photo);
		}
	}

	/**
	 * 显示广告图片并显示文字
	 */
	public final void showAdWithText(Context context, String imageUrl,
			ImageView imageView, TextView textView) {
		// A null or empty URL, or a miss, leaves the views untouched; AdTextCallback applies the
		// same layout after a successful download.
		if (imageUrl != null && !"".equals(imageUrl)) {
			Bitmap bitmap = loadBitmap(context, imageUrl, false,
					new AdTextCallback(this, imageView, textView));
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						SplashUI.sAdPicWidth, SplashUI.sAdPicHeight);

				// The left margin is screenWidth/2 - sAdPicWidth/2 and the top margin is 0.75 *
				// screenHeight, e.g. 720 and 600 give 60, and 800 gives 600.
				params.setMargins(
						SyrezoApp.screenWidth / 2 - SplashUI.sAdPicWidth
								/ 2, (int) (SyrezoApp.screenHeight * 0.75),
						0, 0);
				imageView.setLayoutParams(params);
				textView.setVisibility(View.VISIBLE);
			}
		}
	}
}
