/*
 * Handles the final splash page's button: it opens MainUI, finishes the splash activity and, on a
 * first run, records that the first run is done.
 */
package com.syrezo.ppg.adapter;

import android.content.Intent;
import android.view.View;

import com.syrezo.ppg.ui.MainUI;

final class GuideFinishListener implements View.OnClickListener {
	final SplashPagerAdapter owner;

	GuideFinishListener(SplashPagerAdapter adapter) {
		owner = adapter;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, MainUI.class);
		owner.activity.startActivity(intent);
		owner.activity.finish();
		if (owner.settings.isFirstRun()) {
			owner.settings.markFirstRunDone();
		}
	}
}
