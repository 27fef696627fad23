package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.adapter.SplashPagerAdapter;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.util.ImageLoader;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.widget.CircleFlowIndicator;
import com.syrezo.ppg.widget.ViewFlow;

/**
 * 启动界面. First run: SplashPagerAdapter's pages in a ViewFlow; the last page's button opens MainUI
 * and marks the first run done. Later runs: the ad from ApiUrls.adUrl, then MainUI.
 * Left open, taken here: the ad reply's fields are "pic_url", "url" and "msg", kept in the
 * AppPreferences ad fields (a reply with a response code, or no reply, leaves the stored ad);
 * the stored ad is shown via ImageLoader.showAdWithText, MainUI follows 2 s later; the ad is
 * 5/6 of the screen wide and 1/8 of it high; screenWidth/screenHeight get the screen width/height;
 * the ad url is stored only, nothing opens it.
 */
public class SplashUI extends Activity {
	public static int sAdPicWidth;
	public static int sAdPicHeight;

	private static final int MSG_SHOW_AD = 1;
	private static final int AD_TIME = 2000;

	AppPreferences mPreferences;
	private ImageView mAdPic;
	private TextView mAdText;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SHOW_AD) {
				mAdText.setText(mPreferences.getAdMsg());
				new ImageLoader().showAdWithText(SplashUI.this,
						mPreferences.getAdPicUrl(), mAdPic, mAdText);
				postDelayed(new Runnable() {
					public void run() {
						startActivity(new Intent(SplashUI.this, MainUI.class));
						finish();
					}
				}, AD_TIME);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splash);
		mPreferences = AppPreferences.getInstance(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		SyrezoApp.screenWidth = dm.widthPixels;
		SyrezoApp.screenHeight = dm.heightPixels;
		sAdPicWidth = dm.widthPixels * 5 / 6;
		sAdPicHeight = dm.heightPixels / 8;
		mAdPic = (ImageView) findViewById(R.id.ad_pic);
		mAdText = (TextView) findViewById(R.id.ad_text);
		ViewFlow viewFlow = (ViewFlow) findViewById(R.id.viewFlowFirst);
		CircleFlowIndicator indicator = (CircleFlowIndicator) findViewById(R.id.viewFlowIndicFirst);

		if (mPreferences.isFirstRun()) {
			viewFlow.setAdapter(new SplashPagerAdapter(this));
			viewFlow.setFlowIndicator(indicator);
		} else {
			viewFlow.setVisibility(View.GONE);
			indicator.setVisibility(View.GONE);
			ApiClient.getInstance(this).request(ApiUrls.adUrl, "GET", null,
					new ResponseCallback() {
						@Override
						public void onComplete(String response) {
							if (!JsonParser.hasJsonKey(ApiUrls.responseCodeKey, response)) {
								mPreferences.setAdPicUrl(JsonParser.getJsonString("pic_url", response));
								mPreferences.setAdUrl(JsonParser.getJsonString("url", response));
								mPreferences.setAdMsg(JsonParser.getJsonString("msg", response));
							}
							mHandler.sendEmptyMessage(MSG_SHOW_AD);
						}

						@Override
						public void onError(ApiException exception) {
							mHandler.sendEmptyMessage(MSG_SHOW_AD);
						}
					});
		}
	}
}
