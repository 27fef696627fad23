/*
 * Binds a list of RecordItem objects to ListView rows, reusing recycled row views through a
 * ViewHolder stored in each row's tag. Each bind loads the record's image, fills the texts and
 * snaps the row back to its collapsed flipper page. It also attaches new listeners that carry the
 * record for that position. Those listeners reach back into the adapter's package-visible handler,
 * context and expandedHolder. So setHandler must be called before any row is clicked, and the
 * context must be an Activity for the photo click to open the detail screen.
 */
package com.syrezo.ppg.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.util.ImageLoader;
import com.syrezo.ppg.util.TextUtil;

import java.util.ArrayList;

/**
 * 
 * 类描述：查询记录加载的Adapter
 */
public final class RecordListAdapter extends BaseAdapter {
	/**
	 * Holder of the one row currently expanded, or null; ExpandClickListener writes it and
	 * compares it by reference.
	 */
	ViewHolder expandedHolder = null;
	Handler handler;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list of RecordItem; positions index straight into it, so getItemId returns the position
	 * itself.
	 */
	private ArrayList records;
	private ListView listView;
	private ImageLoader imageLoader;

	public RecordListAdapter(Context context, ArrayList records,
			ListView listView) {
		super();

		this.context = context;

		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.imageLoader = new ImageLoader();

		this.listView = listView;

		this.records = records;

		this.expandedHolder = null;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Replacing the list calls notifyDataSetChanged so the visible rows rebind against the new
	 * records.
	 */
	public final void setRecords(ArrayList records) {
		this.records = records;
		notifyDataSetChanged();
	}

	public final int getCount() {
		return this.records.size();
	}

	public final Object getItem(int position) {
		return this.records.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/* 初始化列表项并绑定各个点击事件 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (this.records != null) {
			ViewHolder holder;
			RecordItem record = (RecordItem) records.get(position);
			if (convertView == null) {
				// Passing the parent with attachToRoot false keeps the parent's layout params
				// without adding the row to the list directly.
				convertView = inflater.inflate(R.layout.record_item,
						parent, false);

				holder = new ViewHolder(this);
				holder.photo = ((ImageView) convertView.findViewById(R.id.photo));
				holder.title = ((TextView) convertView.findViewById(R.id.title));
				holder.count = ((TextView) convertView.findViewById(R.id.count));
				holder.detail = ((TextView) convertView.findViewById(R.id.detail));
				holder.level = ((ImageView) convertView.findViewById(R.id.level));
				holder.flipper =((ViewFlipper) convertView.findViewById(R.id.flipper));
				holder.expandRow = ((LinearLayout) convertView.findViewById(R.id.expand_row));
				holder.viewButton = ((LinearLayout) convertView.findViewById(R.id.view_button));
				holder.editButton = ((LinearLayout) convertView.findViewById(R.id.edit_button));
				holder.dividerTop = convertView.findViewById(R.id.divider_top);
				holder.dividerMiddle = convertView.findViewById(R.id.divider_middle);
				holder.dividerBottom = convertView.findViewById(R.id.divider_bottom);
				holder.spacerOne = convertView.findViewById(R.id.spacer_one);
				holder.spacerTwo = convertView.findViewById(R.id.spacer_two);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The tag is the current record's path, so a load still pending for a recycled row's
			// earlier path finds no view; blank paths skip loading and show the placeholder.
			holder.photo.setTag(record.getImagePath());
			if (!TextUtil.isBlankText(record.getImagePath())) {
				this.imageLoader.showInAbsList(this.context,
						record.getImagePath(), holder.photo, this.listView,
						R.drawable.list_loading);
			} else {
				holder.photo.setImageResource(R.drawable.list_loading);
			}
			// The description is parsed as HTML, so any markup in it is rendered rather than shown
			// as plain text.
			holder.title.setText(Html.fromHtml(record.getDescription()));
			holder.count.setText(this.context.getString(R.string.queryItemlocation,String.valueOf(record.getPrice())));
			holder.detail.setText(this.context.getResources().getString(
					R.string.queryItemdata, record.getLocation(),
					String.valueOf(record.getCount())));

			// A new listener is attached on every bind because a recycled row now shows a
			// different record. The icon is reset to expand because the flipper is forced back to
			// page 0 below.
			holder.expandRow.setOnClickListener(new ExpandClickListener(this,
					holder, record));
			((ImageView) holder.expandRow.findViewById(R.id.expand_icon))
					.setBackgroundResource(R.drawable.icon_expand);

			// Animations are cleared before the reset so a recycled expanded row snaps closed
			// instead of sliding as it scrolls into view.
			if (holder.flipper.getDisplayedChild() != 0) {
				holder.flipper.setInAnimation(null);
				holder.flipper.setOutAnimation(null);
				holder.flipper.setDisplayedChild(0);
			}

			holder.level.setImageLevel(record.getLevel());
			holder.viewButton.setOnClickListener(new RecordSelectListener(this,
					record));
			holder.editButton.setOnClickListener(new RecordActionListener(this,
					record));
			holder.photo.setOnClickListener(new RecordOpenListener(this, record));
			holder.dividerTop.setOnClickListener(null);
			holder.dividerMiddle.setOnClickListener(null);
			holder.dividerBottom.setOnClickListener(null);
			holder.spacerOne.setOnClickListener(null);
			holder.spacerTwo.setOnClickListener(null);

			return convertView;
		}else {
			return null;
		}
	}
}
