package com.syrezo.ppg.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.ui.SplashUI;

final class AdTextCallback implements ImageLoadCallback {
	final ImageLoader loader;
	private final ImageView imageView;
	private final TextView textView;

	AdTextCallback(ImageLoader imageLoader, ImageView imageView,
			TextView textView) {
		loader = imageLoader;
		this.imageView = imageView;
		this.textView = textView;
	}

	@Override
	public final void onLoaded(Bitmap bitmap, String imageUrl) {
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
			// Repeats showAdWithText's layout so a late load ends up the same: size sAdPicWidth by
			// sAdPicHeight, left margin screenWidth/2 - sAdPicWidth/2, top margin 0.75 *
			// screenHeight. The text appears only on success.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					SplashUI.sAdPicWidth, SplashUI.sAdPicHeight);
			params.setMargins(
					SyrezoApp.screenWidth / 2 - SplashUI.sAdPicWidth / 2,
					(int) (SyrezoApp.screenHeight * 0.75), 0, 0);
			imageView.setLayoutParams(params);
			textView.setVisibility(View.VISIBLE);
		}
	}
}
