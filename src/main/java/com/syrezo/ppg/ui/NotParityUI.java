package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.ImageLoader;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;
import com.syrezo.ppg.service.UploadService;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NotParityUI extends Activity implements Animation.AnimationListener {

	private static final int TO_HAVE_RESULT = 30;
	private static final int TO_HAVE_NO_RESULT = 31;
	private static final int TO_SCAN_FAIL = 32;

	private static final int UPLOAD_BRAND_FAIL = 33;
	private static final int UPLOAD_BRAND_SUCCESS = 34;

	private static final int RECOGNITION1 = 35;
	private static final int RECOGNITION2 = 36;
	private static final int RECOGNITION3 = 37;
	private static final int RECOGNITION0 = 42;

	private static final int UPLOADING1 = 38;
	private static final int UPLOADING2 = 39;
	private static final int UPLOADING3 = 40;
	private static final int UPLOADING0 = 41;

	private static final int START_ANIMATION_UP = -1;
	private static final int START_ANIMATION_DOWN = -2;

	private static final int UPDATE_PROGRESS = -11;
	private static final int UPLOAD_FINISH = -10;
	private static final int UPLOAD_FAIL = 12;
	private static final int TO_BRAND_PAGE = 51;

	String mBrand;
	boolean isUpdateBrand = false;

	TextView mResultText;
	TextView mRecoText;

	ViewGroup mResultBodyGroup;
	ViewGroup mProgressGroup;
	private ViewGroup mAddBrandGroup;
	ViewGroup mScanFailGroup;
	ViewGroup mInputNoGroup;
	private LinearLayout mInputInfoLayout;
	private LinearLayout mReTakeLayout;
	ImageView mScanningView;
	ImageView mScanningDown;

	ImageView mImage;
	private TextView mBrandTextview;
	Button mParity;
	ProgressBar mProgressBar;
	TextView mScanFailTip;
	Context mContext;

	private int mStatus;
	LocalDataStore mDatabase;
	Handler mHandler;
	ProductRecord mHangTag;
	private ApiClient mRunner;

	private NotParityUI$PoolingFinishReceiver mReceiver;

	UploadService mUploadService;
	private NotParityUI$MyConnection mConnection;
	ImageLoader mLoderImage;

	private ImageView mBackImage;

	TranslateAnimation animationUP;
	TranslateAnimation animationDOWN;
	private Intent intent;
	private NotParityUI$MyOnItemClickLinstener mListener;
	NotParityUI$MyUploadCallback mCallback;

	boolean isStopUploading;
	boolean isStopRecognition;
	boolean isStopScanning;
	boolean isUploadFinish;
	boolean isUploadFail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppg_notparity_layout);
		initCommon();

		makeAnimation();
		registerReceiver();
		MobclickAgent.onError(mContext);
		MobclickAgent.updateOnlineConfig(mContext);

		switch (mStatus) {

		case 1:// 已创建的待上传
			initUploadChildView();
			bindUploadServive();
			isUploadFinish = false;
			break;
		case 2: // 上传中
			initUploadChildView();
			bindUploadServive();
			initTextAnim();
			isUploadFinish = false;
			break;
		case 3: // 上传成功待识别
			sendPoolBroadcast();
			initUploadChildView();
			mRecoText.setVisibility(View.VISIBLE);
			float temp1 = mRecoText.getPaint().measureText(
					this.getString(R.string.ppg_reco_text_2));
			mRecoText.setWidth((int) temp1);
			mResultText.setVisibility(View.GONE);
			isStopRecognition = false;
			mHandler.sendEmptyMessage(RECOGNITION0);
			mParity.setVisibility(View.GONE);
			mInputNoGroup.setVisibility(View.VISIBLE);
			mHandler.sendEmptyMessage(UPLOAD_FINISH);
			break;
		case 5:
			initUploadChildView();
			mResultText.setText(R.string.ppg_not_brand_info);
			mResultBodyGroup.setVisibility(View.GONE);
			mScanFailGroup.setVisibility(View.VISIBLE);
			mScanFailTip.setText(R.string.ppg_unparity_tip);
			break;
		case 6:
			initUploadChildView();
			mResultText.setText(R.string.ppg_not_brand_info);
			mResultBodyGroup.setVisibility(View.GONE);
			mScanFailGroup.setVisibility(View.VISIBLE);
			mScanFailTip.setText(R.string.ppg_unpari_tip_2);
			break;
		case 7:
			initUploadChildView();
			mResultText.setText(R.string.ppg_not_brand_info);
			mResultBodyGroup.setVisibility(View.GONE);
			mScanFailGroup.setVisibility(View.VISIBLE);
			mScanFailTip.setText(R.string.ppg_unpari_tip_3);
			break;

		default:
			initUploadChildView();
			bindUploadServive();
			break;
		}
	}

	private void bindUploadServive() {
		if (!MoreInfoUI.isServiceRunning(mContext, UploadService.class.getName())) {
			Intent serviceIntent = new Intent();
			serviceIntent.setClass(this, UploadService.class);
			this.startService(serviceIntent);
		}
		Intent bindIntent = new Intent();
		bindIntent.setClass(this, UploadService.class);
		mConnection = new NotParityUI$MyConnection(this, mHangTag.getHangTagId());
		this.bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);
		mCallback = new NotParityUI$MyUploadCallback(this, mHangTag.getHangTagId());
	}

	private int dip2px(Context context, double dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	void hideReconizeView() {
		isStopRecognition = true;
		mResultText.setVisibility(View.VISIBLE);
		mRecoText.setVisibility(View.GONE);
	}

	private void initCommon() {
		mContext = this;
		mRunner = ApiClient.getInstance(this);
		mDatabase = new LocalDataStore(this);
		mHandler = new NotParityUI$MyHandler(this);
		intent = getIntent();
		mListener = new NotParityUI$MyOnItemClickLinstener(this);
		mHangTag = (ProductRecord) intent.getSerializableExtra("hangTag");
		mStatus = intent.getIntExtra("status", 0);
		mBackImage = (ImageView) findViewById(R.id.back_image);
		mResultText = (TextView) findViewById(R.id.ppg_title_text);
		mRecoText = (TextView) findViewById(R.id.ppg_reco_text);
		mBackImage.setOnClickListener(mListener);
		mLoderImage = new ImageLoader();
		String statusLog = "status = " + mStatus;
		if (mHangTag.getHid() != null) {
			String tagIdLog = "tagId = " + mHangTag.getHid();
		}
		if (mHangTag.getHangTagId() != null) {
			String localIdLog = "LocalId = " + mHangTag.getHangTagId();
		}

	}

	void initTextAnim() {
		float temp = mRecoText.getPaint().measureText(
				this.getString(R.string.ppg_upload_6));
		mRecoText.setWidth((int) temp);
		mParity.setVisibility(View.GONE);
		mRecoText.setVisibility(View.VISIBLE);
		mResultText.setVisibility(View.INVISIBLE);
		int mCurProgress = 0;
		if (mUploadService != null) {
			mCurProgress = mUploadService
					.getUploadProgress(mHangTag.getHangTagId());
		}

		if (mCurProgress == 0) {
			mCurProgress = 1;
		}

		mProgressBar.setProgress(mCurProgress);
		mProgressGroup.setVisibility(View.VISIBLE);
		isStopUploading = false;
		mHandler.sendEmptyMessage(UPLOADING0);
	}

	private void initUploadChildView() {
		mResultBodyGroup = (ViewGroup) findViewById(R.id.result_body);
		mResultBodyGroup.setVisibility(View.VISIBLE);
		mImage = (ImageView) findViewById(R.id.parity_image);
		mProgressGroup = (ViewGroup) findViewById(R.id.ppg_progress_group);
		mProgressBar = (ProgressBar) findViewById(R.id.upload_progress);
		mScanningView = (ImageView) findViewById(R.id.scan_img);
		mScanningDown = (ImageView) findViewById(R.id.scandown_img);
		mAddBrandGroup = (ViewGroup) findViewById(R.id.add_brand_group);
		mBrandTextview = (TextView) findViewById(R.id.brand_name);
		mParity = (Button) findViewById(R.id.ppg_parity_bt);
		mInputNoGroup = (ViewGroup) findViewById(R.id.input_tagno_group);
		mScanFailGroup = (ViewGroup) findViewById(R.id.ppg_result_tip_group);
		mScanFailTip = (TextView) findViewById(R.id.ppg_result_tip);
		mScanFailGroup.setVisibility(View.GONE);
		mReTakeLayout = (LinearLayout) findViewById(R.id.ppg_retake_pic_bt);
		mInputInfoLayout = (LinearLayout) findViewById(R.id.ppg_input_taginfo_bt);
		mParity.setOnClickListener(mListener);
		mInputNoGroup.setOnClickListener(mListener);
		mAddBrandGroup.setOnClickListener(mListener);
		mReTakeLayout.setOnClickListener(mListener);
		mInputInfoLayout.setOnClickListener(mListener);
		mBrand = mHangTag.getBrand();
		if (!TextUtil.isBlankText(mBrand)) {
			mBrandTextview.setText(mBrand);
			isUpdateBrand = true;
		}

		if (!TextUtil.isBlankText(mHangTag.getHangtagPath())) {
			String filePath = mHangTag.getHangtagPath();
			mLoderImage.show(this, mHangTag.getHangtagPath(), mImage);
		} else {
			mImage.setImageResource(R.drawable.icon_image);
		}
		String sizeLog = "Phone size=" + SyrezoApp.statsKey + "Image size:" + mImage.getWidth() + "x"
				+ mImage.getHeight();
	}

	private void makeAnimation() {
		animationUP = new TranslateAnimation(0.f, 0.f, 0.f, dip2px(this, 220.f));
		animationUP.setAnimationListener(this);
		animationUP.setDuration(750);

		animationDOWN = new TranslateAnimation(0.f, 0.f, 0.f, dip2px(this,
				-220.f));
		animationDOWN.setAnimationListener(this);
		animationDOWN.setDuration(750);
	}

	private void refreshBrand() {
		Intent intent = new Intent();
		mHangTag.setBrand(mBrand);
		intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
		intent.putExtra("mode", 4);
		intent.putExtra("hangTag", mHangTag);
		mDatabase.updateHangTagBrand(mHangTag);
		sendBroadcast(intent);
	}

	private void registerReceiver() {
		mReceiver = new NotParityUI$PoolingFinishReceiver(this);
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("com.syrezo.action.ppg.POOLING_FINISH");
		registerReceiver(mReceiver, intentfilter);
	}

	void stopScanAnim() {
		isStopScanning = true;
		mScanningView.clearAnimation();
		mScanningView.setVisibility(View.GONE);
		mScanningDown.clearAnimation();
		mScanningDown.setVisibility(View.GONE);
	}

	void showToast(int resId) {
		ToastUtil.makeToast(
				NotParityUI.this,
				NotParityUI.this.getResources().getString(resId)).show();
	}

	void sendPoolBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.syrezo.action.ppg.POOLING");
		intent.putExtra("poolFlag", System.currentTimeMillis());
		intent.putExtra("mode", 4);
		this.getApplicationContext().sendBroadcast(intent);
	}

	void updateBrand() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("tagId", mHangTag.getHid()));
		params.add(new BasicNameValuePair("brand", mBrand));
		mRunner.request(ApiUrls.updateTagUrl, "GET", params,
				new ResponseCallback() {

					@Override
					public void onError(ApiException e) {
						mHandler.sendEmptyMessage(UPLOAD_BRAND_FAIL);
					}

					@Override
					public void onComplete(String json) {
						mHandler.sendEmptyMessage(UPLOAD_BRAND_SUCCESS);
					}
				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case TO_BRAND_PAGE:
				mBrand = data.getStringExtra("brand");
				if (mBrand != null && !"".equals(mBrand.trim())) {
					mBrandTextview.setText(mBrand);
					isUpdateBrand = true;
					refreshBrand();
					if (isUploadFinish) {
						updateBrand();
					}
				}
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (mConnection != null) {
			this.unbindService(mConnection);
		}
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		mScanningView.setVisibility(View.GONE);
		if (isUP) {
			mScanningView.setVisibility(View.GONE);
			isUP = false;
			mHandler.sendEmptyMessage(START_ANIMATION_DOWN);
		} else {
			mScanningDown.setVisibility(View.GONE);
			isUP = true;
			mHandler.sendEmptyMessage(START_ANIMATION_UP);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		if (isUP) {
			mScanningView
					.setBackgroundResource(R.drawable.scan_animition_down);
			isUP = false;
		} else {
			mScanningView.setBackgroundResource(R.drawable.scan_animition_up);
			isUP = true;
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	boolean isUP = true;

	@Override
	protected void onPause() {
		super.onPause();
		if (mHangTag.getStatus() >= 3) {
			MobclickAgent.onEventEnd(mContext, "P09_C01",getResources().getString(R.string.ppg_gpalftz));
		}
		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mHangTag.getStatus()==3) {
			MobclickAgent.onEventBegin(mContext, "P09_C01", getResources().getString(R.string.ppg_gpalftz));
		}
		MobclickAgent.onResume(mContext);
	}

}
