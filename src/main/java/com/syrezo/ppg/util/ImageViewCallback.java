package com.syrezo.ppg.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.syrezo.ppg.R;

final class ImageViewCallback implements ImageLoadCallback {
	final ImageLoader loader;
	private final ImageView imageView;

	ImageViewCallback(ImageLoader imageLoader, ImageView imageView) {
		loader = imageLoader;
		this.imageView = imageView;
	}

	@Override
	public final void onLoaded(Bitmap bitmap, String imageUrl) {
		// A null bitmap, as after a failed download, falls back to empty_photo; without a view
		// there is nothing to show.
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		} else if (imageView != null) {
			imageView.setImageResource(R.drawable.empty_photo);
		}
	}
}
