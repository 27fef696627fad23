/*
 * Runs a camera screen with a live preview, tap-to-focus and a shutter button, and can also take a
 * square image picked from the gallery. The chosen image then goes to a confirm page, where the
 * user can retake it, save it locally, or save it and send it for upload. A shot goes from the
 * take button to autoFocus, which cancels any running focus and refocuses. The focus callback then
 * calls takePicture, and MyPictureCallback decodes and, if needed, rotates the JPEG. A handler
 * message then runs showHiddenView, which flips the ViewFlipper and crops the image with cutImage.
 * Save and upload both post writeToLocal, which stores a JPEG, inserts a ProductRecord and
 * broadcasts it, while a shrink animation plays whose end handler returns to the camera page. The
 * integer fields mFocusState, mTakeState, mWhichView, mConfirmState, mFocusFinish and mSaveState
 * carry the state between these steps.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.service.UploadService;
import com.syrezo.ppg.service.UploadServiceBinder;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.FileUtil;
import com.syrezo.ppg.util.TimeUtil;
import com.syrezo.ppg.util.ToastUtil;
import com.syrezo.ppg.widget.BackHandler;
import com.syrezo.ppg.widget.MoveImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * As a surface callback it ties opening and releasing the camera to the preview surface, and as
 * the single click listener it dispatches on view id for every button on both pages.
 */
public class TakePictureUI extends Activity implements SurfaceHolder.Callback,
		View.OnClickListener {

	public TakePictureUI() {

	}

	/**
	 * Values for mFocusFinish: 1 marks a focus started by touching the preview, 2 a focus started
	 * by the take button. With 0, autoFocus sets FOCUSING but starts no camera call.
	 */
	static int FOCUSE_FINISH_FOCUSE = 1;
	private static int FOCUSE_FINISH_TAKE_PICTURE = 2;

	/**
	 * Static, so it is shared by all instances. writeToLocal sets it, and the shrink animation's
	 * end handler reads it to decide on the success toast.
	 */
	static boolean saveSuccessfully = false;
	private static final String TAG = "TakePictureUI";
	/**
	 * Message codes for MyHandler. MSG_SHOW_HIDDEN_VIEW and MSG_SHOW_CONFIRM_DELAY both end in
	 * showHiddenView: the first is sent after a camera shot, the second after a gallery pick.
	 */
	private static final int MSG_SURFACE_VISIBLE = 0;
	private static final int MSG_SURFACE_GONE = 1;
	private static final int MSG_HELP_PROITY = 3;
	private static final int MSG_SAVE_SUCCESS = 4;
	private static final int MSG_SHOW_HIDDEN_VIEW = 5;
	private static final int MSG_FOCUS_COMPLETE_SUCCESS = 6;
	private static final int MSG_FOCUS_COMPLETE_FAIL = 7;
	private static final int MSG_CLEAR_FOCUS_STATE = 8;
	private static final int MSG_FAIL_NO_EXTERNAL_STORAGE = 9;
	private static final int MSG_FAIL_STORAGE_IS_FULL = 10;
	private static final int MSG_NETWORK_DISABLE = 11;
	private static final int MSG_START_ANIM = 12;
	private static final int MSG_SHOW_CONFIRM_DELAY = 13;

	/**
	 * Request code 1 is used for the gallery pick, and its second name is the value mSaveState
	 * takes after a save.
	 */
	private static final int INTENT_SAVE_PICTURE = 1;
	private static final int RESULT_FROM_LOCAL = INTENT_SAVE_PICTURE;

	/**
	 * Request code 2 starts the first-upload guide. A RESULT_OK for it leads to helpParity, and
	 * mSaveState takes this value after the upload button.
	 */
	private static final int INTENT_PRITY = 2;
	private static final int RESULT_FROM_GUIDE = INTENT_PRITY;

	/**
	 * Request code for InfoSearchUI, whose result may ask the hosting MainUI to switch pages.
	 */
	private static final int FROM_INPUT = 3;
	/**
	 * mConfirmState values, naming where the image on the confirm page came from; 0 means no image
	 * yet.
	 */
	private static final int ACTION_FROM_CAMERA = 1;
	private static final int ACTION_FROM_GALLERY = 2;
	/**
	 * mFocusState values. While it is FOCUSING, a new touch focus, a take-button press and a
	 * picture callback are all ignored.
	 */
	private static final int FOCUSING = 1;
	private static final int FOCUS_SUCCESS = 3;
	private static final int FOCUS_FAIL = 4;

	/**
	 * mTakeState values. TAKING is set when picture data arrives and cleared by showHiddenView,
	 * and the take button ignores presses in between.
	 */
	private static final int TAKING = 1;
	private static final int TAKE_FINISH = 2;

	/**
	 * mWhichView values; they match the child indexes that reTakePic and showHiddenView pass to
	 * setDisplayedChild.
	 */
	private static final int VIEW_TAKING_PICTURE = 0;
	private static final int VIEW_CONFIRM_PICTURE = 1;

	/**
	 * Selects one of the three stages built by makeCircleAnimation.
	 */
	private static final int CIRCLE_ANIMATION_ORDER_FIRST = 1;
	private static final int CIRCLE_ANIMATION_ORDER_SECOND = 2;
	private static final int CIRCLE_ANIMATION_ORDER_THIRD = 3;
	private static final int TAKE_NOT_STARTED = 0;
	private static final int FOCUS_NOT_STARTED = 0;

	/**
	 * Null whenever no camera is open; releaseCamera sets it back to null, and surfaceCreated
	 * opens it again.
	 */
	Camera mCamera;
	/**
	 * Filled in asynchronously by MyConnection once the bind started in bindUploadServive
	 * completes.
	 */
	UploadService mUploadService;
	SurfaceView mSurfaceView;
	ImageView mAnimationView;

	Animation mCircleAnimationFirst;
	Animation mCircleAnimationSecond;
	Animation mCircleAnimationThird;

	private MyConnection mConnection;
	/**
	 * Created while the activity is constructed on the main thread, so its messages and posted
	 * runnables run on that thread.
	 */
	MyHandler mHandler = new MyHandler();

	/**
	 * False while the shrink animation plays; save and upload clicks are ignored until its end
	 * handler sets it back.
	 */
	boolean isEnable = true;

	int mFocusState = FOCUS_NOT_STARTED;
	int mTakeState = TAKE_NOT_STARTED;
	int mWhichView = VIEW_TAKING_PICTURE;

	/**
	 * Set to 1 by save and 2 by upload; only 1 leads to the save-success toast after the
	 * animation.
	 */
	int mSaveState = 0;
	int mConfirmState = 0;

	/**
	 * Full decoded camera shot shown on the confirm page; the take button recycles it before the
	 * next shot.
	 */
	Bitmap mPicture;
	MyPictureCallback mTakePictureCallback;
	/**
	 * Bitmap returned by the gallery pick, shown and saved at quality 100 when mConfirmState is
	 * ACTION_FROM_GALLERY.
	 */
	private Bitmap mUploadImage;
	/**
	 * Crop of the displayed shot made by cutImage. It is the bitmap saved for camera shots, and
	 * null when both crop attempts run out of memory.
	 */
	private Bitmap mRealBitmap;
	private TextView mRetakeBtn;
	private TextView mSaveBtn;
	private Button mParityBtn;

	ImageButton mTakeBtn;
	private ImageButton mFlashModeBtn;

	private ViewFlipper mViewFliper;
	private ViewGroup mTakePictureGroup;
	private ViewGroup mConfirmGroup;

	private ImageButton mInfoBtn;
	private ImageButton mUplaodBtn;
	private ImageButton mHelpBtn;

	private TextView mTipsView;
	private TextView mConfirmTips;
	private AnimationSet mShrinkAnimation;
	private ImageView mDispalyImage;
	private ImageView mLocalImage;
	ImageView mCutImage;

	private MoveImageView mFocuseView;
	private AnimationSet mFocuseAnimation;
	private FrameLayout mTouchView;
	/**
	 * False while the confirm page is shown, so initCamera and onResume do not restart the preview
	 * behind it.
	 */
	private boolean isStartPreview = true;
	/**
	 * Remembers the torch choice across the confirm page. showHiddenView turns the torch off
	 * without clearing this flag, so reTakePic can turn it back on.
	 */
	private boolean isFlashOn = false;
	Context mContext;
	private AudioManager mAudioManager;
	/**
	 * System stream volume read once in initSystemRelated. onResume sets the stream to 0 and
	 * onPause puts this value back.
	 */
	private int mVolumeIndex;

	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Holds one of the FOCUSE_FINISH values and selects which focus callback autoFocus uses;
	 * initCamera, reTakePic and onResume reset it to 0.
	 */
	int mFocusFinish = 0;

	/**
	 * Records the result at once, then sends a message delayed by 100 ms so that
	 * updateFocusIndicator swaps the focus icon through the handler. Either way, the take button
	 * is made clickable again and an analytics event is sent.
	 */
	private Camera.AutoFocusCallback mManualFocusCallback = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			if (success) {
				mFocusState = FOCUS_SUCCESS;
				mHandler.sendEmptyMessageDelayed(MSG_FOCUS_COMPLETE_SUCCESS,
						100);
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put(getString(R.string.user_statistics_key_camera_focus), getString(R.string.action_manual_focus_sucess));
				MobclickAgent.onEvent(mContext, "P03_C01", hashMap);
			} else {
				mFocusState = FOCUS_FAIL;
				mHandler.sendEmptyMessageDelayed(MSG_FOCUS_COMPLETE_FAIL, 100);
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put(getString(R.string.user_statistics_key_camera_focus), getString(R.string.action_manual_focus_fail));
				MobclickAgent.onEvent(mContext, "P03_C01", hashMap);
			}
			mTakeBtn.setClickable(true);
		}
	};

	/**
	 * Goes on to take the picture whether focus succeeded or failed; the result only selects the
	 * analytics event, and a failure also reports the device model and OS name.
	 */
	Camera.AutoFocusCallback mTakePhotoFocusCallback = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			if (success) {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put(getString(R.string.user_statistics_value_take_focus_success), "");
				MobclickAgent.onEvent(mContext, "P25_C01", hashMap);
			} else {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				// Reads, for example, "DeviceInfo: X, OS: Android 2.3" when the model is X and
				// SDK_INT is 9.
				String deviceInfo = "DeviceInfo: " + SyrezoApp.deviceModel
						+ ", OS: " + getPlatForm();
				hashMap.put(getString(R.string.user_statistics_value_take_focus_fail), deviceInfo);
				MobclickAgent.onEvent(mContext, "P25_C02", hashMap);
			}
			// Kept unclickable until the shot is shown, or until one of the failure paths below
			// re-enables it.
			mTakeBtn.setClickable(false);

			// Posted rather than called here. If the camera was released in the meantime, the take
			// and focus states are reset, so the take button works again.
			mHandler.post(new Runnable() {
				public void run() {
					if (mCamera == null) {
						mTakeState = TAKE_FINISH;
						mFocusState = FOCUS_NOT_STARTED;
						mTakeBtn.setClickable(true);
					} else {
						try {
							mCamera.takePicture(null, null,
									mTakePictureCallback);
						} catch (Exception e) {
							// A failed takePicture resets the same states and also releases the
							// camera, leaving mCamera null until the surface is created again.
							mTakeState = TAKE_FINISH;
							mFocusState = FOCUS_NOT_STARTED;
							mTakeBtn.setClickable(true);
							releaseCamera();
							e.printStackTrace();
						}
					}
				}
			});
		}
	};
	/**
	 * Touch-to-focus on the preview, active only on the camera page. ACTION_DOWN marks the focus
	 * as manual so autoFocus uses mManualFocusCallback, and ACTION_UP starts it. Returning true
	 * from ACTION_DOWN keeps the following ACTION_UP coming to this listener.
	 */
	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (mWhichView == VIEW_TAKING_PICTURE) {
					mFocusFinish = FOCUSE_FINISH_FOCUSE;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mWhichView == VIEW_TAKING_PICTURE) {
					// With no camera, the debounce check is skipped and its timestamp stays
					// unchanged. Otherwise a touch within 500 ms of the last accepted one, or
					// while a focus is running, starts nothing.
					if (mCamera == null || ClickUtils.isFastDoubleFocus()
							|| mFocusState == FOCUSING)
						return false;

					showFocuseAnimation();
					autoFocus();
				}
				break;
			}
			return true;
		}
	};

	/**
	 * Debounce checks kept in static timestamps, so they are shared across instances. Each returns
	 * true when called inside its window after the last accepted call. A rejected call does not
	 * move the timestamp, so the window always counts from the last accepted call. A gap of zero
	 * or less, for example after the clock is set back, counts as accepted. Example with the 1500
	 * ms take window: accepted at 10000, a tap at 11000 is rejected, and a tap at 11600 is
	 * accepted.
	 */
	static final class ClickUtils {

		private static long lastClickTime = 0L;
		private static long lastClickTimeFocus = 0L;
		private static long lastClickTimePriaty = 0L;
		private static long lastClickTimeSave = 0l;

		static boolean isFastDoubleClick() {
			long time = System.currentTimeMillis();
			long timeD = time - lastClickTime;
			if (0 < timeD && timeD < 1500) {
				return true;
			}
			lastClickTime = time;
			return false;
		}

		/**
		 * Window of 500 ms for touch focus.
		 */
		static boolean isFastDoubleFocus() {
			long time = System.currentTimeMillis();
			long timeD = time - lastClickTimeFocus;
			if (0 < timeD && timeD < 500) {
				return true;
			}
			lastClickTimeFocus = time;
			return false;
		}

		/**
		 * Window of 2500 ms for the upload button.
		 */
		static boolean isFastDoublePriaty() {
			long time = System.currentTimeMillis();
			long timeD = time - lastClickTimePriaty;
			if (0 < timeD && timeD < 2500) {
				return true;
			}
			lastClickTimePriaty = time;
			return false;
		}

		/**
		 * Window of 2500 ms for the save button.
		 */
		static boolean isFastDoubleSave() {
			long time = System.currentTimeMillis();
			long timeD = time - lastClickTimeSave;
			if (0 < timeD && timeD < 2500) {
				return true;
			}
			lastClickTimeSave = time;
			return false;
		}

		private ClickUtils() {
		}
	}

	/**
	 * Shared by the save and upload paths, which both play mShrinkAnimation. When it ends, the
	 * confirm page goes back to the camera page and clicks are enabled again.
	 */
	private Animation.AnimationListener mShrinkAnimationListener = new Animation.AnimationListener() {
		public void onAnimationEnd(Animation animation) {
			mCutImage.setVisibility(View.INVISIBLE);
			mCutImage.clearAnimation();
			// Shows the toast only after a save, not an upload, and only if writeToLocal managed
			// to write; the 200 ms delay lets the page flip start first.
			if (saveSuccessfully && mSaveState == RESULT_FROM_LOCAL)
				mHandler.sendEmptyMessageDelayed(MSG_SAVE_SUCCESS, 200);

			// Posted so the flip back to the camera page runs after this animation callback has
			// returned.
			mHandler.post(new Runnable() {
				public void run() {
					reTakePic();
				}
			});

			isEnable = true;

			// The hint broadcast goes out only when a network is connected, external storage is
			// mounted and storage is not full.
			if (HttpManager.isNetworkConnected(getBaseContext())
					&& FileUtil.isExternalStorageMounted()
					&& !FileUtil.isStorageFull()) {
				Intent intent = new Intent();
				intent.setAction("com.syrezo.action.ppg.HANGTAG_HINT");
				sendBroadcast(intent);
			}
		}

		public void onAnimationRepeat(Animation animation) {
		}

		// Blocks save and upload clicks for the length of the animation. The crop view is shown
		// only for a camera shot, since a gallery pick animates mLocalImage instead.
		public void onAnimationStart(Animation animation) {
			isEnable = false;
			if (mConfirmState == ACTION_FROM_CAMERA)
				mCutImage.setVisibility(View.VISIBLE);
			else
				mCutImage.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Sets FOCUSING first, then chooses the callback from mFocusFinish. Touch focus calls
	 * autoFocus right away. The take path cancels any running focus and starts a new one 50 ms
	 * later with mTakePhotoFocusCallback. That delayed call runs later on the handler, outside
	 * this try block.
	 */
	final void autoFocus() {
		try {
			mFocusState = FOCUSING;
			if (mFocusFinish == FOCUSE_FINISH_FOCUSE) {
				mCamera.autoFocus(mManualFocusCallback);
			} else if (mFocusFinish == FOCUSE_FINISH_TAKE_PICTURE) {
				mCamera.cancelAutoFocus();
				this.mHandler.postDelayed(new Runnable() {
					public void run() {
						mCamera.autoFocus(mTakePhotoFocusCallback);
					}
				}, 50);
			}

		} catch (Exception e) {
			// Failures to start focus are sent as an error report; mFocusState stays FOCUSING in
			// that case.
			MobclickAgent.reportError(mContext, getResources().getString(R.string.auto_focus_fail));
			e.printStackTrace();
		}
	}

	/**
	 * Starts the service when it is not already running, so it also exists as a started service
	 * apart from the bind. It then binds through the application context; onDestroy unbinds
	 * through the same context, as a bind and its unbind must use one context.
	 */
	private void bindUploadServive() {
		if (!MoreInfoUI.isServiceRunning(mContext, UploadService.class.getName())) {
			Intent intentService = new Intent();
			intentService.setClass(this, UploadService.class);
			startService(intentService);
		}

		Intent serviceIntent = new Intent();
		serviceIntent.setClass(this, UploadService.class);
		mConnection = new MyConnection();
		getApplicationContext().bindService(serviceIntent, mConnection,
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * Resets the icon and the focus state together, but only once the focus view exists.
	 */
	final void clearFocusState() {
		if (mFocuseView != null) {
			mFocuseView.setImageResource(R.drawable.camera_ico_s1);
			mFocusState = FOCUS_NOT_STARTED;
		}
	}

	/**
	 * Encodes the bitmap as PNG into memory. cutImage uses these bytes when it retries after
	 * running out of memory.
	 */
	private byte[] convertBitmapToBytes(Bitmap originImage) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		originImage.compress(Bitmap.CompressFormat.PNG, 75, baos);
		byte bytes[] = baos.toByteArray();

		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * Crops the image as it is displayed: 15.5 dp off each side, 20 dp off the top and 115 dp off
	 * the bottom. The crop goes into mRealBitmap and is shown in mCutImage, which is placed with
	 * the same left, right and top margins.
	 */
	private void cutImage() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		final int X = dip2px(mContext, 15.5f);
		final int Y = dip2px(mContext, 20);
		lp.leftMargin = X;
		lp.rightMargin = X;
		lp.topMargin = Y;

		mCutImage.setLayoutParams(lp);
		// The drawing cache gives the image as laid out on screen. When it comes back null, the
		// drawable's own bitmap is used instead, and is not recycled, as the view still shows it.
		mDispalyImage.setDrawingCacheEnabled(true);
		mDispalyImage.buildDrawingCache();

		Bitmap originImage = mDispalyImage.getDrawingCache();
		Bitmap shownImage = null;
		if (originImage == null) {
			BitmapDrawable drawable = (BitmapDrawable) mDispalyImage
					.getDrawable();
			originImage = drawable.getBitmap();
			shownImage = originImage;
		}
		// Example at density 2: X is 31, Y is 40 and BOTTOM is 230. A 720 by 1280 image then gives
		// endX 689 and endY 1050, so the crop starts at (31, 40) and measures 658 by 1010.
		final int BOTTOM = dip2px(mContext, 115);
		int endX = X + (originImage.getWidth() - 2 * X);
		int endY = Y + originImage.getHeight() - Y - BOTTOM;

		try {
			mRealBitmap = Bitmap.createBitmap(originImage, X, Y, endX - X, endY
					- Y);
		} catch (OutOfMemoryError e) {
			// On running out of memory, the source is round-tripped through PNG bytes and decoded
			// again, and the crop is retried once. If that also fails, there is no crop.
			byte bytes[] = convertBitmapToBytes(originImage);
			originImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			endX = X + (originImage.getWidth() - 2 * X);
			endY = Y + originImage.getHeight() - Y - BOTTOM;

			try {
				mRealBitmap = Bitmap.createBitmap(originImage, X, Y, endX - X,
						endY - Y);
			} catch (OutOfMemoryError e2) {
				mRealBitmap = null;
			}
		}

		// The drawing cache, or the copy decoded in the retry, is recycled once the crop exists;
		// the drawable's own bitmap is left alone.
		if (originImage != null && originImage != shownImage && !originImage.isRecycled()) {
			originImage.recycle();
		}

		mCutImage.setImageBitmap(mRealBitmap);

		mDispalyImage.destroyDrawingCache();
		mDispalyImage.setDrawingCacheEnabled(false);
	}

	/**
	 * Rounds to the nearest pixel. For example, 15.5 dp at density 1.5 gives 23.25 + 0.5 = 23.75,
	 * truncated to 23.
	 */
	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Among sizes whose width-to-height ratio is within 0.05 of targetRatio, picks the one whose
	 * height is closest to the shorter side of the display. If no size matches the ratio, it picks
	 * the closest height regardless of ratio. A null list gives null.
	 */
	private Camera.Size getOptimalPreviewSize(List sizes, double targetRatio) {
		final double ASPECT_TOLERANCE = 0.05D;
		if (sizes == null)
			return null;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		Display display = getWindowManager().getDefaultDisplay();
		// The shorter display side stands in for the preview height. When it reads as zero or
		// less, the height of the display from the window service is used instead.
		int targetHeight = Math.min(display.getHeight(), display.getWidth());

		if (targetHeight <= 0) {
			display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			targetHeight = display.getHeight();
		}

		Iterator iterator = sizes.iterator();
		Camera.Size size;
		double ratio;
		while (iterator.hasNext()) {
			size = (Camera.Size) iterator.next();
			ratio = (double) size.width / (double) size.height;

			// Example with target 1.667 and height 480: 800x480 has a ratio of 1.667 and a height
			// difference of 0, so it is kept over 1280x720, whose ratio of 1.778 is outside the
			// tolerance.
			if (!(Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
					&& Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size2 : (Iterable<Camera.Size>) sizes) {
				if (Math.abs((size2.height - targetHeight)) < minDiff) {
					optimalSize = size2;
					minDiff = Math.abs(size2.height - targetHeight);
				}
			}
		}

		return optimalSize;
	}

	/**
	 * Builds a gallery request for one image with crop extras asking for a 1:1 crop of 330 by 330.
	 * With return-data set, onActivityResult reads the bitmap from the "data" extra.
	 */
	public static Intent getPhotoPickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 330);
		intent.putExtra("outputY", 330);
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * Maps SDK_INT 1 to 15 to a release name for the focus-failure report; any other level gives
	 * "unknown".
	 */
	final String getPlatForm() {
		String result;
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion == 1)
			result = "Android 1.0";
		else if (sdkVersion == 2)
			result = "Android 1.1";
		else if (sdkVersion == 3)
			result = "Android 1.5";
		else if (sdkVersion == 4)
			result = "Android 1.6";
		else if (sdkVersion == 5)
			result = "Android 2.0";
		else if (sdkVersion == 6)
			result = "Android 2.0.1";
		else if (sdkVersion == 7)
			result = "Android 2.1";
		else if (sdkVersion == 8)
			result = "Android 2.2";
		else if (sdkVersion == 9)
			result = "Android 2.3";
		else if (sdkVersion == 10)
			result = "Android 2.3.3";
		else if (sdkVersion == 11)
			result = "Android 3.0";
		else if (sdkVersion == 12)
			result = "Android 3.1";
		else if (sdkVersion == 13)
			result = "Android 3.2";
		else if (sdkVersion == 14)
			result = "Android 4.0";
		else if (sdkVersion == 15)
			result = "Android 4.0.3";
		else
			result = "unknown";
		return result;
	}


	/**
	 * Saves the current image and, with a network, uploads it. Then it plays the shrink for the
	 * source on screen, a camera shot or a gallery pick. The write is posted, so it runs after the
	 * animation has been started here.
	 */
	final void helpParity() {

		mHandler.post(new Runnable() {
			public void run() {
				writeToLocal(true);
			}
		});

		// The shrinking view follows the image source. A camera shot shrinks the crop, and a
		// gallery pick hides the crop and shrinks mLocalImage; with mConfirmState 0 nothing
		// animates.
		if (this.mConfirmState == ACTION_FROM_CAMERA) {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put(getString(R.string.user_statistics_key_take_pic), getString(R.string.action_photograph_next));
			MobclickAgent.onEvent(mContext, "P03_C04", hashMap);
			mCutImage.setAnimation(mShrinkAnimation);
			mShrinkAnimation.start();
			// The start callback fires when the first animated frame is drawn, after this method
			// returns, so the listener set after start() still receives it.
			mShrinkAnimation.setAnimationListener(mShrinkAnimationListener);
		} else if (mConfirmState == ACTION_FROM_GALLERY) {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put(getString(R.string.user_statistics_key_album), getString(R.string.action_upload_picture_next));
			MobclickAgent.onEvent(mContext, "P04_C01", hashMap);
			mCutImage.setVisibility(View.INVISIBLE);
			mLocalImage.setAnimation(mShrinkAnimation);
			mShrinkAnimation.start();
			mShrinkAnimation.setAnimationListener(mShrinkAnimationListener);
		}

		AppPreferences appPref = AppPreferences.getInstance(mContext);
		appPref.setVisiable();
	}

	/**
	 * Sets JPEG output, flash off and the auto scene mode. Unless the activity is landscape, it
	 * adds a portrait orientation hint and rotates the preview 90 degrees. It then starts the
	 * preview only while the camera page is active. If the preview fails to start, the failure is
	 * reported and the camera released, so mCamera becomes null.
	 */
	private void initCamera(int screenWidth, int screenHeight) {
		Camera.Parameters camPara = mCamera.getParameters();

		camPara.setPictureFormat(ImageFormat.JPEG);
		// Forcing the flash off here also turns off a torch left on by the flash button, although
		// isFlashOn keeps its value.
		camPara.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camPara.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

		int configration = getResources().getConfiguration().orientation;
		if (configration != Configuration.ORIENTATION_LANDSCAPE) {
			camPara.set("orientation", "portrait");
			setDisplayOrientation(90);
		} else {
			camPara.set("orientation", "landscape");
			setDisplayOrientation(0);
		}

		mCamera.setParameters(camPara);
		if (isStartPreview) {
			try {
				mCamera.startPreview();
			} catch (Exception e) {
				MobclickAgent.reportError(mContext, getResources().getString(
						R.string.start_preview_fail));
				e.printStackTrace();
				try {
					releaseCamera();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			// Clears any pending focus mode, so a later touch must go through ACTION_DOWN again
			// before focusing.
			mFocusFinish = 0;
		}
	}

	/**
	 * Chains three stages on the shutter ring: 0 to 180 degrees in 600 ms while fading in from
	 * 0.2, then 180 to 450 in 900 ms at full opacity, then 90 to 360 in 900 ms while fading to
	 * 0.2. Since 450 degrees equals 90 degrees, the third stage starts where the second stopped.
	 * The whole run takes 2400 ms, and the ring is hidden at the end.
	 */
	private void initCircleAnimation() {
		mAnimationView = (ImageView) findViewById(R.id.shutter_animation);
		mCircleAnimationFirst = makeCircleAnimation(CIRCLE_ANIMATION_ORDER_FIRST);
		mCircleAnimationFirst
				.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationEnd(Animation animation) {
						// Each next stage is posted rather than started inside the end callback of
						// the one before it.
						mHandler.post(new Runnable() {

							public void run() {
								mAnimationView
										.startAnimation(mCircleAnimationSecond);
							}
						});
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}

				});
		// Only attached here; MSG_START_ANIM is what starts the run, 300 ms after the message is
		// handled.
		mAnimationView.setAnimation(mCircleAnimationFirst);

		mCircleAnimationSecond = makeCircleAnimation(CIRCLE_ANIMATION_ORDER_SECOND);
		mCircleAnimationSecond
				.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationEnd(Animation animation) {
						mHandler.post(new Runnable() {

							public void run() {
								mAnimationView
										.startAnimation(mCircleAnimationThird);
							}
						});
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}

				});

		mCircleAnimationThird = makeCircleAnimation(CIRCLE_ANIMATION_ORDER_THIRD);
		mCircleAnimationThird
				.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationEnd(Animation animation) {
						mAnimationView.setVisibility(View.INVISIBLE);
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}

				});
	}

	/**
	 * Builds the shrink animation and wires the confirm page. makeAnimation reads mContext through
	 * dip2px, so onCreate must set mContext before calling this. shot_show_img is also looked up
	 * in initTakePictureView, and both lookups give the same view.
	 */
	private void initConfirmView() {

		mShrinkAnimation = makeAnimation();

		mConfirmGroup = (ViewGroup) findViewById(R.id.preview_confirm_layout);
		mParityBtn = (Button) findViewById(R.id.parity_pic_btn);
		mRetakeBtn = (TextView) findViewById(R.id.retake_pic_btn);
		mSaveBtn = (TextView) findViewById(R.id.save_pic_btn);
		mDispalyImage = (ImageView) findViewById(R.id.shot_show_img);
		mCutImage = (ImageView) findViewById(R.id.hangtag_cut_img);
		mLocalImage = (ImageView) findViewById(R.id.local_show_img);

		mParityBtn.setOnClickListener(this);
		mRetakeBtn.setOnClickListener(this);
		mSaveBtn.setOnClickListener(this);

	}

	/**
	 * The full wake lock keeps the screen on; onResume acquires it and onPause releases it, so the
	 * two calls stay paired.
	 */
	private void initSystemRelated() {
		powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, TAG);
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		mVolumeIndex = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
	}

	/**
	 * Wires the camera page: touch focus on the frame layout, the shutter ring animation, the
	 * preview surface callbacks, and the buttons that feed onClick.
	 */
	private void initTakePictureView() {
		mFocuseAnimation = makeFocuseAnimation();
		mTouchView = (FrameLayout) findViewById(R.id.my_focuse_view);
		mTouchView.setOnTouchListener(mOnTouchListener);
		mFocuseView = (MoveImageView) mTouchView.findViewById(R.id.focuse_icon);
		initCircleAnimation();
		mTipsView = (TextView) this.findViewById(R.id.tips);
		mConfirmTips = (TextView) this.findViewById(R.id.confirm_tips);
		mTakePictureGroup = (ViewGroup) findViewById(R.id.shot_layout);
		mDispalyImage = (ImageView) findViewById(R.id.shot_show_img);
		mHelpBtn = (ImageButton) findViewById(R.id.help_icon);
		mInfoBtn = (ImageButton) findViewById(R.id.info_btn);
		mUplaodBtn = (ImageButton) findViewById(R.id.upload_btn);
		mFlashModeBtn = (ImageButton) findViewById(R.id.ico_flash_btn);
		mTakeBtn = (ImageButton) findViewById(R.id.take_btn);
		mSurfaceView = (SurfaceView) this.findViewById(R.id.showsurface);
		// Push buffers were required for camera preview surfaces before Android 3.0; later
		// platforms set the type themselves.
		mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceView.getHolder().addCallback(this);

		mTakeBtn.setOnClickListener(this);
		mFlashModeBtn.setOnClickListener(this);
		mUplaodBtn.setOnClickListener(this);
		mInfoBtn.setOnClickListener(this);
		mHelpBtn.setOnClickListener(this);
	}

	/**
	 * Shrinks the view to 10% about its centre while moving it 40 dp left and 280 dp down in plain
	 * pixels, over 800 ms and speeding up. At density 2, that moves the view 80 px left and 560 px
	 * down.
	 */
	private AnimationSet makeAnimation() {
		AnimationSet set = new AnimationSet(true);

		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f,
				0.1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(800);
		set.addAnimation(scaleAnimation);
		float xDown = -dip2px(mContext, 40);
		float yDown = dip2px(mContext, 280);

		TranslateAnimation trans = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				xDown, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, yDown);

		TranslateAnimation trans2 = new TranslateAnimation(0.0f, xDown, 0.0f,
				yDown);

		trans2.setDuration(800);
		trans.setDuration(800);
		set.addAnimation(trans2);
		set.setInterpolator(new AccelerateInterpolator());
		return set;
	}

	/**
	 * Builds one stage of the shutter ring from a rotation about the centre and an alpha fade,
	 * with equal durations and linear timing; initCircleAnimation gives the numbers for each
	 * order.
	 */
	private AnimationSet makeCircleAnimation(int order) {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnimation = null;
		RotateAnimation rotationAnimation = null;

		if (order == CIRCLE_ANIMATION_ORDER_FIRST) {
			alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
			rotationAnimation = new RotateAnimation(0.0f, 180f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			alphaAnimation.setDuration(600);
			rotationAnimation.setDuration(600);
		} else if (order == CIRCLE_ANIMATION_ORDER_SECOND) {
			alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
			rotationAnimation = new RotateAnimation(180f, 450f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			alphaAnimation.setDuration(900);
			rotationAnimation.setDuration(900);
		} else if (order == CIRCLE_ANIMATION_ORDER_THIRD) {
			alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
			rotationAnimation = new RotateAnimation(90.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			alphaAnimation.setDuration(900);
			rotationAnimation.setDuration(900);
		}

		set.addAnimation(rotationAnimation);
		set.addAnimation(alphaAnimation);
		set.setInterpolator(new LinearInterpolator());

		return set;
	}

	/**
	 * Shrinks the focus icon from 1.5 to 1.0 times its size about its centre in 200 ms; the
	 * translation moves it by zero.
	 */
	private AnimationSet makeFocuseAnimation() {
		AnimationSet set = new AnimationSet(true);

		ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(200);

		TranslateAnimation trans = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);

		trans.setDuration(200);
		set.setInterpolator(new LinearInterpolator());
		set.addAnimation(scaleAnimation);
		set.addAnimation(trans);
		return set;
	}

	/**
	 * Returns to the camera page: slides the flipper back to child 0, hides the confirm views, and
	 * restarts the ring animation. It turns the torch back on if the user had chosen it and, if a
	 * camera is open, clears the black surface background and restarts the preview. A preview
	 * failure is reported and releases the camera.
	 */
	final void reTakePic() {

		mViewFliper.setInAnimation(mContext, R.anim.slide_in_from_left);
		mViewFliper.setOutAnimation(mContext, R.anim.slide_out_to_right);
		mViewFliper.setDisplayedChild(0);
		mTakeBtn.setClickable(true);

		mLocalImage.setVisibility(View.GONE);
		mDispalyImage.setVisibility(View.GONE);
		mConfirmGroup.setVisibility(View.GONE);

		isStartPreview = true;
		mTakePictureGroup.setVisibility(View.VISIBLE);
		mInfoBtn.setVisibility(View.VISIBLE);
		mUplaodBtn.setVisibility(View.VISIBLE);
		mSurfaceView.setVisibility(View.VISIBLE);
		mTipsView.setVisibility(View.VISIBLE);
		mConfirmTips.setVisibility(View.INVISIBLE);
		mWhichView = VIEW_TAKING_PICTURE;

		mFocuseView.setVisibility(View.VISIBLE);
		mFocuseView.setBackgroundResource(R.drawable.camera_ico_s1);
		mHandler.sendEmptyMessage(MSG_START_ANIM);
		
		if (isFlashOn)
			setFlashMode(true);

		if (mCamera != null) {
			mSurfaceView.setBackgroundColor(Color.TRANSPARENT);
			try {
				mCamera.startPreview();
			} catch (Exception e) {
				MobclickAgent.reportError(mContext, getResources().getString(R.string.start_preview_fail));
				try {
					releaseCamera();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				e.printStackTrace();
			}

			mFocusFinish = 0;
		}
	}

	/**
	 * Setting the field to null after release is what the many null checks on mCamera rely on.
	 */
	final void releaseCamera() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Sends the new record with mode 2 to listeners of REFRESH_HANGTAG; the record goes in as an
	 * extra, so ProductRecord must be parcelable or serializable.
	 */
	private void sendInsertBroadcast(ProductRecord productRecord) {
		final Intent intent = new Intent();
		intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
		intent.putExtra("hangTag", productRecord);
		intent.putExtra("mode", 2);
		sendBroadcast(intent);
	}

	/**
	 * The method is looked up by reflection, so on a platform without it the lookup fails inside
	 * the try and is reported, instead of stopping the activity.
	 */
	private void setDisplayOrientation(int degrees) {
		try {
			Method method = mCamera.getClass().getMethod(
					"setDisplayOrientation", int.class);
			if (method != null)
				method.invoke(mCamera, degrees);
		} catch (Exception e) {
			MobclickAgent.reportError(mContext, getResources().getString(R.string.set_ratotion_fail));
			e.printStackTrace();
		}
	}

	/**
	 * Switches the torch and the flash icon without touching isFlashOn; with no open camera it
	 * does nothing.
	 */
	private void setFlashMode(boolean on) {
		if (mCamera != null) {
			if (on) {
				Camera.Parameters parmeters = mCamera.getParameters();
				parmeters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mCamera.setParameters(parmeters);

				mFlashModeBtn.setBackgroundResource(R.drawable.ico_flash_s);
			} else {
				Camera.Parameters parmeters = mCamera.getParameters();
				parmeters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mCamera.setParameters(parmeters);

				mFlashModeBtn.setBackgroundResource(R.drawable.ico_flash_n);
			}
		}
	}

	/**
	 * Tells the user no camera is available; surfaceCreated shows it when opening the camera fails
	 * or returns null.
	 */
	private void showDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getResources().getString(R.string.no_camera));
		builder.setMessage(getResources().getString(R.string.no_camera_hint));
		builder.setPositiveButton(getResources().getString(R.string.sure_text),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * Shows the focus icon in its neutral image and plays the 200 ms zoom-in, only on the camera
	 * page.
	 */
	final void showFocuseAnimation() {
		if (mWhichView == VIEW_TAKING_PICTURE) {
			mFocuseView.setVisibility(View.VISIBLE);
			mFocuseView.setImageResource(R.drawable.camera_ico_s1);
			mFocuseView.startAnimation(mFocuseAnimation);
		}
	}

	/**
	 * Switches to the confirm page for either source: it turns the torch off, hides the upload and
	 * info buttons, and shows the camera shot or the gallery image. It stops preview restarts,
	 * blacks out the surface background and labels the retake button to match the source. It also
	 * ends the TAKING state and flips to child 1.
	 */
	final void showHiddenView() {
		mTakeBtn.setClickable(true);
		setFlashMode(false);
		if (mConfirmState == ACTION_FROM_CAMERA) {
			mUplaodBtn.setVisibility(View.GONE);
			mInfoBtn.setVisibility(View.GONE);
			mConfirmGroup.setVisibility(View.VISIBLE);
			mDispalyImage.setVisibility(View.VISIBLE);
			mDispalyImage.setImageBitmap(mPicture);
			mLocalImage.setVisibility(View.INVISIBLE);
			mFocuseView.setVisibility(View.INVISIBLE);
			// Runs after mPicture has been set on mDispalyImage, since the crop is taken from what
			// that view displays.
			cutImage();

			isStartPreview = false;
			mTipsView.setVisibility(View.INVISIBLE);
			mConfirmTips.setVisibility(View.VISIBLE);

			if (mCamera != null)
				mSurfaceView.setBackgroundColor(Color.BLACK);
			mWhichView = VIEW_CONFIRM_PICTURE;

			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put(getString(R.string.user_statistics_key_take_pic), getString(R.string.action_take_photo_and_next));
			MobclickAgent.onEvent(mContext, "P03_C04", hashMap);

		} else {
			mUplaodBtn.setVisibility(View.GONE);
			mInfoBtn.setVisibility(View.GONE);
			mConfirmGroup.setVisibility(View.VISIBLE);
			mDispalyImage.setVisibility(View.INVISIBLE);
			mCutImage.setVisibility(View.INVISIBLE);
			mLocalImage.setVisibility(View.VISIBLE);
			mLocalImage.setImageBitmap(mUploadImage);
			mFocuseView.setVisibility(View.INVISIBLE);

			isStartPreview = false;
			mTipsView.setVisibility(View.INVISIBLE);
			mConfirmTips.setVisibility(View.VISIBLE);

			if (mCamera != null) {
				mSurfaceView.setBackgroundColor(Color.BLACK);
			}

			mWhichView = VIEW_CONFIRM_PICTURE;

			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put(getString(R.string.user_statistics_key_album), getString(R.string.action_local_and_next));
			MobclickAgent.onEvent(mContext, "P04_C01", hashMap);
		}

		if (mConfirmState == ACTION_FROM_CAMERA)
			mRetakeBtn.setText(getBaseContext().getText(
					R.string.retake_pic_text));
		else
			mRetakeBtn.setText(getBaseContext().getText(R.string.reselect_text));

		// mWhichView was just set to VIEW_CONFIRM_PICTURE in both branches, so this hides the
		// focus icon.
		if (mWhichView == VIEW_TAKING_PICTURE)
			mFocuseView.setVisibility(View.VISIBLE);
		else
			mFocuseView.setVisibility(View.INVISIBLE);

		// Clears the take guard that MyPictureCallback set, so the next take-button press is
		// accepted.
		mTakeState = TAKE_FINISH;
		mViewFliper.setOutAnimation(mContext, R.anim.slide_out_to_left);
		mViewFliper.setInAnimation(mContext, R.anim.slide_in_from_right);
		mViewFliper.setDisplayedChild(1);
	}

	/**
	 * Changes the focus icon only for a touch focus; for the take path, only the state is
	 * recorded. It runs 100 ms after the camera callback, so mFocusFinish may have changed in
	 * between.
	 */
	final void updateFocusIndicator(boolean isSuccess) {
		if (this.mFocusFinish == FOCUSE_FINISH_FOCUSE) {
			if (isSuccess) {
				mFocusState = FOCUS_SUCCESS;
				mFocuseView.setImageResource(R.drawable.notif_icon07);
			} else {
				mFocusState = FOCUS_FAIL;
				mFocuseView.setImageResource(R.drawable.notif_icon06);
			}
		} else {
			if (isSuccess)
				mFocusState = FOCUS_SUCCESS;
			else
				mFocusState = FOCUS_FAIL;
		}
	}

	/**
	 * Saves the current image unless external storage is missing or full, each of which gets its
	 * own toast and leaves saveSuccessfully false. Otherwise it writes a JPEG named by a new
	 * request id, records it, and marks it for upload (status 2) or stores it locally (status 1).
	 * The record is inserted and broadcast either way. With isParity set but no network, the
	 * record stays at status 1 and a hint is shown.
	 */
	final void writeToLocal(boolean isParity) {
		String picName = "";
		boolean extStorageMounted = FileUtil.isExternalStorageMounted();
		if (!extStorageMounted) {
			saveSuccessfully = false;
			mHandler.sendEmptyMessage(MSG_FAIL_NO_EXTERNAL_STORAGE);
		} else if (FileUtil.isStorageFull()) {
			saveSuccessfully = false;
			mHandler.sendEmptyMessage(MSG_FAIL_STORAGE_IS_FULL);
		} else {
			picName = SyrezoApp.generateRequestId();

			// Camera shots save the crop at quality 75, and gallery picks save the picked bitmap
			// at quality 100.
			if (mConfirmState == ACTION_FROM_CAMERA) {
				if (mRealBitmap != null && !mRealBitmap.isRecycled())
					FileUtil.saveBitmap(StoragePaths.takePicCacheDir, picName + ".jpg", mRealBitmap, 75);
			} else {
				if (mUploadImage != null && !mUploadImage.isRecycled())
					FileUtil.saveBitmap(StoragePaths.takePicCacheDir, picName + ".jpg", mUploadImage, 100);
			}

			saveSuccessfully = true;

			LocalDataStore localDataStore = new LocalDataStore(this);
			ProductRecord productRecord = new ProductRecord();
			productRecord.setHangtagPath(StoragePaths.takePicCacheDir + picName + ".jpg");
			productRecord.setSaveTime(System.currentTimeMillis());
			productRecord.setHangTagId(picName);

			if (isParity) {
				boolean isNetworkOn = HttpManager.isNetworkConnected(getBaseContext());
				if (isNetworkOn) {
					productRecord.setStatus(2);
					// Hands the record to the service bound in onCreate; this depends on
					// MyConnection having already received it.
					mUploadService.uploadHangTag(productRecord);
				} else {
					productRecord.setStatus(1);
					mHandler.sendEmptyMessage(MSG_NETWORK_DISABLE);
				}
			} else {
				productRecord.setStatus(1);
			}
			MainUI.LocationThread locationThread = new MainUI.LocationThread(mContext, productRecord);
			locationThread.start();
			localDataStore.insertHangTag(productRecord);
			sendInsertBroadcast(productRecord);
		}
	}

	/**
	 * Reapplies camera settings at each surface size change; with no camera open, it does nothing.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		if (mCamera != null) {
			initCamera(w, h);
		}
	}

	/**
	 * Opens the camera the first time a surface exists; when the open throws or returns null, it
	 * shows the no-camera dialog and stops. If attaching the preview to the surface fails, the
	 * failure is reported and the camera is released.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (mCamera == null)
				mCamera = Camera.open();

			if (mCamera == null) {
				MobclickAgent.reportError(mContext, getResources().getString(R.string.umeng_error_get_camera));
				showDialog(mContext);
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
			showDialog(mContext);
			return;
		}

		try {
			if (mCamera != null) {
				mCamera.setPreviewDisplay(holder);
			}
		} catch (Exception e) {
			MobclickAgent.reportError(mContext, getResources().getString(R.string.set_preview_fail));
			try {
				releaseCamera();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	/**
	 * Gives the camera back whenever the surface goes away. onResume later sends
	 * MSG_SURFACE_VISIBLE, which shows the surface again so surfaceCreated reopens the camera.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
		mSurfaceView.setVisibility(View.GONE);
	}

	protected void doPickPhotoFromGallery() {
		startActivityForResult(getPhotoPickIntent(), RESULT_FROM_LOCAL);
	}

	/**
	 * Acts only on RESULT_OK. A completed guide leads to helpParity after 200 ms. A gallery result
	 * keeps the bitmap from the "data" extra and shows the confirm page after 100 ms, and a
	 * missing extra ends in the failure toast. The info search result can ask the hosting MainUI
	 * to switch pages.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case RESULT_FROM_GUIDE:
				mHandler.sendEmptyMessageDelayed(MSG_HELP_PROITY, 200);
				break;
			case RESULT_FROM_LOCAL:
				try {
					mUploadImage = (Bitmap) data.getParcelableExtra("data");
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					mUploadImage.compress(Bitmap.CompressFormat.JPEG, 75, baos);
					mConfirmState = ACTION_FROM_GALLERY;
					mHandler.sendEmptyMessageDelayed(
							MSG_SHOW_CONFIRM_DELAY, 100);
				} catch (Exception e) {
					ToastUtil.makeToast(mContext,
							getString(R.string.fail_get_gallery)).show();
					MobclickAgent.reportError(mContext,getResources().getString(R.string.umeng_error_select_image_from_local));
					e.printStackTrace();
				}
				break;
			case FROM_INPUT:
				if (data.getBooleanExtra("openHangTag", false)) {
					// The cast requires this activity to be hosted inside MainUI.
					MainUI parent = (MainUI) getParent();
					parent.setCurrentToHangTag();
				}
				break;
			}
	}

	/**
	 * On the confirm page, back returns to the camera page instead of leaving.
	 */
	public void onBackPressed() {
		if (mWhichView == VIEW_CONFIRM_PICTURE)
			mHandler.post(new Runnable() {
				public void run() {
					reTakePic();
				}
			});
		else
			BackHandler.handleBack(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Toggles between torch and off based on the camera's current flash mode, updating the
		// icon and isFlashOn to match. A camera that reports no flash mode is left unchanged.
		case R.id.ico_flash_btn:
			if (mCamera != null) {
				Camera.Parameters parameters = mCamera.getParameters();
				String mode = parameters.getFlashMode();
				if (mode != null && !"".equals(mode.trim())) {
					if (mode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						mFlashModeBtn.setBackgroundResource(R.drawable.ico_flash_n);
						isFlashOn = false;
						HashMap<String, String> hashMap = new HashMap<String, String>();
						hashMap.put(getString(R.string.user_statistics_key_flash), getString(R.string.action_flash_off));
						MobclickAgent.onEvent(mContext, "P03_C02", hashMap);
					} else {
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						mFlashModeBtn.setBackgroundResource(R.drawable.ico_flash_s);
						isFlashOn = true;
						HashMap<String, String> hashMap = new HashMap<String, String>();
						hashMap.put(getString(R.string.user_statistics_key_flash), getString(R.string.action_flash_on));
						MobclickAgent.onEvent(mContext, "P03_C02", hashMap);
					}
					mCamera.setParameters(parameters);
				}
			}
			break;

		// Ignored within 1500 ms of the last accepted press, or while focusing or taking. Both
		// bitmaps from the previous shot are recycled before a new focus-and-shoot sequence
		// starts.
		case R.id.take_btn:
			if (ClickUtils.isFastDoubleClick()
					|| (mFocusState == FOCUSING || mTakeState == TAKING))
				break;
			if (mPicture != null && !mPicture.isRecycled())
				mPicture.recycle();
			if (mRealBitmap != null && !mRealBitmap.isRecycled())
				mRealBitmap.recycle();
			if (mCamera != null) {
				mTakeBtn.setClickable(false);

				try {
					mConfirmState = ACTION_FROM_CAMERA;
					mFocusFinish = FOCUSE_FINISH_TAKE_PICTURE;
					autoFocus();

					// autoFocus left the state at FOCUSING; this reset lets MyPictureCallback get
					// past its FOCUSING check when the picture data arrives.
					clearFocusState();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		case R.id.upload_btn:
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put(getString(R.string.user_statistics_key_album), getString(R.string.action_upload_picture));
			MobclickAgent.onEvent(mContext, "P04_C01", hashMap);
			doPickPhotoFromGallery();
			break;

		case R.id.info_btn:
			HashMap<String, String> info = new HashMap<String, String>();
			info.put(getString(R.string.user_statistics_key_search_by_num), getString(R.string.action_add_info));
			MobclickAgent.onEvent(mContext, "P05_C01", info);
			Intent intent = new Intent();
			intent.putExtra("isAutoClose", false);
			intent.setClass(mContext, InfoSearchUI.class);
			((Activity) mContext).startActivityForResult(intent, FROM_INPUT);
			break;

		// The first upload shows the guide instead and marks it done at once. The upload itself
		// then happens only when the guide returns RESULT_OK, through onActivityResult and
		// MSG_HELP_PROITY.
		case R.id.parity_pic_btn:
			if (ClickUtils.isFastDoublePriaty() || !this.isEnable)
				break;
			mSaveState = INTENT_PRITY;

			AppPreferences appPref = AppPreferences.getInstance(mContext);
			if (appPref.isFirstUpload()) {
				Intent guideIntent  = new Intent(mContext, IntroductionUI.class);
				guideIntent.putExtra("intro_type", 1);
				((Activity) mContext).startActivityForResult(guideIntent,
						INTENT_PRITY);

				appPref.markFirstUploadDone();
			} else {
				helpParity();
			}
			break;

		// A camera shot is retaken by returning to the camera page, and a gallery image by opening
		// the gallery again.
		case R.id.retake_pic_btn:
			if (mConfirmState == ACTION_FROM_CAMERA) {
				hashMap = new HashMap<String, String>();
				hashMap.put(getString(R.string.user_statistics_key_take_pic), getString(R.string.action_retake));
				MobclickAgent.onEvent(mContext, "P03_C04", hashMap);
				mHandler.post(new Runnable() {
					public void run() {
						reTakePic();
					}
				});
			} else if (mConfirmState == ACTION_FROM_GALLERY) {
				hashMap = new HashMap<String, String>();
				hashMap.put(getString(R.string.user_statistics_key_album), getString(R.string.action_reselect_picture));
				MobclickAgent.onEvent(mContext, "P04_C01", hashMap);
				doPickPhotoFromGallery();
			}
			break;

		// Saves locally without upload. The write is posted while the shrink plays, and the
		// isEnable check stops a second save during the animation. The analytics events and
		// mSaveState are set before that check.
		case R.id.save_pic_btn:
			if (ClickUtils.isFastDoubleSave())
				return;

			if (this.mConfirmState == ACTION_FROM_CAMERA) {
				hashMap = new HashMap<String, String>();
				hashMap.put(getString(R.string.user_statistics_key_take_pic), getString(R.string.user_statistics_value_btn_save));
				MobclickAgent.onEvent(mContext, "P03_C04", hashMap);
			} else if (mConfirmState == ACTION_FROM_GALLERY) {
				hashMap = new HashMap<String, String>();
				hashMap.put(getString(R.string.user_statistics_key_album), getString(R.string.user_statistics_value_save));
				MobclickAgent.onEvent(mContext, "P04_C01", hashMap);
			}

			mSaveState = RESULT_FROM_LOCAL;

			if (mConfirmState == ACTION_FROM_CAMERA) {
				if (!isEnable)
					break;
				mHandler.post(new Runnable() {
					public void run() {
						writeToLocal(false);
					}
				});
				mCutImage.setAnimation(mShrinkAnimation);
				mShrinkAnimation.start();
				mShrinkAnimation.setAnimationListener(mShrinkAnimationListener);
			} else if (mConfirmState == ACTION_FROM_GALLERY) {
				if (!isEnable)
					break;
				mHandler.post(new Runnable() {
					public void run() {
						writeToLocal(false);
					}
				});
				mLocalImage.setAnimation(mShrinkAnimation);
				mShrinkAnimation.start();
				mShrinkAnimation
						.setAnimationListener(mShrinkAnimationListener);
			}

			// Also logs the current hour as returned by TimeUtil with every save press that passes
			// the debounce.
			hashMap = new HashMap<String, String>();
			hashMap.put(getString(R.string.action_time), String
					.valueOf(TimeUtil.getCurrentHourGmt8()));
			MobclickAgent.onEvent(mContext, "P03_C05", hashMap);

			break;

		case R.id.help_icon:
			MobclickAgent.onEvent(mContext, "P03_C03");
			Intent helpIntent = new Intent(mContext, IntroductionUI.class);
			helpIntent.putExtra("intro_type", 0);
			mContext.startActivity(helpIntent);
			break;

		default:
			break;
		}

	}

	/**
	 * mContext must be set before the init methods, since they read it through dip2px. The flipper
	 * is looked up before any path can reach reTakePic or showHiddenView, and the picture callback
	 * is created before a shot can be taken.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.take_picture);
		mContext = this;
		mWhichView = VIEW_TAKING_PICTURE;
		mConfirmState = 0;
		initSystemRelated();
		initTakePictureView();
		initConfirmView();
		mViewFliper = (ViewFlipper) findViewById(R.id.shot_flipper);
		bindUploadServive();
		mTakePictureCallback = new MyPictureCallback();
		MobclickAgent.onError(mContext);
		MobclickAgent.updateOnlineConfig(mContext);
	}

	/**
	 * Releases the camera and the service, then unbinds through the application context used to
	 * bind.
	 */
	@Override
	protected void onDestroy() {
		releaseCamera();
		if (mUploadService != null)
			mUploadService.release();
		if (mConnection != null)
			getApplicationContext().unbindService(mConnection);
		super.onDestroy();
	}

	/**
	 * Undoes what onResume set up: it turns the torch off, releases the wake lock, restores the
	 * system volume, and stops the preview if a camera is open.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(mContext);
		setFlashMode(false);
		wakeLock.release();
		mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, mVolumeIndex, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
		
		if (mCamera != null)
			mCamera.stopPreview();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Restarts the ring animation and clears the focus mode and icon. It takes the wake lock, and
	 * after 300 ms it makes the surface visible, which recreates the camera if surfaceDestroyed
	 * released it. It mutes the system stream, and restarts the preview only when on the camera
	 * page.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mHandler.sendEmptyMessage(MSG_START_ANIM);
		MobclickAgent.onResume(mContext);
		mFocusFinish = 0;
		mTakeBtn.setClickable(true);
		mFlashModeBtn.setBackgroundResource(R.drawable.ico_flash_n);
		clearFocusState();
		
		wakeLock.acquire();
		
		mHandler.sendEmptyMessageDelayed(MSG_SURFACE_VISIBLE, 300);
		mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
		
		if (mCamera != null && isStartPreview)
			try {
				mCamera.startPreview();
			} catch (Exception e) {
				MobclickAgent.reportError(mContext,getResources().getString(R.string.start_preview_fail));
				try {
					this.releaseCamera();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				e.printStackTrace();
			}
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

	/**
	 * Compares free external space with the requested size. For example, 1000 free blocks of 4096
	 * bytes give 4096000 bytes, so any size up to that returns true.
	 */
	protected boolean storageIsAvailable(long fileSize) {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.toString());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();

		return (availableBlocks * blockSize) >= fileSize;
	}

	/**
	 * Turns JPEG data into mPicture. A first pass reads only the bounds; when the image and the
	 * surface lie in different orientations, it decodes again and rotates 90 degrees, otherwise it
	 * decodes at half size. Running out of memory retries at a sample size of 4. It ends by asking
	 * the handler for the confirm page; null data does nothing.
	 */
	final class MyPictureCallback implements Camera.PictureCallback {
		public final void onPictureTaken(byte[] data, Camera camera) {
			// A shot arriving while a touch focus is running is dropped.
			if (mFocusState == FOCUSING)
				return;

			mTakeBtn.setClickable(false);
			mTakeState = TAKING;
			Matrix matrix = new Matrix();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;
			options.inJustDecodeBounds = true;
			if (data != null) {
				Bitmap bitmap = null;
				try {
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				} catch (OutOfMemoryError e) {
					options.inSampleSize = 4;
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				}

				// Example: a 480 by 800 surface is upright while a 2592 by 1944 image lies
				// sideways, so the rotate branch runs with a sample size of 2592 / 800 = 3.
				if ((mSurfaceView.getWidth() > mSurfaceView.getHeight() 
								&& options.outWidth < options.outHeight)
						|| (mSurfaceView.getWidth() < mSurfaceView.getHeight() 
								&& options.outWidth > options.outHeight)) {
					// A quotient of 0 or 1 decodes at full size.
					options.inSampleSize = options.outWidth/ mSurfaceView.getHeight();
					options.inJustDecodeBounds = false;
					options.inDither = false;
					int degrees = 90;
					matrix.postRotate(degrees);

					Bitmap rotatedBitmap = null;
					try {
						rotatedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
					} catch (OutOfMemoryError e) {
						options.inSampleSize = 4;
						rotatedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
					}
					
					if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
						try {
							mPicture = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
						} catch (OutOfMemoryError e) {
							options.inSampleSize = 4;
							rotatedBitmap = BitmapFactory.decodeByteArray(
									data, 0, data.length, options);
							mPicture = Bitmap
									.createBitmap(rotatedBitmap, 0, 0,
											rotatedBitmap.getWidth(),
											rotatedBitmap.getHeight(), matrix,
											true);
						}
					}

					// The intermediate decode is recycled once mPicture has been built from it.
					if (rotatedBitmap != null && !rotatedBitmap.isRecycled())
						rotatedBitmap.recycle();
				} else {
					// The first decode read only the bounds; the pixels are decoded here.
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
					mPicture = bitmap;
				}

				mHandler.sendEmptyMessage(MSG_SHOW_HIDDEN_VIEW);
			}
		}
	}

	/**
	 * Runs every deferred UI step on the main thread; camera callbacks and click handlers reach
	 * the views through these messages.
	 */
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SURFACE_VISIBLE:
				mSurfaceView.setVisibility(View.VISIBLE);
				break;
			case MSG_SURFACE_GONE:
				mSurfaceView.setVisibility(View.GONE);
				break;
			case MSG_HELP_PROITY:
				helpParity();
				break;

			case MSG_SAVE_SUCCESS:
				ToastUtil.makeToast(mContext,
						getString(R.string.save_pic_seccess)).show();
				break;

			case MSG_SHOW_HIDDEN_VIEW:
				showHiddenView();
				break;

			case MSG_FOCUS_COMPLETE_SUCCESS:
				updateFocusIndicator(true);
				break;

			case MSG_FOCUS_COMPLETE_FAIL:
				updateFocusIndicator(false);
				break;

			case MSG_CLEAR_FOCUS_STATE:
				clearFocusState();
				break;

			case MSG_FAIL_NO_EXTERNAL_STORAGE:
				ToastUtil.makeToast(getBaseContext(),
						getString(R.string.save_pic_no_external_storage))
						.show();
				break;

			case MSG_FAIL_STORAGE_IS_FULL:
				ToastUtil.makeToast(getBaseContext(),
						getString(R.string.save_pic_storage_full)).show();
				break;

			case MSG_NETWORK_DISABLE:
				String hintText = mContext.getResources().getString(
						R.string.no_wifi_hint);
				ToastUtil.makeToast(getBaseContext(), hintText).show();
				break;

			// The extra 300 ms delay resets the ring before restarting the three-stage run from
			// its first stage.
			case MSG_START_ANIM:
				mHandler.postDelayed(new Runnable() {
					public void run() {
						mAnimationView.clearAnimation();
						mAnimationView.setVisibility(View.VISIBLE);
						mAnimationView.startAnimation(mCircleAnimationFirst);
					}
				}, 300);
				break;

			case MSG_SHOW_CONFIRM_DELAY:
				showHiddenView();
				break;

			}
		}
	}

	/**
	 * Only fills in mUploadService on connection; a disconnect leaves the last reference in place.
	 */
	class MyConnection implements ServiceConnection {

		public void onServiceConnected(ComponentName name, IBinder service) {
			mUploadService = ((UploadServiceBinder) service).getService();

		}

		public void onServiceDisconnected(ComponentName name) {

		}

	}
}
