/*
 * Serves four splash pages that are all inflated once in the constructor and returned as they are,
 * ignoring convertView, so each position always maps to the same view instance. The fourth page's
 * guide button gets a GuideFinishListener, which reads this adapter's activity and settings
 * fields.
 */
package com.syrezo.ppg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.storage.AppPreferences;

public final class SplashPagerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Fixed order: indexes 0 to 3 are pages one to four, and getCount, getItem and getView all
	 * read this array.
	 */
	private View pageViews[], pageOne, pageTwo, pageThree, pageFour;
	Activity activity;
	AppPreferences settings;

	public SplashPagerAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		settings = AppPreferences.getInstance(activity);
		pageOne = inflater.inflate(R.layout.splash_firstpage, null);
		pageTwo = inflater.inflate(R.layout.splash_secondpage, null);
		pageThree = inflater.inflate(R.layout.splash_thirdpage, null);
		pageFour = inflater.inflate(R.layout.splash_fourthpage, null);
		pageViews = new View[] { pageOne, pageTwo, pageThree, pageFour };
		ImageView entryButton = (ImageView) pageFour
				.findViewById(R.id.guide_btn);
		entryButton.setOnClickListener(new GuideFinishListener(this));
	}

	public final int getCount() {
		return pageViews.length;
	}

	public final Object getItem(int position) {
		return pageViews[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Returning the stored view rather than a recycled one keeps each page's state, such as the
	 * wired button, for the life of the adapter.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		return pageViews[position];
	}
}
