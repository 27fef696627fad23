/*
 * On the handler's thread, passes each result to its callback, taking the bitmap from message.obj
 * and the URL and callback from the data bundle LoadTask filled.
 */
package com.syrezo.ppg.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class LoadResultHandler extends Handler {
	final ImageLoader loader;

	LoadResultHandler(ImageLoader imageLoader) {
		loader = imageLoader;
	}

	@Override
	public final void handleMessage(Message message) {
		String imageUrl = message.getData().getString("imageUrl");
		((ImageLoadCallback) message.getData().getSerializable("callback"))
				.onLoaded((Bitmap) message.obj, imageUrl);
	}
}
