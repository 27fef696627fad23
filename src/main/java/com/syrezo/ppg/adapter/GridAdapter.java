/*
 * Grid adapter that turns each ProductRecord into a tile, choosing which panels, labels and
 * buttons show from the record's status and from whether selection mode is on. Tiles are recycled
 * through a GridViewHolder stored as the view tag. A reused tile keeps whatever state the last
 * bind left unless getView sets it again. Thumbnails load through ImageLoader with the URL set as
 * the ImageView tag; tiles without a URL show the stock number and brand instead. The action
 * button's ItemClickListener forwards to the callback only outside selection mode, and
 * selectedKeys, passed in by the caller, decides which tiles appear checked.
 */
package com.syrezo.ppg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.ui.MyHangTagUI;
import com.syrezo.ppg.util.ImageLoader;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.TimeUtil;
import com.syrezo.ppg.widget.MyPlayProgress;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds ProductRecord objects and is the same reference the caller passed in, so getItems and
	 * getItemList both return that list.
	 */
	private ArrayList items;
	private ImageLoader imageLoader;
	private GridView gridView;
	private Animation itemAnimation;
	/**
	 * Package-visible so ItemClickListener can read it; changed through setSelectionMode.
	 */
	boolean selectionMode;
	MyHangTagUI.AdapterCallback callback;
	/**
	 * Hang-tag ids of checked items, matched with contains against getHangTagId; when it is null,
	 * the checkbox state is left untouched.
	 */
	private ArrayList selectedKeys;
	protected static final String logTag = GridAdapter.class.getSimpleName();

	public GridAdapter(Context ctx, ArrayList data, GridView gv,
			MyHangTagUI.AdapterCallback adapterCallback, ArrayList selectedKeys) {
		super();
		this.context = ctx;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader();
		gridView = gv;
		items = data;
		this.callback = adapterCallback;
		this.selectedKeys = selectedKeys;
	}

	public final ProductRecord getItemAt(int i) {
		return (ProductRecord) items.get(i);
	}

	public final ArrayList getItems() {
		return items;
	}

	/**
	 * Replaces the list without notifying, so the grid redraws only after notifyDataSetChanged is
	 * called.
	 */
	public final void setItems(ArrayList list) {
		items = list;
	}

	/**
	 * Redraws the tiles so that the checkbox animation and backgrounds follow the new mode.
	 */
	public final void setSelectionMode(boolean selection) {
		selectionMode = selection;
		notifyDataSetChanged();
	}

	public final ArrayList getItemList() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return getItemAt(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (items == null) {
			return null;
		}
		ProductRecord item = (ProductRecord) items.get(position);
		GridViewHolder viewHolder;
		// Inflates the tile and looks up its child views once per new tile; recycled tiles reuse
		// the holder stored in the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.mytag_grid_item, null);
			viewHolder = new GridViewHolder(this);
			viewHolder.thumbnail = (ImageView) view
					.findViewById(R.id.my_hang_tag_grid_item_thumbnail);
			viewHolder.uploadDateView = (TextView) view
					.findViewById(R.id.my_hang_tag_grid_item_last_upload_date);
			viewHolder.statusView = (TextView) view
					.findViewById(R.id.my_hang_tag_grid_item_status_text);
			viewHolder.actionButton = (Button) view
					.findViewById(R.id.my_hang_tag_grid_item_action_button);
			viewHolder.progressBar = (MyPlayProgress) view
					.findViewById(R.id.my_hang_tag_grid_item_progress_bar);
			viewHolder.badgeIcon = (ImageView) view
					.findViewById(R.id.my_hang_tag_grid_item_badge_new);
			viewHolder.playPanel = (ViewGroup) view
					.findViewById(R.id.my_hang_tag_grid_item_price_or_upload_date_or_retry_button_placeholder);
			viewHolder.checkBox = (CheckBox) view
					.findViewById(R.id.my_hang_tag_grid_item_checkbox);
			viewHolder.selectPanel = (ViewGroup) view
					.findViewById(R.id.my_hang_tag_grid_item_layout);
			viewHolder.playIcon = (ImageView) view
					.findViewById(R.id.my_hang_tag_grid_item_play_icon);
			viewHolder.loadingPanel = (ViewGroup) view
					.findViewById(R.id.my_hang_tag_grid_item_loading);
			viewHolder.nameView = (TextView) view
					.findViewById(R.id.my_hang_tag_grid_item_loading_stock_name);
			viewHolder.detailView = (TextView) view
					.findViewById(R.id.my_hang_tag_grid_item_loading_brandname);
			viewHolder.pricePanel = (ViewGroup) view
					.findViewById(R.id.my_hang_tag_grid_item_price_info);
			viewHolder.overlayPanel = (ViewGroup) view
					.findViewById(R.id.my_hang_tag_grid_item_overlay);
			view.setTag(viewHolder);
		} else {
			viewHolder = (GridViewHolder) view.getTag();
		}
		String imageUrl = item.getNetPicUrl();
		String stockNo;
		String brandName;
		if (!TextUtil.isBlankText(imageUrl)) {
			// Tags the thumbnail with its URL before handing it to ImageLoader along with the grid
			// and a blank fallback drawable.
			viewHolder.thumbnail.setTag(imageUrl);
			imageLoader.showInAbsList(context, imageUrl, viewHolder.thumbnail,
					gridView, R.drawable.logo_blank);
			viewHolder.loadingPanel.setVisibility(View.GONE);
		} else {
			// Overwrites any URL tag left by a previous item on this recycled view, then shows the
			// unavailable background and the text panel.
			viewHolder.thumbnail.setTag("");
			viewHolder.thumbnail
					.setBackgroundResource(R.drawable.img_product_unavailable);
			viewHolder.thumbnail.setImageDrawable(null);
			viewHolder.loadingPanel.setVisibility(View.VISIBLE);
			stockNo = item.getItemNumber();
			brandName = item.getBrand();
			// A blank stock number or brand leaves just the label followed by a space.
			if (TextUtil.isBlankText(stockNo)) {
				stockNo = "";
			}
			if (TextUtil.isBlankText(brandName)) {
				brandName = "";
			}

			viewHolder.detailView.setText(this.context.getResources().getString(
					R.string.v2_stock_name)
					+ " " + stockNo);
			viewHolder.nameView.setText(this.context.getResources()
					.getString(R.string.v2_stock_brandname)
					+ " "
					+ brandName);
		}

		// Status 1 shows the action button and overlay, clears the status text and hides the play
		// and price panels.
		if (item.getStatus() == 1) {
			viewHolder.actionButton.setVisibility(View.VISIBLE);
			viewHolder.overlayPanel.setVisibility(View.VISIBLE);
			viewHolder.statusView.setText("");
			viewHolder.playPanel.setVisibility(View.GONE);
			viewHolder.pricePanel.setVisibility(View.GONE);
			viewHolder.progressBar.setVisibility(View.INVISIBLE);
			viewHolder.playIcon.setVisibility(View.INVISIBLE);
			viewHolder.actionButton.setVisibility(View.VISIBLE);
		} else if (item.getStatus() == 2) {
			viewHolder.statusView.setText("");
			viewHolder.pricePanel.setVisibility(View.GONE);
			viewHolder.playPanel.setVisibility(View.GONE);
			viewHolder.progressBar.setVisibility(View.INVISIBLE);
			viewHolder.playIcon.setVisibility(View.VISIBLE);
			viewHolder.actionButton.setVisibility(View.GONE);
			viewHolder.overlayPanel.setVisibility(View.GONE);
		} else if (item.getStatus() == 3) {
			viewHolder.statusView.setText("");
			viewHolder.pricePanel.setVisibility(View.VISIBLE);
			viewHolder.playPanel.setVisibility(View.GONE);
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			viewHolder.playIcon.setVisibility(View.INVISIBLE);
			viewHolder.actionButton.setVisibility(View.GONE);
			viewHolder.overlayPanel.setVisibility(View.GONE);
		} else {
			viewHolder.pricePanel.setVisibility(View.VISIBLE);
			viewHolder.playPanel.setVisibility(View.VISIBLE);
			if (item.getStatus() == 4) {
				viewHolder.statusView.setText(item.getResultNumber()
						+ context.getString(R.string.v2_hangtag_joined_times));
			} else if (item.getStatus() == 5) {
				viewHolder.statusView.setText(context
						.getString(R.string.my_hang_tag_status_under_review));
			} else if (item.getStatus() == 6) {
				viewHolder.statusView.setText(context
						.getString(R.string.my_hang_tag_status_on_sale_ing));
			} else {
				viewHolder.statusView.setText(context
						.getString(R.string.my_hang_tag_status_on_sale_will));
			}

			viewHolder.progressBar.setVisibility(View.INVISIBLE);
			viewHolder.playIcon.setVisibility(View.INVISIBLE);
			viewHolder.actionButton.setVisibility(View.GONE);
			viewHolder.overlayPanel.setVisibility(View.GONE);
		}
		viewHolder.uploadDateView.setText(TimeUtil.formatRelativeTime(context, item
				.getSaveTime()));
		// A new listener on each bind ties the button to the current item, so a recycled view does
		// not fire for the item it showed before.
		viewHolder.actionButton.setOnClickListener(new ItemClickListener(this,
				item));
		String key = item.getHangTagId();
		// Selection mode hides the action button whatever the status and starts the show animation
		// again on every bind.
		if (selectionMode) {
			viewHolder.actionButton.setVisibility(View.GONE);
			// With selectedKeys null, the checkbox and background keep whatever the recycled view
			// last had.
			if (this.selectedKeys != null) {
				if (this.selectedKeys.contains(key)) {
					viewHolder.checkBox.setChecked(true);
					viewHolder.selectPanel
							.setBackgroundResource(R.drawable.grid_item_highlight_bg);
				} else {
					viewHolder.checkBox.setChecked(false);
					viewHolder.selectPanel
							.setBackgroundResource(R.drawable.grid_item_bg);
				}
			}
			itemAnimation = AnimationUtils.loadAnimation(context,
					R.anim.check_box_show);
			view.setAnimation(itemAnimation);
			itemAnimation.start();
		} else {
			// Outside selection mode the overlay is hidden, even for status 1, any animation is
			// cleared and the background is reset.
			viewHolder.overlayPanel.setVisibility(View.GONE);
			view.clearAnimation();
			viewHolder.selectPanel
					.setBackgroundResource(R.drawable.grid_item_bg);
		}
		// Only an isNew value of exactly 1 shows the badge.
		if (item.getIsNew() == 1) {
			viewHolder.badgeIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.badgeIcon.setVisibility(View.GONE);
		}
		return view;
	}
}
