/*
 * Refreshes the record list by calling notifyDataSetChanged on the adapter held by the given
 * RecordOpenListener.
 */
package com.syrezo.ppg.adapter;

final class NotifyRunnable implements Runnable   {
	final RecordOpenListener clickListener;
	
	NotifyRunnable(RecordOpenListener recordOpenListener) {
		this.clickListener = recordOpenListener;
	}
	
	public final void run() {
		this.clickListener.adapter.notifyDataSetChanged();
	}
}
