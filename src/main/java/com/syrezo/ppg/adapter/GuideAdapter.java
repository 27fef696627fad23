/*
 * Adapter for a two-page guide in which each page shows the drawable and the title string at the
 * same index of two parallel arrays. Only the last page keeps its button, relabelled to close;
 * earlier pages hide it. The page count comes from iconIds, so titleIds needs at least as many
 * entries.
 */
package com.syrezo.ppg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrezo.ppg.R;

public final class GuideAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private static final int titleIds[] = { R.string.guide_title_1,
			R.string.guide_title_2 };
	/**
	 * Package-visible so GuideButtonListener can work out the last index; its length sets the page
	 * count.
	 */
	int iconIds[] = { R.drawable.splash_png_1, R.drawable.splash_png_2 };
	Activity activity;

	public GuideAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return iconIds.length;
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.guide_item, null);
		}
		ImageView icon = (ImageView) convertView
				.findViewById(R.id.guideItemImage);
		icon.setBackgroundResource(iconIds[position]);
		TextView title = ((TextView) convertView
				.findViewById(R.id.guideItemTitle));
		title.setText(activity.getString(titleIds[position]));
		Button next = ((Button) convertView.findViewById(R.id.guideBtnNext));
		if (position == iconIds.length - 1) {
			next.setText(activity.getString(R.string.guide_close));
		} else {
			next.setVisibility(View.GONE);
		}
		// The listener receives the parent and casts it to ViewFlow, so this adapter works only
		// when attached to a ViewFlow.
		next.setOnClickListener(new GuideButtonListener(this, position, parent));

		return convertView;
	}
}
