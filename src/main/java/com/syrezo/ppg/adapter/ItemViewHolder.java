/*
 * Holds the five child views of one list row so ItemListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.syrezo.ppg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView thumbnail;
	ImageView badgeIcon;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	final ItemListAdapter owner;

	ItemViewHolder(ItemListAdapter listAdapter) {
		owner = listAdapter;
	}
}
