package com.syrezo.ppg.widget;

/**
 * Called by PullToRefreshListView when a pull is released past the header (or footer) height.
 */
public interface OnRefreshListener {
	void onPullDownToRefresh();

	void onPullUpToRefresh();
}
