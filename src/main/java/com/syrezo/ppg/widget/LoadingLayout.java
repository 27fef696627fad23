/*
 * Header for a pull-to-refresh view: it inflates one of two header layouts into itself, then
 * switches its text, arrow image and progress bar between the pull, release, refreshing and reset
 * states. pullToRefresh and releaseToRefresh flip the arrow with two opposite 150 ms half turns
 * that keep their end angle. refreshing swaps the arrow for the spinner, and reset brings the
 * arrow back. Labels are stored fields that are read only when a state method runs.
 */
package com.syrezo.ppg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrezo.ppg.R;

public class LoadingLayout extends FrameLayout {
	private String mReleaseLabel;
	private String mPullLabel;
	private String mRefreshingLabel;
	private final ImageView mHeaderImage;
	private final ProgressBar mHeaderProgress;
	private final TextView mHeaderText;
	private final Animation mRotateAnimation;
	private final Animation mResetRotateAnimation;

	public LoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel,
			TypedArray attrs, int layout_id) {
		super(context);
		ViewGroup header = null;
		// layout_id must be 0 (horizontal) or 1 (vertical); any other value leaves header null,
		// and the findViewById calls below throw.
		switch (layout_id) {
		case 0:
			header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_horizontal, this);
			break;
		case 1:
			header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
		}

		mHeaderText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		mHeaderImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		mHeaderProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

		final Interpolator interpolator = new LinearInterpolator();
		mRotateAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateAnimation.setInterpolator(interpolator);
		mRotateAnimation.setDuration(150);
		// Fill-after keeps the arrow at -180 degrees once the turn ends, so it stays flipped until
		// the reset animation or clearAnimation runs.
		mRotateAnimation.setFillAfter(true);

		mResetRotateAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mResetRotateAnimation.setInterpolator(interpolator);
		mResetRotateAnimation.setDuration(150);
		mResetRotateAnimation.setFillAfter(true);

		mReleaseLabel = releaseLabel;
		mPullLabel = pullLabel;
		mRefreshingLabel = refreshingLabel;

		switch (mode) {
		case 2:
			mHeaderImage.setImageResource(R.drawable.pull_arrow);
			break;
		default:
			mHeaderImage.setImageResource(R.drawable.pull_arrow);
			break;
		}

		// Header text color from the style, if given
		if (attrs.hasValue(R.styleable.PullToRefresh_ptrHeaderTextColor)) {
			setTextColor(attrs.getColor(R.styleable.PullToRefresh_ptrHeaderTextColor, Color.BLACK));
		}
	}

	public void pullToRefresh() {
		mHeaderText.setText(mPullLabel);

		mHeaderImage.clearAnimation();
		mHeaderImage.startAnimation(mResetRotateAnimation);
	}

	public void refreshing() {
		mHeaderText.setText(mRefreshingLabel);

		// Clearing first drops the kept rotation, so when reset shows the arrow again it is at 0
		// degrees, not flipped.
		mHeaderImage.clearAnimation();
		mHeaderImage.setVisibility(View.INVISIBLE);
		mHeaderProgress.setVisibility(View.VISIBLE);
	}

	public void releaseToRefresh() {
		mHeaderText.setText(mReleaseLabel);

		mHeaderImage.clearAnimation();
		mHeaderImage.startAnimation(mRotateAnimation);
	}

	public void reset() {
		mHeaderText.setText(mPullLabel);
		mHeaderImage.setVisibility(View.VISIBLE);
		mHeaderProgress.setVisibility(View.GONE);
	}

	/**
	 * The label setters only store the text; it appears on the next state call, not immediately.
	 */
	public void setPullLabel(String pullLabel) {
		mPullLabel = pullLabel;
	}

	public void setRefreshingLabel(String refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		mReleaseLabel = releaseLabel;
	}

	public void setTextColor(int color) {
		mHeaderText.setTextColor(color);
	}

}
