/*
 * A pool job for one URL: it downloads and decodes the bitmap and stores it in the shared cache.
 * It then posts the bitmap, its URL and its callback to the handler, so onLoaded runs off the pool
 * thread.
 */
package com.syrezo.ppg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import java.lang.ref.SoftReference;

final class LoadTask implements Runnable {
	final ImageLoader loader;
	private final String url;
	private final Context context;
	private final boolean useAdDir;

	private final ImageLoadCallback callback;

	LoadTask(ImageLoader imageLoader, String url,
			Context context, boolean useAdDir, ImageLoadCallback callback) {
		loader = imageLoader;

		this.url = url;
		this.context = context;
		this.useAdDir = useAdDir;
		this.callback = callback;
	}

	@Override
	public final void run() {
		Bitmap bitmap = loader.decodeFromNetwork(url, context,
				useAdDir);
		try {
			// A null bitmap is cached as an empty reference, so the next lookup for this URL
			// downloads again.
			loader.cache.put(url, new SoftReference(bitmap));
		} catch (OutOfMemoryError e) {
		}
		// Post the image URL back to the UI thread
		Message message = loader.handler.obtainMessage(0, bitmap);
		message.getData().putString("imageUrl", url);
		message.getData().putSerializable("callback", callback);
		loader.handler.sendMessage(message);
	}
}
