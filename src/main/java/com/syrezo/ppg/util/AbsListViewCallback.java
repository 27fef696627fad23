/*
 * Puts a finished download into the list's ImageView whose tag equals the image URL.
 */
package com.syrezo.ppg.util;

import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

final class AbsListViewCallback implements ImageLoadCallback {
	final ImageLoader loader;
	private final AbsListView absListView;

	AbsListViewCallback(ImageLoader imageLoader, AbsListView absListView) {
		loader = imageLoader;
		this.absListView = absListView;
	}

	@Override
	public final void onLoaded(Bitmap bitmap, String imageUrl) {
		// If the row was recycled and retagged for another URL, no view matches and the bitmap is
		// dropped.
		ImageView imageView = (ImageView) absListView.findViewWithTag(imageUrl);
		if (bitmap == null || imageView == null)
			return;
		imageView.setImageBitmap(bitmap);
	}

}
