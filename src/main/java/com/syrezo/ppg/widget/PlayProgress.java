/*
 * Draws an endless spinner: a two-pixel ring plus a filled pie wedge that starts at 12 o'clock and
 * grows 2 degrees per frame, with onDraw invalidating itself to keep animating. onMeasure records
 * the spec sizes and builds the oval that the wedge fills.
 */
package com.syrezo.ppg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.syrezo.ppg.R;

public class PlayProgress extends View {

	/**
	 * 进度条边缘颜色
	 */
	private int mEdgeColor;
	/**
	 * 进度条填充颜色
	 */
	private int mFillingColor;

	private RectF mOval;

	private Paint mBgPaint;
	private Paint mProgressPaint;

	private int mBgRadius;
	private int mBgCx;
	private int mBgCy;

	private float mStart;
	private float mSweep;

	/**
	 * When true, drawArc closes the arc through the centre, which gives a pie wedge rather than a
	 * bare arc.
	 */
	boolean mUseCenter;
	private static final float SWEEP_INC = 2;

	private int mWidth, mHeight;

	private int mProgressTop, mProgressLeft, mProgressBottom, mProgressRight;

	private final String TAG = "PlayProgress";

	public PlayProgress(Context context) {
		super(context);
		// Canvas angles run clockwise from 3 o'clock, so -90 starts the wedge at the top.
		this.mStart = -90;
		initPaints();
	}

	public PlayProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mStart = -90;
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.playProgress);
		mEdgeColor = array.getColor(R.styleable.PlayProgress_edgeColor, Color.GRAY);
		mFillingColor = array.getColor(R.styleable.PlayProgress_fillingColor, Color.WHITE);
		array.recycle();

		// The paints copy the colors when they are built, so this call must come after the
		// attributes are read.
		initPaints();
	}

	private void initPaints() {
		mBgPaint = new Paint();
		mBgPaint.setColor(mEdgeColor);
		mBgPaint.setAntiAlias(true);
		mBgPaint.setStyle(Paint.Style.STROKE);
		mBgPaint.setStrokeWidth(2);

		mProgressPaint = new Paint();
		mProgressPaint.setColor(mFillingColor);
		mProgressPaint.setAntiAlias(true);
		mProgressPaint.setStyle(Paint.Style.FILL);

		mUseCenter = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is half the width minus one, which keeps the 2 px stroke inside a square
		// view's bounds.
		canvas.drawCircle(mWidth / 2, mHeight / 2, ((mWidth / 2) - 1), mBgPaint);
		canvas.drawArc(mOval, this.mStart, this.mSweep, this.mUseCenter, mProgressPaint);

		mSweep += SWEEP_INC;
		// The sweep is drawn at 0, 2, ..., 360, then 362 wraps to 2, so one cycle takes 180
		// frames.
		if (mSweep > 360) {
			mSweep -= 360;
			if (mStart >= 360) {
				mStart = -90;
			}
		}

		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mWidth = MeasureSpec.getSize(widthMeasureSpec);
		mHeight = MeasureSpec.getSize(heightMeasureSpec);
		mOval = new RectF(0, 0, mWidth, mHeight);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


}
