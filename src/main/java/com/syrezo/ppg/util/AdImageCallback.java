/*
 * Applies a finished load to an image and its container. A bitmap shows both and makes the image
 * clickable. Null restores system_default, hides the container and disables clicks, matching the
 * empty-URL branch of showAd.
 */
package com.syrezo.ppg.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.syrezo.ppg.R;

final class AdImageCallback implements ImageLoadCallback {
	final ImageLoader loader;
	private final ImageView imageView;
	private final ImageView adContainer;

	AdImageCallback(ImageLoader imageLoader, ImageView imageView,
			ImageView adContainer) {
		loader = imageLoader;
		this.imageView = imageView;
		this.adContainer = adContainer;
	}

	@Override
	public final void onLoaded(Bitmap bitmap, String imageUrl) {
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
			adContainer.setVisibility(View.VISIBLE);
			imageView.setClickable(true);
		} else {
			imageView.setImageResource(R.drawable.system_default);
			adContainer.setVisibility(View.GONE);
			imageView.setClickable(false);
		}
	}
}
