/*
 * Shows one hang tag's photo and takes it through upload, server recognition and outcome, based on
 * the status value in the launching intent. onCreate reads the tag and status and looks up the
 * shared views. It then binds UploadService (statuses 1, 2 and any unlisted value), starts the
 * recognizing text loop (3), or shows a failure tip (5 to 7). Upload events come through
 * MyUploadCallback and pooling results through PoolingFinishReceiver, and both pass their view
 * changes to MyHandler by posting messages. MyHandler also runs two self-rescheduling text loops
 * and a back-and-forth scan animation, and each of these stops when its own boolean flag is set.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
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
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.network.ProgressCallback;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.ImageLoader;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;
import com.syrezo.ppg.service.UploadService;
import com.syrezo.ppg.service.UploadServiceBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NotParityUI extends Activity implements Animation.AnimationListener {

	/**
	 * Message codes for MyHandler; they share one what space with the other codes below, so each
	 * value has to stay distinct from the rest.
	 */
	private static final int TO_HAVE_RESULT = 30;
	private static final int TO_HAVE_NO_RESULT = 31;
	private static final int TO_SCAN_FAIL = 32;

	private static final int UPLOAD_BRAND_FAIL = 33;
	private static final int UPLOAD_BRAND_SUCCESS = 34;

	/**
	 * Recognizing text frames, cycled 0, 1, 2, 3, then back to 0, with each step posted 500 ms
	 * after the last.
	 */
	private static final int RECOGNITION1 = 35;
	private static final int RECOGNITION2 = 36;
	private static final int RECOGNITION3 = 37;
	private static final int RECOGNITION0 = 42;

	/**
	 * Uploading text frames, cycled the same way as the recognition frames, starting at
	 * UPLOADING0.
	 */
	private static final int UPLOADING1 = 38;
	private static final int UPLOADING2 = 39;
	private static final int UPLOADING3 = 40;
	private static final int UPLOADING0 = 41;

	/**
	 * Start one of the two scan image views; onAnimationEnd posts whichever one did not just
	 * finish.
	 */
	private static final int START_ANIMATION_UP = -1;
	private static final int START_ANIMATION_DOWN = -2;

	private static final int UPDATE_PROGRESS = -11;
	private static final int UPLOAD_FINISH = -10;
	private static final int UPLOAD_FAIL = 12;
	/**
	 * Request code for BrandUI, matched in onActivityResult rather than by the handler.
	 */
	private static final int TO_BRAND_PAGE = 51;

	/**
	 * isUpdateBrand turns true once a non-blank brand is known, so that UPLOAD_FINISH sends the
	 * brand to the server.
	 */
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

	/**
	 * Read once in initCommon and used only to choose the onCreate branch; later decisions read
	 * mHangTag.getStatus() instead.
	 */
	private int mStatus;
	LocalDataStore mDatabase;
	Handler mHandler;
	/**
	 * PoolingFinishReceiver replaces this object with the copy received in the pool broadcast.
	 */
	ProductRecord mHangTag;
	private ApiClient mRunner;

	private PoolingFinishReceiver mReceiver;

	/**
	 * Stays null until MyConnection.onServiceConnected runs, which happens some time after
	 * bindService returns.
	 */
	UploadService mUploadService;
	private MyConnection mConnection;
	ImageLoader mLoderImage;

	private ImageView mBackImage;

	TranslateAnimation animationUP;
	TranslateAnimation animationDOWN;
	private Intent intent;
	private MyOnItemClickLinstener mListener;
	/**
	 * Created right after bindService; onServiceConnected is delivered later on the main thread,
	 * so this is already set when it is handed to the service.
	 */
	MyUploadCallback mCallback;

	/**
	 * Each flag stops one looping message chain in MyHandler; once it is true, a pending message
	 * still arrives but does nothing and posts no follow-up.
	 */
	boolean isStopUploading;
	boolean isStopRecognition;
	boolean isStopScanning;
	/**
	 * isUploadFinish is set by UPLOAD_FINISH and gates the server brand update in
	 * onActivityResult; isUploadFail hides late progress updates until the user retries.
	 */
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

		// Status 1 waits for the parity button, 2 resumes progress display for a running upload, 3
		// goes straight to recognition, 5 to 7 show a failure tip, and 0 or any other value binds
		// the service as in 1.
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
			// The tag is already uploaded, so a pool check is requested at once; the posted
			// UPLOAD_FINISH repeats much of this setup and also starts the scan sweep and the
			// pending brand update.
			sendPoolBroadcast();
			initUploadChildView();
			mRecoText.setVisibility(View.VISIBLE);
			// Fixes the label width to the measured width of the ppg_reco_text_2 frame, so the
			// width stays the same while the frames cycle.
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
			// Statuses 5, 6 and 7 share one layout and differ only in the tip text.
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

	/**
	 * Starts UploadService first when it is not running, so it stays alive after unbindService in
	 * onDestroy, and then binds to it. Needs mHangTag set, because its id is given to both the
	 * connection and the callback.
	 */
	private void bindUploadServive() {
		if (!MoreInfoUI.isServiceRunning(mContext, UploadService.class.getName())) {
			Intent serviceIntent = new Intent();
			serviceIntent.setClass(this, UploadService.class);
			this.startService(serviceIntent);
		}
		Intent bindIntent = new Intent();
		bindIntent.setClass(this, UploadService.class);
		mConnection = new MyConnection(this, mHangTag.getHangTagId());
		this.bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);
		mCallback = new MyUploadCallback(this, mHangTag.getHangTagId());
	}

	/**
	 * Rounds to the nearest pixel for positive values: 220 dp at density 2.0 gives 440.5, cast to
	 * 440; for -220 dp it gives -439.5, which truncates toward zero to -439.
	 */
	private int dip2px(Context context, double dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Stops the recognizing loop and shows the title text again; called from the failure branch of
	 * the handler.
	 */
	void hideReconizeView() {
		isStopRecognition = true;
		mResultText.setVisibility(View.VISIBLE);
		mRecoText.setVisibility(View.GONE);
	}

	/**
	 * Has to run before the other init steps, because it creates the handler and listener and
	 * reads hangTag, which initUploadChildView and bindUploadServive dereference; a missing status
	 * extra gives 0 and the default branch.
	 */
	private void initCommon() {
		mContext = this;
		mRunner = ApiClient.getInstance(this);
		mDatabase = new LocalDataStore(this);
		mHandler = new MyHandler(this);
		intent = getIntent();
		mListener = new MyOnItemClickLinstener(this);
		mHangTag = (ProductRecord) intent.getSerializableExtra("hangTag");
		mStatus = intent.getIntExtra("status", 0);
		mBackImage = (ImageView) findViewById(R.id.back_image);
		mResultText = (TextView) findViewById(R.id.ppg_title_text);
		mRecoText = (TextView) findViewById(R.id.ppg_reco_text);
		mBackImage.setOnClickListener(mListener);
		mLoderImage = new ImageLoader();

	}

	/**
	 * Switches to the uploading display and starts the bar at the service's progress for this tag.
	 * From onCreate with status 2 the service has normally not connected yet, so the progress
	 * starts at 0.
	 */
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

		// A progress of 0 is raised to 1 before it is shown on the bar.
		if (mCurProgress == 0) {
			mCurProgress = 1;
		}

		mProgressBar.setProgress(mCurProgress);
		mProgressGroup.setVisibility(View.VISIBLE);
		isStopUploading = false;
		mHandler.sendEmptyMessage(UPLOADING0);
	}

	/**
	 * Used by every status branch; it always shows the result body and hides the tip group, and
	 * the status 5 to 7 branches then reverse that.
	 */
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
		// A blank brand leaves isUpdateBrand false, so UPLOAD_FINISH sends no brand.
		if (!TextUtil.isBlankText(mBrand)) {
			mBrandTextview.setText(mBrand);
			isUpdateBrand = true;
		}

		// Without a stored image path, a bundled placeholder drawable is shown.
		if (!TextUtil.isBlankText(mHangTag.getHangtagPath())) {
			mLoderImage.show(this, mHangTag.getHangtagPath(), mImage);
		} else {
			mImage.setImageResource(R.drawable.icon_image);
		}
	}

	/**
	 * animationUP moves its view from 0 to +220 dp on the y axis (down the screen) and
	 * animationDOWN from 0 to -220 dp, each over 750 ms; this activity listens to both.
	 */
	private void makeAnimation() {
		animationUP = new TranslateAnimation(0.f, 0.f, 0.f, dip2px(this, 220.f));
		animationUP.setAnimationListener(this);
		animationUP.setDuration(750);

		animationDOWN = new TranslateAnimation(0.f, 0.f, 0.f, dip2px(this,
				-220.f));
		animationDOWN.setAnimationListener(this);
		animationDOWN.setDuration(750);
	}

	/**
	 * Saves the brand locally and announces it with a REFRESH_HANGTAG broadcast in mode 4; the
	 * server copy is changed separately by updateBrand.
	 */
	private void refreshBrand() {
		Intent intent = new Intent();
		mHangTag.setBrand(mBrand);
		intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
		intent.putExtra("mode", 4);
		intent.putExtra("hangTag", mHangTag);
		mDatabase.updateHangTagBrand(mHangTag);
		sendBroadcast(intent);
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy, so pool results are handled only while
	 * this screen exists.
	 */
	private void registerReceiver() {
		mReceiver = new PoolingFinishReceiver(this);
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("com.syrezo.action.ppg.POOLING_FINISH");
		registerReceiver(mReceiver, intentfilter);
	}

	/**
	 * With isStopScanning set, any START_ANIMATION message still queued does nothing, so neither
	 * view restarts.
	 */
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

	/**
	 * Sent through the application context with mode 4; poolFlag carries the current time in
	 * milliseconds.
	 */
	void sendPoolBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.syrezo.action.ppg.POOLING");
		intent.putExtra("poolFlag", System.currentTimeMillis());
		intent.putExtra("mode", 4);
		this.getApplicationContext().sendBroadcast(intent);
	}

	/**
	 * Sends the brand against the server id (hid), which only exists after upload; the callbacks
	 * just post messages, so the handler does the follow-up whichever thread calls them.
	 */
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

	/**
	 * Only a non-blank brand from BrandUI is applied. It is always saved locally, but it is sent
	 * to the server now only if the upload has finished; otherwise UPLOAD_FINISH sends it later
	 * through isUpdateBrand.
	 */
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

	/**
	 * Undoes the binding and the receiver registration made during onCreate; each is skipped if it
	 * was never set up.
	 */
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

	/**
	 * isUP records which view's animation just ended: after animationUP on mScanningView,
	 * START_ANIMATION_DOWN runs mScanningDown, and the reverse, so the sweep keeps going until
	 * isStopScanning is set.
	 */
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

	/**
	 * Starts true because UPLOAD_FINISH begins the sweep with START_ANIMATION_UP.
	 */
	boolean isUP = true;

	/**
	 * Ends the timed analytics event for any tag at status 3 or later, pairing with the begin call
	 * in onResume or UPLOAD_FINISH.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (mHangTag.getStatus() >= 3) {
			MobclickAgent.onEventEnd(mContext, "P09_C01",getResources().getString(R.string.ppg_gpalftz));
		}
		MobclickAgent.onPause(mContext);
	}

	/**
	 * Restarts the timed event only at status 3, the stage where the tag waits for recognition.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mHangTag.getStatus()==3) {
			MobclickAgent.onEventBegin(mContext, "P09_C01", getResources().getString(R.string.ppg_gpalftz));
		}
		MobclickAgent.onResume(mContext);
	}

	/**
	 * On connect it stores the service and gives it mCallback, so upload progress, success and
	 * failure reach this screen.
	 */
	static class MyConnection implements ServiceConnection {

		final NotParityUI outer;
		String tagId;

		public MyConnection(NotParityUI activity, String tagId) {
			outer = activity;
			this.tagId = tagId;
		}

		@Override
		public void onServiceConnected(ComponentName name,
				IBinder service) {
			outer.mUploadService = ((UploadServiceBinder) service).getService();
			outer.mUploadService.setUploadCallback(outer.mCallback);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

	}

	/**
	 * Built with the default constructor in initCommon on the main thread, so it uses the main
	 * looper and every case runs on the UI thread.
	 */
	static class MyHandler extends Handler {

		final NotParityUI outer;
	
		MyHandler(NotParityUI activity) {
			super();
			outer = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case START_ANIMATION_UP:
				if (!outer.isStopScanning) {
					outer.mScanningView.setVisibility(View.VISIBLE);
					outer.mScanningView
							.setBackgroundResource(R.drawable.scan_animition_up);
					outer.mScanningView.setAnimation(outer.animationUP);
					outer.animationUP.start();
				}
				break;

			case START_ANIMATION_DOWN:
				if (!outer.isStopScanning) {
					outer.mScanningDown.setVisibility(View.VISIBLE);
					outer.mScanningDown
							.setBackgroundResource(R.drawable.scan_animition_down);
					outer.mScanningDown.setAnimation(outer.animationDOWN);
					outer.animationDOWN.start();
				}
				break;

			// Each frame sets its text and posts the next 500 ms later, so a full cycle takes 2 s;
			// setting isStopRecognition ends the chain at the next message.
			case RECOGNITION0:
				if (!outer.isStopRecognition) {
					outer.mRecoText.setText(R.string.ppg_reco_text_0);
					outer.mHandler.sendEmptyMessageDelayed(RECOGNITION1, 500);
				}
				break;
			case RECOGNITION1:
				if (!outer.isStopRecognition) {
					outer.mRecoText.setText(R.string.ppg_reco_text);
					outer.mHandler.sendEmptyMessageDelayed(RECOGNITION2, 500);
				}
				break;
			case RECOGNITION2:
				if (!outer.isStopRecognition) {
					outer.mRecoText.setText(R.string.ppg_reco_text_1);
					outer.mHandler.sendEmptyMessageDelayed(RECOGNITION3, 500);
				}
				break;
			case RECOGNITION3:
				if (!outer.isStopRecognition) {
					outer.mRecoText.setText(R.string.ppg_reco_text_2);
					outer.mHandler.sendEmptyMessageDelayed(RECOGNITION0, 500);
				}
				break;

			// Same 500 ms chain as recognition, ended by isStopUploading, which UPLOAD_FAIL and
			// UPLOAD_FINISH set.
			case UPLOADING0:
				if (!outer.isStopUploading) {
					outer.mRecoText.setText(R.string.ppg_upload_0);
					outer.mHandler.sendEmptyMessageDelayed(UPLOADING1, 500);
				}
				break;
			case UPLOADING1:
				if (!outer.isStopUploading) {
					outer.mRecoText.setText(R.string.ppg_upload_1);
					outer.mHandler.sendEmptyMessageDelayed(UPLOADING2, 500);
				}

				break;
			case UPLOADING2:
				if (!outer.isStopUploading) {
					outer.mRecoText.setText(R.string.ppg_upload_2);
					outer.mHandler.sendEmptyMessageDelayed(UPLOADING3, 500);
				}
				break;
			case UPLOADING3:
				if (!outer.isStopUploading) {
					outer.mRecoText.setText(R.string.ppg_upload_6);
					outer.mHandler.sendEmptyMessageDelayed(UPLOADING0, 500);
				}
				break;

			// A status of 4 from the pool hands the refreshed tag to AlreadyParityUI and closes
			// this screen.
			case TO_HAVE_RESULT:

				Intent intent = new Intent();
				intent.putExtra("status", outer.mHangTag.getStatus());
				intent.putExtra("hangTag", outer.mHangTag);
				intent.setClass(outer.mContext, AlreadyParityUI.class);
				outer.startActivity(intent);
				outer.finish();
				break;
			// Both codes give one failure layout; the tip text is picked from the refreshed
			// status: 7, then 6, and 5 or any other value get ppg_unparity_tip.
			case TO_HAVE_NO_RESULT:
			case TO_SCAN_FAIL:
				outer.hideReconizeView();
				outer.stopScanAnim();
				outer.mResultText.setText(R.string.ppg_not_brand_info);
				outer.mResultBodyGroup.setVisibility(View.GONE);
				outer.mScanFailGroup.setVisibility(View.VISIBLE);
				if (outer.mHangTag.getStatus() == 7) {
					outer.mScanFailTip.setText(R.string.ppg_unpari_tip_3);
				}  else if(outer.mHangTag.getStatus() == 6){
					outer.mScanFailTip.setText(R.string.ppg_unpari_tip_2);
				}else{
					outer.mScanFailTip.setText(R.string.ppg_unparity_tip);
				}
				break;
			case UPLOAD_BRAND_FAIL:
				outer.showToast(R.string.ppg_update_fail);
				break;
			// arg1 carries the value passed to onUploading; after a failure the update is ignored,
			// so a late message cannot show the bar again.
			case UPDATE_PROGRESS:
				if (!outer.isUploadFail) {
					outer.mProgressBar.setVisibility(View.VISIBLE);
					outer.mProgressGroup.setVisibility(View.VISIBLE);
					outer.mProgressBar.setProgress(msg.arg1);
				}

				break;
			// Stops the uploading loop and shows the parity button again so the user can retry.
			case UPLOAD_FAIL:
				outer.isUploadFail = true;
				outer.isStopUploading = true;
				outer.mProgressGroup.setVisibility(View.INVISIBLE);
				outer.showToast(R.string.ppg_upload_fail);
				outer.mParity.setVisibility(View.VISIBLE);
				outer.mRecoText.setVisibility(View.GONE);
				outer.mResultText.setVisibility(View.VISIBLE);
				outer.mResultText.setText(R.string.ppg_reco_fail);
				break;
			// Reached from onUploaded, which has already set hid and status 3, or from onCreate
			// for status 3. Starts the analytics timer and asks for a pool check. If a brand is
			// waiting and a hid now exists, it sends the brand. It then swaps the uploading text
			// for the recognition loop and starts the scan sweep.
			case UPLOAD_FINISH:
				MobclickAgent.onEventBegin(outer.mContext, "P09_C01", outer.getResources().getString(R.string.ppg_gpalftz));
				outer.sendPoolBroadcast();
				outer.isUploadFinish = true;
				if (outer.isUpdateBrand && !TextUtil.isBlankText(outer.mBrand)) {
					outer.updateBrand();
				}
				outer.isStopUploading = true;
				outer.mRecoText.setVisibility(View.VISIBLE);
				float temp = outer.mRecoText.getPaint().measureText(
						outer.getString(R.string.ppg_reco_text_2));
				outer.mRecoText.setWidth((int) temp);
				outer.mResultText.setVisibility(View.GONE);
				outer.isStopRecognition = false;
				outer.mHandler.sendEmptyMessage(RECOGNITION0);
				outer.mParity.setVisibility(View.GONE);
				outer.mInputNoGroup.setVisibility(View.VISIBLE);
				outer.mProgressGroup.setVisibility(View.GONE);
				outer.mScanningView.setVisibility(View.VISIBLE);
				outer.mResultText.setVisibility(View.GONE);
				outer.mRecoText.setVisibility(View.VISIBLE);
				outer.mHandler.sendEmptyMessage(START_ANIMATION_UP);
				break;

			default:
				break;
			}
		}

	}

	/**
	 * One listener for every clickable view on the screen, dispatched by view id.
	 */
	static class MyOnItemClickLinstener
			implements View.OnClickListener {

		final NotParityUI outer;

		MyOnItemClickLinstener(NotParityUI activity) {
			outer = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_image: // 返回
				outer.finish();
				break;
			// Offline, it shows the failure state and leaves the tag unchanged. Online, it starts
			// the upload through the bound service, so mUploadService must have connected by then.
			case R.id.ppg_parity_bt:
				if (!HttpManager.isNetworkConnected(outer)) {
					ToastUtil.makeToast(outer, outer.getResources().getString(R.string.netconnected))
							.show();
					outer.mParity.setVisibility(View.VISIBLE);
					outer.mRecoText.setVisibility(View.GONE);
					outer.mResultText.setVisibility(View.VISIBLE);
					outer.mResultText.setText(R.string.ppg_reco_fail);
					return;
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(outer.getResources().getString(R.string.ppg_upload_status_init),
						outer.getResources().getString(R.string.ppg_parity_click));
				MobclickAgent.onEvent(outer.mContext, "P07_C01", map);
				outer.isUploadFail = false;
				outer.initTextAnim();
				// The status is saved as 2 before the upload starts, so screens told by the mode 0
				// broadcast list the tag as uploading.
				outer.mHangTag.setStatus(2);
				outer.mDatabase.updateHangTag(outer.mHangTag);
				Intent intent = new Intent();
				intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
				intent.putExtra("mode", 0);
				intent.putExtra("hangTag", outer.mHangTag);
				outer.sendBroadcast(intent);
				outer.mUploadService.uploadHangTag(outer.mHangTag);
				break;
			// The analytics label and event id follow the status (7, 6, 5, otherwise the pooling
			// label); InfoSearchUI then opens with byTakePic false and this screen closes.
			case R.id.ppg_input_taginfo_bt:// 填写吊牌信息
			case R.id.input_tagno_group:
				 HashMap<String, String> map1 = new HashMap<String, String>();
				 String typeit=outer.getResources().getString(R.string.ppg_search_click);
				 String label="";
				 String page="";
				 if (outer.mHangTag.getStatus() == 7) {
					 label=outer.getResources().getString(R.string.ppg_upload_status_unreco);
					 page="P11_C01";
				 }else if(outer.mHangTag.getStatus() == 6){
					 label=outer.getResources().getString(R.string.ppg_upload_status_unexit);
					 page="P10_C01";
				 }else if(outer.mHangTag.getStatus() == 5){
					 label=outer.getResources().getString(R.string.ppg_upload_status_notbrand);
					 page = "P13_C01";
				 }else{
					 label=outer.getResources().getString(R.string.ppg_upload_status_pooling);
					 page="P09_C01";
				 }
				 map1.put(label, typeit);
				 MobclickAgent.onEvent(outer.mContext, page, map1);
				// Reuses the intent variable declared in the parity case, which stays in scope for
				// the whole switch block; here it is assigned a fresh Intent.
				intent = new Intent();
				intent.putExtra("byTakePic", false);
				intent.putExtra("isAutoClose", true);
				intent.setClass(outer, InfoSearchUI.class);
				outer.startActivity(intent);
				outer.finish();
				break;
			// Opens BrandUI with the current brand and waits for a TO_BRAND_PAGE result; statuses
			// 1, 2 and all others log under different event ids.
			case R.id.add_brand_group:
				HashMap<String, String> map3 = new HashMap<String, String>();
				String type1 = outer.getResources()
						.getString(R.string.ppg_select_brand);
				String statusLabel = null;
				if (outer.mHangTag.getStatus() == 1) {
					statusLabel = outer.getResources().getString(
							R.string.ppg_upload_status_init);
					map3.put(statusLabel, type1);
					MobclickAgent.onEvent(outer.mContext, "P07_C01", map3);
				}else if(outer.mHangTag.getStatus() == 2) {
					statusLabel = outer.getResources().getString(
							R.string.ppg_upload_status_uploaded);
					map3.put(statusLabel, type1);
					MobclickAgent.onEvent(outer.mContext, "P08_C01", map3);
				} else {
					statusLabel = outer.getResources().getString(
							R.string.ppg_upload_status_pooling);
					map3.put(statusLabel, type1);
					MobclickAgent.onEvent(outer.mContext, "P09_C01", map3);
				}

				Intent intent1 = new Intent();
				intent1.putExtra("brand", outer.mBrand);
				intent1.setClass(outer, BrandUI.class);
				outer.startActivityForResult(intent1, TO_BRAND_PAGE);
				break;
			// Gives RESULT_OK with byTakePic false back to whatever started this screen for a
			// result, then closes.
			case R.id.ppg_retake_pic_bt:
				HashMap<String, String> map4 = new HashMap<String, String>();
				String label1 = outer.getResources().getString(
						R.string.ppg_retake_click);
				String retakeStatusLabel = "";
				if (outer.mHangTag.getStatus() == 7) {
					retakeStatusLabel = outer.getResources().getString(
							R.string.ppg_upload_status_unreco);
					map4.put(retakeStatusLabel, label1);
					MobclickAgent.onEvent(outer.mContext, "P11_C01", map4);
				}else if(outer.mHangTag.getStatus() == 5){
					retakeStatusLabel = outer.getResources().getString(
							R.string.ppg_upload_status_notbrand);
					map4.put(retakeStatusLabel, label1);
					MobclickAgent.onEvent(outer.mContext, "P13_C01", map4);
				}else{
					retakeStatusLabel = outer.getResources().getString(
							R.string.ppg_upload_status_unexit);
					map4.put(retakeStatusLabel, label1);
					MobclickAgent.onEvent(outer.mContext, "P10_C01", map4);
				}
				Intent intent2 = new Intent();
				intent2.putExtra("byTakePic", false);
				intent2.setClass(outer, MyHangTagUI.class);
				outer.setResult(Activity.RESULT_OK, intent2);
				outer.finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Turns each UploadService event into a handler message, so the view work runs on the
	 * handler's main thread whichever thread makes the call.
	 */
	public static class MyUploadCallback implements ProgressCallback {
	
		final NotParityUI outer;
		public String tagId;

		public MyUploadCallback(NotParityUI activity, String tagId) {
			outer = activity;
			this.tagId = tagId;
		}

		public void onPreUpLoad() {
		}

		@Override
		public void onUploading(int progress) {
			Message msg = new Message();
			msg.what = UPDATE_PROGRESS;
			msg.arg1 = progress;
			outer.mHandler.sendMessage(msg);
		}

		/**
		 * Records the server id and status 3 on the tag before posting UPLOAD_FINISH, because
		 * updateBrand there needs the hid.
		 */
		public void onUploaded(String tagId) {
			outer.mHangTag.setHid(tagId);
			outer.mHangTag.setStatus(3);
			outer.mHandler.sendEmptyMessage(UPLOAD_FINISH);
		}

		public void onUploadFail(Exception e) {
			outer.mHandler.sendEmptyMessage(UPLOAD_FAIL);
		}

	}

	/**
	 * Tags without a hid have not been uploaded, so they return at once without reading the
	 * broadcast list.
	 */
	public static class PoolingFinishReceiver extends BroadcastReceiver {

		final NotParityUI outer;
	
		public PoolingFinishReceiver(NotParityUI notParityUI) {
			outer = notParityUI;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (TextUtil.isBlankText(outer.mHangTag.getHid())) {
				return;
			}
			// The broadcast is read as an ArrayList of ProductRecord under the hangTags key.
			@SuppressWarnings("unchecked")
			ArrayList<ProductRecord> tags = (ArrayList<ProductRecord>) intent
					.getSerializableExtra("hangTags");
			Iterator<ProductRecord> iter = tags.iterator();
			while (iter.hasNext()) {
				ProductRecord hangTag = iter.next();
				// Only the first entry whose hid matches is used; the break after the status
				// switch leaves the loop.
				if (outer.mHangTag.getHid().equals(hangTag.getHid())) {
					MobclickAgent.onEventEnd(outer.mContext, "P09_C01", outer.getResources().getString(R.string.ppg_gpalftz));
					// The received copy replaces mHangTag but keeps the local image path and is
					// marked not new, then is saved by hid.
					String path = outer.mHangTag.getHangtagPath();
					outer.mHangTag = hangTag;
					outer.mHangTag.setHangtagPath(path);
					outer.mHangTag.setIsNew(0);
					outer.mDatabase.updateHangTagByHid(outer.mHangTag);
					// Reuses the received intent, changing its action to REFRESH_HANGTAG with mode
					// 5, and sends it again with the hangTags extra still on it.
					intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
					intent.putExtra("mode", 5);
					intent.putExtra("hangTag", outer.mHangTag);
					outer.sendBroadcast(intent);
					// Lowers the count kept in AppPreferences by one for each matched tag.
					AppPreferences.getInstance(outer.mContext).addCount(-1);
					// 4 opens the result page, 5 shows the no-result tip, and 6 or 7 the
					// scan-failure tip; any other status posts nothing, so the recognizing display
					// keeps running.
					switch (outer.mHangTag.getStatus()) {
					case 4:
						outer.mHandler.sendEmptyMessage(TO_HAVE_RESULT);
						break;
					case 5:
						outer.mHandler.sendEmptyMessage(TO_HAVE_NO_RESULT);
						break;
					case 6:
						outer.mHandler.sendEmptyMessage(TO_SCAN_FAIL);
						break;
					case 7:
						outer.mHandler.sendEmptyMessage(TO_SCAN_FAIL);
						break;
					}
					break;
				}
			}

		}

	}
}
