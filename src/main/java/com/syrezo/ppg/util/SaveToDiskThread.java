/*
 * Writes a downloaded bitmap as PNG into the cache directory chosen by isAd, named by the URL's
 * last path segment. This is the same file decodeFromDisk later reads.
 */
package com.syrezo.ppg.util;

import android.graphics.Bitmap;

import com.syrezo.ppg.config.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;

final class SaveToDiskThread extends Thread {
	final ImageLoader loader;
	private final Bitmap bitmap;
	private final String url;
	private final boolean isAd;

	SaveToDiskThread(ImageLoader imageLoader, Bitmap bitmap,
			String imageUrl, boolean isAd) {
		loader = imageLoader;

		this.bitmap = bitmap;
		url = imageUrl;
		this.isAd = isAd;
	}

	@Override
	public final void run() {
		String imageUrl = url;
		boolean isAd = this.isAd;

		int position = imageUrl.lastIndexOf("/");
		String fileName = imageUrl.substring(position + 1);
		File file;

		String savePath;
		if (isAd) {
			savePath = StoragePaths.takePicCacheDir;
		} else {
			savePath = StoragePaths.imageCacheDir;
		}

		savePath = savePath + fileName;
		file = new File(savePath);

		// An existing file is kept, so a later download with the same file name does not replace
		// it.
		if (!file.exists())
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				// Quality 100 is ignored for lossless PNG; any error here is swallowed.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
			} catch (Exception e) {
			}
	}
}
