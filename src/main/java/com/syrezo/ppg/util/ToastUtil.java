/*
 * Creates a short-duration Toast, keeps it in a static field and returns it without showing it;
 * the caller must call show().
 */
package com.syrezo.ppg.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	/**
	 * Holds only the most recent toast, since each call overwrites it.
	 */
	private static Toast toast = null;
	private static Context appContext = null;

	public static Toast makeToast(Context context, String text) {
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		return toast;
	}
}
