/*
 * Draws a row of stroked circles, one per view reported by the attached ViewFlow or three when
 * none is attached, plus one filled circle whose x position follows the flow's horizontal scroll.
 * setViewFlow and onScrolled store the scroll value and the flow width, and onDraw turns their
 * ratio into an offset, so one full flow width of scroll moves the fill by one circle slot.
 * onMeasure uses the same count and spacing, so a wrap-content width fits the row exactly.
 */
package com.syrezo.ppg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.syrezo.ppg.R;

public class CircleFlowIndicator extends View implements FlowIndicator {
	private ViewFlow viewFlow;

	private int radius = 4;

	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);;

	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);;

	private int currentScroll = 0;

	private int flowWidth = 0;

	public CircleFlowIndicator(Context context) {
		super(context);

		setColors(0xFFFFFFFF, 0xFFFFFFFF);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.circleFlowIndicator);

		int strokeColor = array.getColor(R.styleable.CircleFlowIndicator_strokeColor, 0xFFFFFFFF);
		int fillColor = array.getColor(R.styleable.CircleFlowIndicator_fillColor, 0xFFFFFFFF);
		// The radius is read as a plain integer, so it is used in raw pixels with no density
		// scaling.
		radius = array.getInt(R.styleable.CircleFlowIndicator_radius, 4);
		array.recycle();

		setColors(fillColor, strokeColor);
	}

	private void setColors(int fillColor, int strokeColor) {
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setColor(strokeColor);
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(fillColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int viewsCount = 3; //the min lenght
		if (viewFlow != null)
			viewsCount = viewFlow.getViewsCount();

		// Draw stroked circles
		for (int iLoop = 0; iLoop < viewsCount; iLoop++) {
			// Centres sit 3 * radius apart, which is a diameter plus a one-radius gap; with radius
			// 4 and no padding they fall at x = 4, 16 and 28.
			canvas.drawCircle(radius + getPaddingLeft() + iLoop * (radius * 2 + radius), radius + getPaddingTop(),
					radius, mPaintStroke);
		}

		float cx = 0;
		// A zero width, as before any scroll or layout, leaves the fill on the first circle and
		// avoids dividing by zero. The division is integer: scroll 960 over width 480 with radius
		// 4 gives 960 * 12 / 480 = 24, which is the third slot.
		if (flowWidth != 0)
			cx = currentScroll * (radius + radius * 2) / flowWidth;
		canvas.drawCircle(cx + radius + getPaddingLeft(), radius + getPaddingTop(), radius, mPaintFill);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width;
		int height;

		// Determine width
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {

			width = widthSize;
		} else {
			int count = 3;
			if (viewFlow != null) {
				count = viewFlow.getViewsCount();
			}
			// The width is the last circle's right edge, 3 * radius * count - radius, plus one
			// pixel and the padding; radius 4 and count 3 give 33 before padding.
			width = (radius * count * 2) + getPaddingLeft() + getPaddingRight() + (count - 1) * radius + 1;
			if (widthMode == MeasureSpec.AT_MOST) {
				width = Math.min(width, widthSize);
			}
		}

		// Determine height
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			height = heightSize;
		} else {
			height = (radius * 2) + getPaddingTop() + getPaddingBottom() + 1;
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		currentScroll = h;
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
	}

	public void setFillColor(int color) {
		mPaintFill.setColor(color);
		invalidate();
	}

	public void setStrokeColor(int color) {
		mPaintStroke.setColor(color);
		invalidate();
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		flowWidth = viewFlow.getWidth();
		invalidate();
	}
}
