package com.syrezo.ppg.widget;

import android.app.Activity;

/**
 * Back inside the tab host leaves the app: the parent (MainUI) is finished, or the activity itself
 * when it has no parent.
 */
public final class BackHandler {
	public static void handleBack(Activity activity) {
		Activity parent = activity.getParent();
		if (parent != null) {
			parent.finish();
		} else {
			activity.finish();
		}
	}
}
