/*
 * Passes a tile's action-button click, with its ProductRecord, to the adapter's callback, and does
 * nothing when no callback is set or selection mode is on.
 */
package com.syrezo.ppg.adapter;

import android.view.View;

import com.syrezo.ppg.model.ProductRecord;

final class ItemClickListener implements View.OnClickListener {
	private final ProductRecord item;
	final GridAdapter adapter;

	ItemClickListener(GridAdapter adapter, ProductRecord product) {
		this.adapter = adapter;
		item = product;
	}

	public final void onClick(View v) {
		if (adapter.callback == null) {
			return;
		}
		if (!adapter.selectionMode) {
			adapter.callback.onButtonClick(item);
		}
	}
}
