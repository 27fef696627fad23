/*
 * Sets a downloaded bitmap on the ListView child whose tag equals the image URL.
 */
package com.syrezo.ppg.util;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;

final class ListViewCallback implements ImageLoadCallback {
	final ImageLoader loader;
	private final ListView listView;

	ListViewCallback(ImageLoader imageLoader, ListView listView) {
		loader = imageLoader;
		this.listView = listView;
	}

	@Override
	public final void onLoaded(Bitmap bitmap, String imageUrl) {
		ImageView imageView = (ImageView) listView.findViewWithTag(imageUrl);
		// A failed download, or a row retagged for another URL, leaves the list unchanged.
		if (bitmap == null || imageView == null)
			return;
		imageView.setImageBitmap(bitmap);
	}

}
