/*
 * Shows a downloaded bitmap and hides the progress bar.
 */
package com.syrezo.ppg.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class ProgressImageCallback implements ImageLoadCallback {
	final ImageLoader loader;
	private final ImageView imageView;
	private final ProgressBar progressBar;

	ProgressImageCallback(ImageLoader imageLoader, ImageView imageView,
			ProgressBar progressBar) {
		loader = imageLoader;
		this.imageView = imageView;
		this.progressBar = progressBar;
	}

	@Override
	public final void onLoaded(Bitmap bitmap, String imageUrl) {
		// On a failed download neither view changes, so the progress bar stays visible.
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
			// INVISIBLE keeps the bar's space in the layout, unlike GONE.
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

}
