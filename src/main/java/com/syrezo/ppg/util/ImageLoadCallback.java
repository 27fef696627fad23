/*
 * Receives a load's bitmap, or null, and its URL; it is Serializable so it can travel in a Message
 * bundle.
 */
package com.syrezo.ppg.util;

import android.graphics.Bitmap;

import java.io.Serializable;

public interface ImageLoadCallback extends Serializable {
	void onLoaded(Bitmap bitmap, String imageUrl);
}
