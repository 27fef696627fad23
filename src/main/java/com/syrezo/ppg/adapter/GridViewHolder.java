/*
 * Holds the child views of one grid tile, stored as the tile's tag, so GridAdapter.getView can
 * rebind a recycled view without looking each child up again.
 */
package com.syrezo.ppg.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrezo.ppg.widget.MyPlayProgress;

final class GridViewHolder {
	ImageView thumbnail;
	TextView uploadDateView;
	TextView statusView;
	Button actionButton;
	MyPlayProgress progressBar;
	ImageView badgeIcon;
	CheckBox checkBox;
	ViewGroup playPanel;
	ImageView playIcon;
	ViewGroup selectPanel;
	ViewGroup loadingPanel;
	TextView nameView;
	TextView detailView;
	ViewGroup pricePanel;
	ViewGroup overlayPanel;
	final GridAdapter owner;

	GridViewHolder(GridAdapter adapter) {
		owner = adapter;
	}
}
