/*
 * Click handler for a row's edit button: it sends message 0 carrying the row's record to the
 * adapter's handler, then message 998 with no payload, in that order.
 */
package com.syrezo.ppg.adapter;

import android.view.View;

import com.syrezo.ppg.model.RecordItem;

final class RecordActionListener implements View.OnClickListener {
	final RecordListAdapter adapter;
	
	private RecordItem record;
	
	public RecordActionListener(RecordListAdapter adapter,RecordItem record) {
		this.adapter = adapter;
		this.record = record;
	}
	public final void onClick(View v) {
		adapter.handler.obtainMessage(0, this.record).sendToTarget();
		adapter.handler.obtainMessage(998).sendToTarget();
	}
}
