/*
 * Opens the detail screen when a row's photo is clicked, passing the record as the Serializable
 * extra "record" with request code 50. It then schedules an adapter refresh 300 ms later through
 * NotifyRunnable on the adapter's handler.
 */
package com.syrezo.ppg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.ui.RecordDetailUI;

final class RecordOpenListener implements View.OnClickListener {
	final RecordListAdapter adapter;
	private final RecordItem record;
	
	RecordOpenListener(RecordListAdapter adapter, RecordItem record) {
		this.adapter = adapter;
		this.record = record;
	}

	/*查询记录，点击图片标签后跳转到“详情”页面操作的实现*/
	public final void onClick(View v) {
		Intent intent = new Intent();
		// The adapter's context must be an Activity, or the cast below throws.
		intent.setClass(adapter.context, RecordDetailUI.class);
		intent.putExtra("record", this.record);
		((Activity) adapter.context).startActivityForResult(intent,50);
		this.adapter.handler.postDelayed(new NotifyRunnable(this), 300L);
	}

}
