/*
 * Toggles one record row between its collapsed and expanded pages in the row's ViewFlipper, and
 * keeps at most one row open through the adapter's shared expandedHolder. Each click first sends
 * message 999 to the adapter's handler. It then either expands this row, closing the previously
 * expanded row if that row still shows a later page, or collapses this row.
 */
package com.syrezo.ppg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.RecordItem;

final class ExpandClickListener implements View.OnClickListener {
	final RecordListAdapter adapter;
	
	private ViewHolder holder;
	private RecordItem record;
	
	public ExpandClickListener(RecordListAdapter adapter,ViewHolder holder,RecordItem record) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.record = record;
	}

	public final void onClick(View v) {
		// The adapter's handler must already be set through setHandler, because it is used before
		// any other check.
		adapter.handler.obtainMessage(999).sendToTarget();
		
		if (this.holder.flipper.getDisplayedChild() == 0) {
			//当前显示第一页时，展开该记录
			this.holder.flipper.setOutAnimation(adapter.context, R.anim.flipper_slide_down_out);
			this.holder.flipper.setInAnimation(adapter.context, R.anim.flipper_slide_down_in);
			this.holder.flipper.setDisplayedChild(1);
			((ImageView) this.holder.expandRow.findViewById(R.id.expand_icon)).setBackgroundResource(R.drawable.icon_collapse);
			if (adapter.expandedHolder != null) {
				// The earlier row is closed only if it still shows a later page, because getView
				// resets recycled rows to page 0 without animation.
				if (adapter.expandedHolder != this.holder) {
					// 如果不是点击同一个记录，收起原来展开的记录
					if (adapter.expandedHolder.flipper.getDisplayedChild() != 0) {
						adapter.expandedHolder.flipper.setInAnimation(adapter.context, R.anim.flipper_slide_up_in);
						adapter.expandedHolder.flipper.setOutAnimation(adapter.context, R.anim.flipper_slide_up_out);
						adapter.expandedHolder.flipper.setDisplayedChild(0);
						((ImageView) adapter.expandedHolder.expandRow.findViewById(R.id.expand_icon))
								.setBackgroundResource(R.drawable.icon_expand);
					}
				}
			}
		    // Collapsing a row does not clear this field, so it can point to a row that is already
		    // closed, and the check above allows for that.
		    adapter.expandedHolder = this.holder;
		}else if (this.holder.flipper.getDisplayedChild() == 1) {
			this.holder.flipper.setInAnimation(adapter.context, R.anim.flipper_slide_up_in);
			this.holder.flipper.setOutAnimation(adapter.context, R.anim.flipper_slide_up_out);
			this.holder.flipper.setDisplayedChild(0);
			((ImageView) this.holder.expandRow.findViewById(R.id.expand_icon)).setBackgroundResource(R.drawable.icon_expand);
		}
	}
}
