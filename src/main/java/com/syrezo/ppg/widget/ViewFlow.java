/*
 * Pages come from the adapter through loadViews, which builds a window of children around
 * mCurrent, and onLayout places those children side by side. A page is moved into view by changing
 * the scroll x. A drag scrolls within the first and last page. On release, snapToPage picks a
 * target from the position or a fling and animates to it with the Scroller. Once that animation
 * ends, computeScroll makes the target the current page, reloads the window and tells the
 * indicator. setSelection does the same without animation.
 */
package com.syrezo.ppg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.syrezo.ppg.R;

/**
 * Horizontal paging AdapterView: one adapter view per screen width, swiped or flung one page at a
 * time. Page p sits at x = p * width, so the scroll x is what the FlowIndicator draws from. Only
 * the pages within sidebuffer of the current one are loaded; getView gets this flow as parent.
 */
public class ViewFlow extends AdapterView<Adapter> {
	/**
	 * In pixels per second, since the velocity is computed with units of 1000. A faster fling
	 * moves one page from mCurrent, wherever the drag stopped.
	 */
	private static final int SNAP_VELOCITY = 1000;

	private Adapter mAdapter;
	private FlowIndicator mIndicator;
	private final Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private final int mTouchSlop;
	private int mSideBuffer = 2;
	/**
	 * Adapter position of the settled page. mFirstLoaded is the position shown by child 0, so
	 * child i shows position mFirstLoaded + i.
	 */
	private int mCurrent;
	private int mFirstLoaded;
	/**
	 * Target of a running snap, or -1 when none is pending. snapToPage sets it and computeScroll
	 * consumes it.
	 */
	private int mNextPage = -1;
	private boolean mDragging;
	private float mLastMotionX;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.viewFlow);
		mSideBuffer = array.getInt(R.styleable.ViewFlow_sidebuffer, 2);
		array.recycle();
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		setSelection(0);
	}

	public int getViewsCount() {
		return mAdapter == null ? 0 : mAdapter.getCount();
	}

	public void setFlowIndicator(FlowIndicator indicator) {
		mIndicator = indicator;
		mIndicator.setViewFlow(this);
	}

	@Override
	public View getSelectedView() {
		// Child index of the current page: with mCurrent 5 and sidebuffer 2, mFirstLoaded is 3 and
		// the index is 2. Returns null when that child is not loaded, as with no adapter.
		int index = mCurrent - mFirstLoaded;
		return index < getChildCount() ? getChildAt(index) : null;
	}

	/**
	 * Jumps to the page without animation and tells the indicator.
	 */
	@Override
	public void setSelection(int position) {
		mScroller.forceFinished(true);
		mNextPage = -1;
		// Clamped to the adapter's range. With no adapter or no items the upper bound is -1, so
		// the page becomes 0.
		mCurrent = Math.max(0, Math.min(position, getViewsCount() - 1));
		loadViews();
		scrollTo(mCurrent * getWidth(), 0);
		if (mIndicator != null)
			mIndicator.onSwitched(getSelectedView(), mCurrent);
	}

	private void loadViews() {
		removeAllViewsInLayout();
		// With 10 items, mCurrent 1 and sidebuffer 2, positions 0 to 3 are loaded, since the lower
		// end is cut at 0.
		mFirstLoaded = Math.max(0, mCurrent - mSideBuffer);
		int last = Math.min(getViewsCount() - 1, mCurrent + mSideBuffer);
		for (int p = mFirstLoaded; p <= last; p++) {
			View child = mAdapter.getView(p, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null)
				params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			addViewInLayout(child, -1, params, true);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Each child is placed at its adapter position times the width: with width 480 and
			// mFirstLoaded 3, child 0 spans 1440 to 1920.
			int left = (mFirstLoaded + i) * width;
			getChildAt(i).layout(left, 0, left + width, b - t);
		}
		// The width may have been 0 when the page was chosen.
		if (!mDragging && mScroller.isFinished())
			scrollTo(mCurrent * width, 0);
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (mIndicator != null)
			mIndicator.onScrolled(h, v, oldh, oldv);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = ev.getX();
			// A touch that lands while a snap still runs is taken at once, so the moving pages can
			// be caught.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Past the slop, the drag takes over from the child. Resetting mLastMotionX keeps the
			// pages from jumping by the slop distance.
			if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
				mDragging = true;
				mLastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null)
			mVelocityTracker = VelocityTracker.obtain();
		mVelocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Ends a running snap. mNextPage is left set, so the next computeScroll still commits
			// that page.
			mScroller.abortAnimation();
			mLastMotionX = ev.getX();
			mDragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			int max = Math.max(0, (getViewsCount() - 1) * getWidth());
			int x = getScrollX() + (int) (mLastMotionX - ev.getX());
			mLastMotionX = ev.getX();
			scrollTo(Math.max(0, Math.min(max, x)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) mVelocityTracker.getXVelocity();
			// Picks the nearest page by the visible midpoint: scroll 700 at width 480 gives (700 +
			// 240) / 480 = 1. A zero width keeps mCurrent and avoids dividing by 0.
			int page = getWidth() == 0 ? mCurrent : (getScrollX() + getWidth() / 2) / getWidth();
			// A positive velocity means the finger moved right, so the flow goes back one page.
			// The bounds checks keep a fling inside the range.
			if (velocity > SNAP_VELOCITY && mCurrent > 0)
				page = mCurrent - 1;
			else if (velocity < -SNAP_VELOCITY && mCurrent < getViewsCount() - 1)
				page = mCurrent + 1;
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mDragging = false;
			snapToPage(page);
			break;
		}
		return true;
	}

	private void snapToPage(int page) {
		mNextPage = Math.max(0, Math.min(page, getViewsCount() - 1));
		int dx = mNextPage * getWidth() - getScrollX();
		// The duration is 2 ms per pixel, so 240 px to go takes 480 ms.
		mScroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		} else if (mNextPage != -1) {
			int page = mNextPage;
			mNextPage = -1;
			if (page != mCurrent) {
				mCurrent = page;
				loadViews();
				if (mIndicator != null)
					mIndicator.onSwitched(getSelectedView(), mCurrent);
			}
		}
	}
}
