package com.syrezo.ppg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.syrezo.ppg.R;

/**
 * A ListView whose first item is a LoadingLayout header (so callers' positions start at 1) and
 * whose last is a LoadingLayout footer. Both are hidden by a negative margin of their own height
 * on their content (FrameLayout ignores a negative padding);
 * pulling the list down at its top (or up at its bottom) opens them by half the finger's travel,
 * and a release past their height shows them as refreshing and calls the OnRefreshListener until
 * onRefreshComplete(). ptrMode (or mode) picks the ends: 1 down, 2 up, 3 both (the default, as
 * FavoritesUI loads on both).
 */
public class PullToRefreshListView extends FrameLayout {
	static final int MODE_PULL_DOWN = 1;
	static final int MODE_PULL_UP = 2;
	private static final int STATE_PULL = 0;
	private static final int STATE_RELEASE = 1;
	private static final int STATE_REFRESHING = 2;

	private final ListView mListView;
	private final LoadingLayout mHeaderLayout;
	private final LoadingLayout mFooterLayout;
	private final int mHeaderHeight;
	private final int mFooterHeight;
	private final int mMode;
	private final int mTouchSlop;
	private int mState = STATE_PULL;
	private int mPulling;
	private float mInitialY;
	private OnRefreshListener mOnRefreshListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pullToRefresh);
		mMode = a.getInt(R.styleable.PullToRefresh_ptrMode, a.getInt(R.styleable.PullToRefresh_mode, 3));
		mHeaderLayout = new LoadingLayout(context, MODE_PULL_DOWN,
				context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_refreshing_label), a, 1);
		mFooterLayout = new LoadingLayout(context, MODE_PULL_UP,
				context.getString(R.string.pull_to_load_release_label),
				context.getString(R.string.pull_to_load_pull_label),
				context.getString(R.string.pull_to_load_loading_label), a, 1);
		a.recycle();
		mHeaderHeight = measureHeight(mHeaderLayout);
		mFooterHeight = measureHeight(mFooterLayout);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mListView = new ListView(context);
		mListView.addHeaderView(mHeaderLayout, null, false);
		mListView.addFooterView(mFooterLayout, null, false);
		addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		onRefreshComplete();
	}

	private static int measureHeight(View view) {
		int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		return view.getMeasuredHeight();
	}

	public ListView getRefreshableView() {
		return mListView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * Hides header and footer again and makes the list pullable.
	 */
	public void onRefreshComplete() {
		mState = STATE_PULL;
		mPulling = 0;
		mHeaderLayout.reset();
		mFooterLayout.reset();
		setMargins(mHeaderLayout, -mHeaderHeight, 0);
		setMargins(mFooterLayout, 0, -mFooterHeight);
	}

	private static void setMargins(LoadingLayout layout, int top, int bottom) {
		View content = layout.getChildAt(0);
		LayoutParams params = (LayoutParams) content.getLayoutParams();
		params.topMargin = top;
		params.bottomMargin = bottom;
		content.setLayoutParams(params);
	}

	private boolean isAtTop() {
		return mListView.getFirstVisiblePosition() == 0
				&& (mListView.getChildCount() == 0 || mListView.getChildAt(0).getTop() >= 0);
	}

	private boolean isAtBottom() {
		int count = mListView.getChildCount();
		return mListView.getLastVisiblePosition() == mListView.getCount() - 1
				&& (count == 0 || mListView.getChildAt(count - 1).getBottom() <= mListView.getHeight());
	}

	/**
	 * Starts a pull when the finger has moved past the touch slop towards an open end.
	 */
	private boolean startPull(float y) {
		if (mState == STATE_REFRESHING)
			return false;
		float dy = y - mInitialY;
		if (dy > mTouchSlop && (mMode & MODE_PULL_DOWN) != 0 && isAtTop())
			mPulling = MODE_PULL_DOWN;
		else if (dy < -mTouchSlop && (mMode & MODE_PULL_UP) != 0 && isAtBottom())
			mPulling = MODE_PULL_UP;
		if (mPulling != 0)
			mInitialY = y;
		return mPulling != 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = ev.getY();
			mPulling = 0;
			return false;
		case MotionEvent.ACTION_MOVE:
			return mPulling != 0 || startPull(ev.getY());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPulling != 0 || startPull(ev.getY()))
				pullTo(ev.getY());
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulling != 0)
				release();
			return true;
		}
		return false;
	}

	private void pullTo(float y) {
		boolean down = mPulling == MODE_PULL_DOWN;
		LoadingLayout layout = down ? mHeaderLayout : mFooterLayout;
		int height = down ? mHeaderHeight : mFooterHeight;
		int distance = Math.max(0, (int) ((down ? y - mInitialY : mInitialY - y) / 2));
		if (down) {
			setMargins(layout, distance - height, 0);
		} else {
			setMargins(layout, 0, distance - height);
			mListView.setSelection(mListView.getCount() - 1);
		}
		if (distance >= height && mState == STATE_PULL) {
			mState = STATE_RELEASE;
			layout.releaseToRefresh();
		} else if (distance < height && mState == STATE_RELEASE) {
			mState = STATE_PULL;
			layout.pullToRefresh();
		}
	}

	private void release() {
		boolean down = mPulling == MODE_PULL_DOWN;
		mPulling = 0;
		if (mState != STATE_RELEASE) {
			onRefreshComplete();
			return;
		}
		mState = STATE_REFRESHING;
		if (down) {
			setMargins(mHeaderLayout, 0, 0);
			mHeaderLayout.refreshing();
		} else {
			setMargins(mFooterLayout, 0, 0);
			mFooterLayout.refreshing();
		}
		if (mOnRefreshListener != null) {
			if (down)
				mOnRefreshListener.onPullDownToRefresh();
			else
				mOnRefreshListener.onPullUpToRefresh();
		}
	}
}
