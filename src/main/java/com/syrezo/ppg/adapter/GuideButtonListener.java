/*
 * Click handler for a guide page button: on the last page it sets RESULT_OK and finishes the
 * activity; on any other page it moves the ViewFlow parent straight to the last page.
 */
package com.syrezo.ppg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.syrezo.ppg.widget.ViewFlow;

final class GuideButtonListener implements View.OnClickListener {
	private final int index;
	private final ViewGroup group;
	final GuideAdapter owner;

	GuideButtonListener(GuideAdapter adapter, int position, ViewGroup parent) {
		owner = adapter;
		index = position;
		group = parent;
	}

	public final void onClick(View v) {
		if (index == owner.iconIds.length - 1) {
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
		} else {
			ViewFlow viewFlow = (ViewFlow) group;
			viewFlow.setSelection(owner.iconIds.length - 1);
		}
	}
}
