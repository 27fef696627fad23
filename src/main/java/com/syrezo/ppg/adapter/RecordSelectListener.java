/*
 * Click handler for a row's view button: it sends message 1 carrying the row's record to the
 * adapter's handler, followed by an empty message 997.
 */
package com.syrezo.ppg.adapter;

import android.view.View;

import com.syrezo.ppg.model.RecordItem;

final class RecordSelectListener implements View.OnClickListener {
	final RecordListAdapter adapter;
	private RecordItem record;
	
	public RecordSelectListener(RecordListAdapter adapter,RecordItem record) {
		this.adapter = adapter;
		this.record = record;
	}

	public final void onClick(View v) {
		this.adapter.handler.obtainMessage(1, this.record).sendToTarget();
		this.adapter.handler.obtainMessage(997).sendToTarget();
	}

}
