/*
 * Runs the app end to end under Robolectric against a local VendorServer that serves an ad. A
 * first launch goes through the guide pages to the next screen. A second launch waits for the ad
 * and then for the screen after it. launch and open build activities from real intents, and show
 * prints each screen's visible texts.
 */
package com.syrezo.ppg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrezo.ppg.widget.ViewFlow;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vendorstub.VendorServer;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Robolectric creates the application from the manifest
 * and launches its launcher activity, with the vendor server stand-in running; a first run and a
 * later run are walked through and each screen passed is printed with the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	static final VendorServer server = VendorServer.start(); // before ApiUrls loads

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("vendor server stand-in at " + server.baseUrl());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 8×8 PNG made in memory serves as the ad picture.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		server.setAd("Autumn sale: 20% off coats", "http://ad.example", png.toByteArray());

		System.out.println("== first run");
		Activity splash = launch(app);
		ViewFlow pages = splash.findViewById(R.id.viewFlowFirst);
		System.out.println("guide pages: " + pages.getViewsCount() + ", the last page's button is pressed");
		// The button comes from a view the adapter builds fresh with the flow as parent, not from
		// the flow's children. open then builds whichever activity this click started.
		pages.getAdapter().getView(pages.getViewsCount() - 1, null, pages).findViewById(R.id.guide_btn)
				.performClick();
		show(open(splash));

		System.out.println("== later run");
		splash = launch(app);
		// Up to 500 rounds of 20 ms, about 10 s, for the ad to appear, running main-looper tasks
		// after each sleep.
		for (int i = 0; i < 500 && splash.findViewById(R.id.ad_text).getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		show(splash);
		// Runs what is posted to the main looper over the next 2 s of its clock, before the
		// started activity is opened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		show(open(splash));
	}

	/** Starts the launcher activity the manifest names, as the host does. */
	static Activity launch(Application app) throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The launcher activity's class name is resolved from the manifest through the package
		// manager.
		String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
		Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
		show(a);
		return a;
	}

	/** Starts the activity that a started. */
	static Activity open(Activity a) throws Exception {
		// Takes, and consumes, the next intent that a started. If there is none it is null, and
		// the next line fails.
		Intent next = shadowOf(a).getNextStartedActivity();
		Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, next).setup().get();
	}

	static void show(Activity a) {
		List<String> texts = new ArrayList<>();
		collect(a.getWindow().getDecorView(), texts);
		System.out.println("screen " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : "")
				+ " shows " + texts);
	}

	static void collect(View v, List<String> texts) {
		// A hidden view's whole subtree is skipped, and empty texts are not listed.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			texts.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), texts);
			}
		}
	}
}
