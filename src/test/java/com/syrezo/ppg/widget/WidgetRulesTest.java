/*
 * Runs the custom widgets inside a Robolectric activity and drives them with synthetic touch
 * events. Each test builds its widget, attaches it with setContentView and idles the main looper
 * so layout has happened before sizes are read. The drag helper and the down/up counters serve the
 * pull-to-refresh test, while the ViewFlow test records indicator callbacks in an array.
 */
package com.syrezo.ppg.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrezo.ppg.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final String[] items = { "a", "b", "c", "d" };
	/**
	 * Counts of onPullDownToRefresh and onPullUpToRefresh calls; JUnit makes a new instance per
	 * test, so they start at zero.
	 */
	private int down, up;

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Down, a move past the touch slop, the drag, up; dy is the drag after the slop. */
	private void drag(View v, float y, float dy) {
		// Example: drag(v, 100, -50) goes down at 100, passes the slop at 80 and ends at 30.
		float start = y + Math.signum(dy) * 20;
		touch(v, MotionEvent.ACTION_DOWN, 50, y);
		touch(v, MotionEvent.ACTION_MOVE, 50, start);
		touch(v, MotionEvent.ACTION_MOVE, 50, start + dy);
		touch(v, MotionEvent.ACTION_UP, 50, start + dy);
		idle();
	}

	@Test
	public void spinnerMadeInCodeDrawsAsAPlainImage() {
		MyPlayProgress spinner = new MyPlayProgress(activity);
		spinner.setImageResource(R.drawable.ic_launcher);
		// No assertion: the test passes if drawing a spinner built without XML attributes throws
		// nothing.
		spinner.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void viewFlowPagesAndTellsTheIndicator() {
		// Last scroll x and last switched position; -1 means not called yet.
		final int[] told = { -1, -1 };
		ViewFlow flow = new ViewFlow(activity, null);
		flow.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		flow.setFlowIndicator(new FlowIndicator() {
			public void onScrolled(int h, int v, int oldh, int oldv) {
				told[0] = h;
			}

			public void onSwitched(View view, int position) {
				told[1] = position;
			}

			public void setViewFlow(ViewFlow view) {
			}
		});
		activity.setContentView(flow);
		idle();
		int width = flow.getWidth();
		assertTrue(width > 0);

		// Selecting jumps straight to page 3, a scroll x of three widths, and both indicator
		// callbacks hear of it.
		flow.setSelection(3);
		assertEquals(3 * width, flow.getScrollX());
		assertEquals(3 * width, told[0]);
		assertEquals(3, told[1]);
		assertEquals("d", ((TextView) flow.getSelectedView()).getText().toString());

		// A quick swipe to the right past the touch slop settles one page back.
		long t = SystemClock.uptimeMillis();
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 130, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 190, 100, 0));
		// Advancing the clock lets the fling's scroller finish; computeScroll is then called
		// directly to move the view to its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		flow.computeScroll();
		flow.computeScroll();
		assertEquals(2 * width, flow.getScrollX());
		assertEquals(2, told[1]);
		assertEquals("c", ((TextView) flow.getSelectedView()).getText().toString());
	}

	@Test
	public void pullPastTheHeaderRefreshesUntilComplete() {
		PullToRefreshListView pull = new PullToRefreshListView(activity, null);
		ListView list = pull.getRefreshableView();
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		pull.setOnRefreshListener(new OnRefreshListener() {
			public void onPullDownToRefresh() {
				down++;
			}

			public void onPullUpToRefresh() {
				up++;
			}
		});
		activity.setContentView(pull);
		idle();
		// The header is the list's first row; its inner child keeps its measured height while the
		// row itself is 0 high when hidden.
		ViewGroup header = (ViewGroup) list.getChildAt(0);
		TextView label = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		int height = header.getChildAt(0).getHeight();
		assertTrue(height > 0);
		assertEquals(0, header.getHeight());

		// The list moves by half the drag: a drag of the header's height is not enough.
		drag(pull, 100, height);
		assertEquals(0, down);
		assertEquals(0, header.getHeight());

		// A drag of 2 * height + 20 moves the list by height + 10, past the header, so the refresh
		// starts.
		drag(pull, 100, 2 * height + 20);
		assertEquals(1, down);
		assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), label.getText().toString());
		drag(pull, 100, 2 * height + 20);
		assertEquals("no second refresh while refreshing", 1, down);

		// Completing and idling lets the header collapse and its label go back before the next
		// pull.
		pull.onRefreshComplete();
		idle();
		assertEquals(0, header.getHeight());
		assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), label.getText().toString());
		drag(pull, 100, 2 * height + 20);
		assertEquals(2, down);

		// The short list also shows its end, so a pull up loads more.
		pull.onRefreshComplete();
		idle();
		// Starting low at 400, the upward drag mirrors the pull-down; the earlier refresh was
		// completed first, since a running refresh blocked the second pull down.
		drag(pull, 400, -(2 * height + 20));
		assertEquals(1, up);
		assertEquals(2, down);
	}
}
