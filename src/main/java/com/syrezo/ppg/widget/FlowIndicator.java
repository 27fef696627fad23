package com.syrezo.ppg.widget;

import android.view.View;

/**
 * Told by a ViewFlow where it stands: the horizontal scroll while paging and the page it settled
 * on.
 */
public interface FlowIndicator {
	void onScrolled(int h, int v, int oldh, int oldv);

	void onSwitched(View view, int position);

	void setViewFlow(ViewFlow view);
}
