/*
 * List adapter that binds each RecordItem to a row showing a description, a fee string, a
 * location-and-count string, a remote image and a level-driven icon. Rows are recycled through an
 * ItemViewHolder kept in the view tag, and images load through ImageLoader together with the row's
 * list view. addItems appends to the same list passed to the constructor and then refreshes the
 * list.
 */
package com.syrezo.ppg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.util.ImageLoader;
import com.syrezo.ppg.util.TextUtil;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList items;
	private Context context;
	private ImageLoader imageLoader;
	private ListView listView;

	public ItemListAdapter(Context ctx, ArrayList data, ListView lv) {
		this.context = ctx;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = data;
		imageLoader = new ImageLoader();
		this.listView = lv;
	}

	/**
	 * Appends in place, so the list the caller passed in grows as well.
	 */
	public final void addItems(ArrayList list) {
		items.addAll(list);
		this.notifyDataSetChanged();
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (items == null) {
			return null;
		}
		RecordItem item = (RecordItem) items.get(position);
		ItemViewHolder itemViewHolder;
		if (convertView == null) {
			// Inflating with the parent but attachToRoot false keeps the row XML's layout params
			// without adding the row to the parent.
			convertView = inflater.inflate(R.layout.mytag_list_item, parent,
					false);
			itemViewHolder = new ItemViewHolder(this);
			itemViewHolder.thumbnail = (ImageView) convertView
					.findViewById(R.id.my_hang_tag_list_item_thumbnail);
			itemViewHolder.badgeIcon = (ImageView) convertView
					.findViewById(R.id.my_hang_tag_list_item_badge_new);
			itemViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.my_hang_tag_list_item_title);
			itemViewHolder.subtitleView = (TextView) convertView
					.findViewById(R.id.my_hang_tag_list_item_detail);
			itemViewHolder.priceView = (TextView) convertView
					.findViewById(R.id.my_hang_tag_list_item_price);
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		itemViewHolder.titleView.setText(item.getDescription());
		// getPrice fills the fee string; location and count are passed, in that order, as the two
		// format arguments of the price string.
		itemViewHolder.subtitleView.setText(context.getString(
				R.string.post_fee, String.valueOf(item.getPrice())));
		itemViewHolder.priceView.setText(context.getResources().getString(
				R.string.stock_price, item.getLocation(),
				String.valueOf(item.getCount())));
		// The small blank image is set on every bind so a recycled row drops the previous item's
		// picture; the tag carries the new path, and a blank path skips the load.
		itemViewHolder.badgeIcon.setImageResource(R.drawable.logo_blank_small);
		itemViewHolder.badgeIcon.setTag(item.getImagePath());
		if (!TextUtil.isBlankText(item.getImagePath())) {
			imageLoader.showInListView(context, item.getImagePath(),
					itemViewHolder.badgeIcon, listView);
		}

		// Passes the item's level to the thumbnail's drawable.
		int level = item.getLevel();
		itemViewHolder.thumbnail.setImageLevel(level);

		return convertView;
	}
}
