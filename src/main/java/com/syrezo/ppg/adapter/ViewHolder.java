/*
 * Caches the child views of one inflated record row, stored as that row's tag, so getView can
 * rebind a recycled row without repeated findViewById calls.
 */
package com.syrezo.ppg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

final class ViewHolder {
	ImageView photo, level;
	TextView title, count, detail;
	ViewFlipper flipper;
	// 点击后切换flipper的布局
	LinearLayout expandRow;
	LinearLayout viewButton;
	LinearLayout editButton;
	View dividerTop, dividerMiddle, dividerBottom, spacerOne, spacerTwo;
	final RecordListAdapter adapter;

	ViewHolder(RecordListAdapter adapter) {
		this.adapter = adapter;
	}
}
