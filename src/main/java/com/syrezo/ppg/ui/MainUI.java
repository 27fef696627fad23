/*
 * Hosts the app's four-tab main screen, where each tab's content is its own activity, driven by a
 * grid navigation bar with a sliding cursor image. Bar clicks go through moveCursor, which
 * highlights the item, animates the cursor from the last index to the new one and switches the
 * tab; the favorites tab requires a login first. A broadcast receiver and a Handler update an
 * upload-count badge and a new-message dot, fed by a server query at start and by broadcasts. The
 * activity also shows an update dialog, copies an asset to the help page path, and sets up a
 * shared static location client that LocationThread uses to fill in a record's position.
 */
package com.syrezo.ppg.ui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.adapter.NavigationBarAdapter;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.service.UpdateService;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.FileUtil;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.widget.CustomTabHost;
import com.syrezo.ppg.widget.MyPlayProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressWarnings("deprecation")
public class MainUI extends TabActivity {

	public static final String TAG = "MainUI";

	/**
	 * Handler message codes for showing or hiding the new-message dot, kept apart from the what
	 * value 1 used for update results.
	 */
	private final int MSG_ID_HAS_NOTIFY = 5001;
	private final int MSG_ID_NO_NOTIFY = 5002;

	Context mContext;
	AppPreferences mPreferences;
	private LocalDataStore mDatabaseCenter;

	CustomTabHost mTabHost;

	private GridView mNavBarGridView;
	private NavigationBarAdapter mNavBarAdapter;
	ImageView mGuideImage1, mGuideImage2, mGuideImage4, mHasNotifyView;
	Button mGuideImage3;

	private TextView mHangTagHintCountText;
	private MyPlayProgress mHangTagHintLoadingView;
	private HangTagReceiver mHangTagReceiver;

	private ImageView mNavBarCursorImg;
	private int mNavBarCursorWidth;

	/**
	 * Tab indexes. They must match the order tabs are added in onCreate, the tab ids "0" to "3",
	 * and the navigation bar item positions, since click positions are passed straight through as
	 * tab indexes.
	 */
	private final int TAKE_PICTURE = 0;
	private final int MY_HANG_TAG = 1;
	private final int MY_FAVOITES = 2;
	private final int MORE_INFO = 3;

	private String[] mTitle;

	/**
	 * Normal and selected icons for each navigation item, paired by index with the titles in
	 * R.array.nav_title.
	 */
	public static final int[] mPhoto = { R.drawable.nav_camera,
			R.drawable.nav_hangtags, R.drawable.nav_collect,
			R.drawable.nav_anout };
	public static final int[] mPhotoSelected = {
			R.drawable.nav_camera_selected, R.drawable.nav_hangtags_selected,
			R.drawable.nav_collect_selected, R.drawable.nav_about_selected };

	/**
	 * Space left of the cursor inside one quarter of the screen width; InitImageView sets it and
	 * moveCursor computes every slide from it.
	 */
	private int mNavBarCursorOffset = 0;// 偏移量

	/**
	 * moveCursor uses this as the animation's start position and then overwrites it.
	 */
	private int mCurrIndex = 0;// 当前页卡编号
	/**
	 * Set from the launch intent in onCreate and applied once in onResume, where it is cleared, so
	 * later resumes leave the tab alone.
	 */
	private boolean isSetcurrentToHangTag;

	public final static int REQUEST_CODE_LOGIN = 5003;
	public final static int RESULT_CODE_LOGIN_CANCEL = 5004;
	public final static int RESULT_CODE_LOGIN_SUCCESS = 5005;

	/**
	 * Static so that LocationThread, a static nested class, can reach it; initLocationClient
	 * creates it and onDestroy stops it and sets it back to null.
	 */
	static LocationClient mLocationClient = null;

	/**
	 * Built on the thread that creates the activity, so messages sent from network or broadcast
	 * callbacks are handled on that thread and can touch views.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// what 1 carries a JSON string in obj whose url and desc fields feed the update
			// dialog, which is skipped when this activity is not on top of the running task.
			case 1:
				String result = (String) msg.obj;
				if (getActivityIsRunning()) {
					createDownLoadDialog(
							JsonParser.getJsonString("url", result),
							JsonParser.getJsonString("desc", result));
				}
				break;
			case MSG_ID_HAS_NOTIFY:
				// The dot stays hidden while the user is already on the more-info tab.
				if (mTabHost.getCurrentTab() != MORE_INFO) {
					mHasNotifyView.setVisibility(View.VISIBLE);
				} else {
					mHasNotifyView.setVisibility(View.GONE);
				}
				break;
			case MSG_ID_NO_NOTIFY:
				mHasNotifyView.setVisibility(View.GONE);
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		mDatabaseCenter = new LocalDataStore(mContext);

		// findView must run first, because the steps after it read the views it looks up.
		setContentView(R.layout.main_tab_new);
		findView();
		InitImageView();
		initNavgationBar();
		registReceiver();

		// 控制引导界面的设置
		mPreferences = AppPreferences.getInstance(mContext);
		// mPreferences is used from here on, including by setPopHint and reciverHasNotify, so it
		// is assigned before them; the guide overlay shows until its skip button records the
		// dismissal.
		setGuideVisible(mPreferences.isShowGuide());

		// 显示未发送数量
		setPopHint();

		// 设置是否有最新消息的提示
		haveNotify();

		// 设置多页标签
		mTabHost.addTab(createTakePicTab());
		mTabHost.addTab(createMyHangtagTab());
		mTabHost.addTab(createFavoritesTab());
		mTabHost.addTab(createMoreInfoTab());

		// 设置默认页标签
		mTabHost.setCurrentTab(TAKE_PICTURE);
		// Tab ids are the index as a string, so MORE_INFO matches "3"; opening that tab hides the
		// dot without changing the stored flag.
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals(String.valueOf(MORE_INFO))) {
					if (mHasNotifyView.getVisibility() == View.VISIBLE) {
						mHasNotifyView.setVisibility(View.GONE);
					}
				}

			}
		});

		// 更新检测
		MoreInfoUI.doUpdate(mContext, mHandler);

		// 使用友盟需要调用的api
		MobclickAgent.onError(mContext);

		MobclickAgent.updateOnlineConfig(mContext);

		// 第一次打开复制文件到SDcard
		if (mPreferences.isFirstRun() || !mPreferences.isCopyHelpState()) {
			// The copy runs on the first launch and again on later launches until one succeeds,
			// since its result is stored as the copy state.
			boolean isCopySucess = FileUtil.copyAssetToFile(mContext,
					new File(StoragePaths.helpPagePath), true);
			mPreferences.setCopyHelpState(isCopySucess);
		}

		// Only remembered here; the switch happens in onResume.
		isSetcurrentToHangTag = getIntent().getBooleanExtra("open_hang_tag",
				false);

		// 初始化定位初始状态，不定位
		initLocationClient();

		// Runs last because it may switch to the more-info tab, which needs the tabs and
		// navigation adapter built above.
		reciverHasNotify(getIntent());
	}

	@Override
	protected void onDestroy() {
		// Releases the receiver registered in onCreate; the location client is stopped if running
		// and the static reference cleared, so a later instance creates a new one.
		unregisterReceiver(mHangTagReceiver);
		if (mLocationClient != null) {
			if (mLocationClient.isStarted()) {
				mLocationClient.stop();
			}
			mLocationClient = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A relaunch with open_hang_tag switches tabs at once, as the tabs already exist.
		boolean openHangTag = intent.getBooleanExtra("open_hang_tag", false);
		if (openHangTag) {
			setCurrentToHangTag();
		}
		reciverHasNotify(intent);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(mContext);
		if (isSetcurrentToHangTag) {
			isSetcurrentToHangTag = false;
			setCurrentToHangTag();
		}
	}

	/**
	 * 是否显示引导界面
	 * 
	 * @param visible
	 */
	public void setGuideVisible(boolean visible) {
		// Toggles the four guide views together; mGuideImage3 is the button whose click dismisses
		// them.
		if (visible) {
			mGuideImage1.setVisibility(View.VISIBLE);
			mGuideImage2.setVisibility(View.VISIBLE);
			mGuideImage3.setVisibility(View.VISIBLE);
			mGuideImage4.setVisibility(View.VISIBLE);
		} else {
			mGuideImage1.setVisibility(View.GONE);
			mGuideImage2.setVisibility(View.GONE);
			mGuideImage3.setVisibility(View.GONE);
			mGuideImage4.setVisibility(View.GONE);
		}
	}

	/**
	 * 引导界面跳转按钮的监听器
	 */
	private View.OnClickListener guideClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mGuideImage1.setVisibility(View.GONE);
			mGuideImage2.setVisibility(View.GONE);
			mGuideImage3.setVisibility(View.GONE);
			mGuideImage4.setVisibility(View.GONE);
			// Besides hiding the four views, records the dismissal in preferences.
			mPreferences.hideGuide();
		}
	};

	/* 设置顶级ActivityGroup弹出框的底层文字提示 */
	final void setPopHint() {
		// The count from preferences takes priority and is shown as a number when above zero.
		// Otherwise the database is asked for pending records, and any there show the loading view
		// instead; with neither, both views are hidden. For example, count 0 and 2 pending records
		// shows the spinner with no number.
		int countUploading = mPreferences.getCount();
		if (countUploading > 0) {
			// 显示上传次数
			mHangTagHintCountText.setVisibility(View.VISIBLE);
			mHangTagHintLoadingView.setVisibility(View.GONE);
			mHangTagHintCountText.setText(String.valueOf(countUploading));
		} else {
			int countPendingUpload = mDatabaseCenter.countPendingHangTags();
			if (countPendingUpload > 0) {
				mHangTagHintCountText.setVisibility(View.GONE);
				mHangTagHintLoadingView.setVisibility(View.VISIBLE);
			} else {
				mHangTagHintCountText.setVisibility(View.GONE);
				mHangTagHintLoadingView.setVisibility(View.GONE);
			}
		}
	}

	private void InitImageView() {
		mNavBarCursorImg = (ImageView) findViewById(R.id.cursor);
		// Cursor width comes from the bitmap of R.drawable.a, decoded just to read its width.
		mNavBarCursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.a).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centers the cursor in the first quarter of the screen: with a 720-pixel screen and an
		// 80-pixel image, (180 - 80) / 2 = 50 pixels. An image wider than a quarter gives a
		// negative offset.
		mNavBarCursorOffset = (screenW / 4 - mNavBarCursorWidth) / 2;// 计算偏移量

		Matrix matrix = new Matrix();
		matrix.postTranslate(mNavBarCursorOffset, 0);// 将动画设置到初始位置
		mNavBarCursorImg.setImageMatrix(matrix);// 设置动画初始位置

	}

	final void createDownLoadDialog(final String url, String desc) {
		// The dialog needs MoreInfoUI.getCurrentActivity to return a name equal to TAG; otherwise
		// context stays null and nothing is shown.
		Context context = MoreInfoUI.getCurrentActivity(mContext).equals(TAG) ? mContext
				: null;
		if (context != null) {
			new AlertDialog.Builder(context)
					.setTitle(getString(R.string.info_new_detected))
					.setMessage(desc)
					.setPositiveButton(getString(R.string.info_confirm_upgrade),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Confirming hands the download URL to UpdateService under
									// update_url; the negative button only closes the dialog.
									Intent intent = new Intent(mContext,
											UpdateService.class);
									intent.putExtra("update_url", url);
									startService(intent);
								}
							})
					.setNegativeButton(
							getString(R.string.info_later_to_progress), null)
					.show();
		}
	}

	private TabHost.TabSpec createTakePicTab() {
		// Tab tag and indicator text are both the index as a string, which the tab change listener
		// in onCreate depends on.
		TabHost.TabSpec spec = mTabHost.newTabSpec("0");
		Intent intent = new Intent(mContext, TakePictureUI.class);
		spec.setIndicator("0").setContent(intent);
		return spec;
	}

	private TabHost.TabSpec createMyHangtagTab() {
		TabHost.TabSpec spec = mTabHost.newTabSpec("1");
		Intent intent = new Intent(mContext, MyHangTagUI.class);
		spec.setIndicator("1").setContent(intent);
		return spec;
	}

	private TabHost.TabSpec createFavoritesTab() {
		TabHost.TabSpec spec = mTabHost.newTabSpec("2");
		Intent intent = new Intent(mContext, FavoritesUI.class);
		spec.setIndicator("2").setContent(intent);
		return spec;
	}

	private TabHost.TabSpec createMoreInfoTab() {
		TabHost.TabSpec spec = mTabHost.newTabSpec("3");
		Intent intent = new Intent(mContext, MoreInfoUI.class);
		spec.setIndicator("3").setContent(intent);
		return spec;
	}

	/**
	 * These public switches let other code move tabs; each highlights the item, and moveCursor
	 * repeats the highlight and the tab switch.
	 */
	public void setCurrentToFirst() {
		mTabHost.setCurrentTab(TAKE_PICTURE);
		mNavBarAdapter.highlight(TAKE_PICTURE);
		moveCursor(TAKE_PICTURE);
	}

	public void setCurrentToHangTag() {
		mTabHost.setCurrentTab(MY_HANG_TAG);
		mNavBarAdapter.highlight(MY_HANG_TAG);
		moveCursor(MY_HANG_TAG);
	}

	public void setCurrentToFavo() {
		mTabHost.setCurrentTab(MY_FAVOITES);
		mNavBarAdapter.highlight(MY_FAVOITES);
		moveCursor(MY_FAVOITES);
	}

	public void setCurrentToMoInfo() {
		mTabHost.setCurrentTab(MORE_INFO);
		mNavBarAdapter.highlight(MORE_INFO);
		moveCursor(MORE_INFO);
	}

	private void findView() {
		mTabHost = (CustomTabHost) findViewById(android.R.id.tabhost);

		mNavBarGridView = (GridView) findViewById(R.id.navigation_bar);
		mNavBarCursorImg = (ImageView) findViewById(R.id.cursor);
		mGuideImage1 = (ImageView) findViewById(R.id.guide_img1);
		mGuideImage2 = (ImageView) findViewById(R.id.guide_img2);
		mGuideImage3 = (Button) findViewById(R.id.guide_img3);
		mGuideImage3.setOnClickListener(guideClick);
		// Alpha 255 * 70 / 100 is 178 in integer math, about 70 percent opaque white text.
		mGuideImage3.setTextColor(Color.argb(255 * 70 / 100, 255, 255, 255));
		mGuideImage4 = (ImageView) findViewById(R.id.guide_img4);
		mHangTagHintCountText = (TextView) findViewById(R.id.hang_tag_pop_hint_count);
		mHangTagHintLoadingView = (MyPlayProgress) findViewById(R.id.hang_tag_pop_hint_loading);
		mHasNotifyView = (ImageView) findViewById(R.id.has_new_notify_iv);
	}

	final boolean getActivityIsRunning() {
		ActivityManager mActivityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks only at the top activity of the most recent task and compares its full class name
		// with the package name plus .ui.MainUI; this needs a non-empty task list.
		String runningActivity = mActivityManager.getRunningTasks(1).get(0).topActivity
				.getClassName();
		return runningActivity
				.equals(SyrezoApp.packageName + ".ui." + "MainUI");
	}

	private void registReceiver() {
		IntentFilter iFilter = new IntentFilter();
		// One receiver handles both the upload-count hint and the new-message action.
		iFilter.addAction("com.syrezo.action.ppg.HANGTAG_HINT");
		iFilter.addAction("com.syrezo.action.ppg.HAS_NOTIFY");
		mHangTagReceiver = new HangTagReceiver();
		registerReceiver(mHangTagReceiver, iFilter);
	}

	/**
	 * 模块动画
	 * 
	 * @param index
	 *            当前的哪个标签
	 */
	final void moveCursor(int index) {
		// One step equals a full cell: with offset 50 and cursor width 80, offset + (offset +
		// width) is 180, one quarter of a 720-pixel screen. Index n sits n steps right of the
		// start, so two and three are 360 and 540.
		int offset = mNavBarCursorOffset
				+ (mNavBarCursorOffset + mNavBarCursorWidth);// 页卡1 -> 页卡2 偏移量
		int two = offset * 2;// 页卡1 -> 页卡3 偏移量
		int three = offset * 3;// 页卡1 -> 页卡4 偏移量

		Animation animation = null;

		// 1.改变 navigation bar highlight
		mNavBarAdapter.highlight(index);

		// 2.设置animation
		switch (index) {
		// Each case slides from the old index's position to the new one; an unchanged old index
		// gives a zero-length move that keeps the cursor in place. For example, going from
		// favorites to more info animates from 360 to 540.
		case TAKE_PICTURE:
			if (mCurrIndex == MY_HANG_TAG) {
				animation = new TranslateAnimation(offset, 0, 0, 0);
			} else if (mCurrIndex == MY_FAVOITES) {
				animation = new TranslateAnimation(two, 0, 0, 0);
			} else if (mCurrIndex == MORE_INFO) {
				animation = new TranslateAnimation(three, 0, 0, 0);
			} else {
				animation = new TranslateAnimation(0, 0, 0, 0);
			}
			break;
		case MY_HANG_TAG:
			if (mCurrIndex == TAKE_PICTURE) {
				animation = new TranslateAnimation(0, offset,
						0, 0);
			} else if (mCurrIndex == MY_FAVOITES) {
				animation = new TranslateAnimation(two, offset, 0, 0);
			} else if (mCurrIndex == MORE_INFO) {
				animation = new TranslateAnimation(three, offset, 0, 0);
			} else {
				animation = new TranslateAnimation(offset, offset, 0, 0);
			}
			break;
		case MY_FAVOITES:
			if (mCurrIndex == TAKE_PICTURE) {
				animation = new TranslateAnimation(0, two, 0,
						0);
			} else if (mCurrIndex == MY_HANG_TAG) {
				animation = new TranslateAnimation(offset, two, 0, 0);
			} else if (mCurrIndex == MORE_INFO) {
				animation = new TranslateAnimation(three, two, 0, 0);
			} else {
				animation = new TranslateAnimation(two, two, 0, 0);
			}
			break;
		case MORE_INFO:
			if (mCurrIndex == TAKE_PICTURE) {
				animation = new TranslateAnimation(0, three,
						0, 0);
			} else if (mCurrIndex == MY_HANG_TAG) {
				animation = new TranslateAnimation(offset, three, 0, 0);
			} else if (mCurrIndex == MY_FAVOITES) {
				animation = new TranslateAnimation(two, three, 0, 0);
			} else {
				animation = new TranslateAnimation(three, three, 0, 0);
			}
			break;
		}

		mCurrIndex = index;// 更新当前页卡编号
		if (animation != null) {
			// Fill-after keeps the cursor drawn at the end position, since the animation does not
			// move the view itself; the next animation starts from mCurrIndex's position, matching
			// where it was left.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);// 设置动画时间为300毫秒
		}
		// 3.启动动画
		mNavBarCursorImg.startAnimation(animation);
		mTabHost.setCurrentTab(index);
	}

	/**
	 * 模块初始化
	 */
	private void initNavgationBar() {

		// Each item map holds the title and both icon ids under the keys title, photo and
		// photoSelected for NavigationBarAdapter.
		List<Map<String, Object>> dataList = new LinkedList<Map<String, Object>>();
		mTitle = getResources().getStringArray(R.array.nav_title);
		// R.array.nav_title must not have more entries than mPhoto and mPhotoSelected (four), or this
		// loop reads past their ends.
		for (int i = 0; i < mTitle.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("title", mTitle[i]);
			map.put("photo", mPhoto[i]);
			map.put("photoSelected", mPhotoSelected[i]);
			dataList.add(map);
		}
		mNavBarAdapter = new NavigationBarAdapter(mContext, dataList);
		mNavBarGridView.setSelector(mContext.getResources().getDrawable(
				R.drawable.button_down_transparent_selector));

		mNavBarGridView.setAdapter(mNavBarAdapter);
		mNavBarGridView.setOnItemClickListener(new MyOnItemClickListener());
		// The first item starts highlighted to match the default tab set in onCreate.
		mNavBarAdapter.highlight(TAKE_PICTURE);

	}

	/**
	 * 模块点击监听
	 */
	class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@SuppressWarnings("unchecked")
		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {

			// Without a login, the login screen opens for a result and the tab switches only in
			// onActivityResult after a success code; the cursor stays put meanwhile.
			if (position == MY_FAVOITES) {
				// 判断是否已经登陆，是否p回登陆页面
				if (!mPreferences.isLoginState()) {
					Intent intent = new Intent(mContext,
							LoginPlatformActivity.class);
					startActivityForResult(intent, REQUEST_CODE_LOGIN);
				} else {
					moveCursor(position);
				}
			} else {
				moveCursor(position);
			}

			// The analytics event is logged for every click, including a favorites click that went
			// to login; a position outside the four tabs sends an empty map.
			HashMap<String, String> map = new HashMap<String, String>();
			// 记录点击一级界面的点击数据
			if (position == TAKE_PICTURE) {
				map.put(getString(R.string.main_view_click_event),
						getString(R.string.main_view_click_event_shot));
			} else if (position == MY_HANG_TAG) {
				map.put(getString(R.string.main_view_click_event),
						getString(R.string.main_view_click_event_box));
			} else if (position == MY_FAVOITES) {
				map.put(getString(R.string.main_view_click_event),
						getString(R.string.main_view_click_event_favor));
			} else if (position == MORE_INFO) {
				map.put(getString(R.string.main_view_click_event),
						getString(R.string.main_view_click_event_about));
			}

			MobclickAgent.onEvent(mContext, "P02_C01", map);

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel or any other result leaves the current tab unchanged.
		if (requestCode == REQUEST_CODE_LOGIN
				&& resultCode == RESULT_CODE_LOGIN_SUCCESS) {
			setCurrentToFavo();

		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Fetches one location fix for a record with the shared static client: the constructor
	 * registers a listener and run starts the client. initLocationClient must have created
	 * mLocationClient before construction, since the constructor calls it directly.
	 */
	public static class LocationThread extends Thread {
		private LocalDataStore mCenter;
		private Context mContext;
		ProductRecord mHangTag;

		public LocationThread(Context context, ProductRecord hangTag) {
			mContext = context;
			mHangTag = hangTag;
			mCenter = new LocalDataStore(mContext);

			mLocationClient.registerLocationListener(new BDLocationListener() {

				@Override
				public void onReceiveLocation(BDLocation location) {
					// A null fix or record is ignored and the client keeps running; the first
					// usable fix fills latitude, longitude and address, with an empty address when
					// the fix has none.
					if (location != null && mHangTag != null) {

						mHangTag.setLatitude(location.getLatitude());
						mHangTag.setLongitude(location.getLongitude());
						if (location.hasAddr()) {
							mHangTag.setAddress(location.getAddrStr());
						} else {
							mHangTag.setAddress("");
						}
						// save in DB and send to clients
						updateDatabase(mHangTag);
						sendUpateLocationBroadcast(mHangTag);

						// Stopping the client and removing this listener ends the request after
						// one fix, so later fixes from the shared client do not reach this record.
						mLocationClient.stop();
						mLocationClient.unRegisterLocationListener(this);
					}

				}

				@Override
				public void onReceivePoi(BDLocation poi) {
				}

			});
		}

		/**
		 * Two broadcasts carry the same record and mode value, one with REFRESH_HANGTAG and one
		 * with POOLING, so receivers of either action see the new location.
		 */
		final void sendUpateLocationBroadcast(ProductRecord hangtag) {
			Intent intent = new Intent();
			intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
			intent.putExtra("hangTag", hangtag);
			intent.putExtra("mode", 9);
			mContext.sendBroadcast(intent);

			intent = new Intent();
			intent.setAction("com.syrezo.action.ppg.POOLING");
			intent.putExtra("hangTag", hangtag);
			intent.putExtra("mode", 9);
			mContext.sendBroadcast(intent);
		}

		final void updateDatabase(ProductRecord hangtag) {
			mCenter.updateLocation(hangtag);
		}

		@Override
		public void run() {
			// The thread only starts the client; fixes arrive through the listener registered in
			// the constructor, not on this thread.
			mLocationClient.start();
		}
	}

	/**
	 * 用于接收吊牌提示数目的service广播
	 */
	class HangTagReceiver extends BroadcastReceiver {
		private String mActionType;

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any other action is ignored; HAS_NOTIFY stores the flag before the Handler shows the
			// dot on the main thread.
			mActionType = intent.getAction();
			if (mActionType.equals("com.syrezo.action.ppg.HANGTAG_HINT")) {
				setPopHint();
			} else if (mActionType.equals("com.syrezo.action.ppg.HAS_NOTIFY")) {
				mPreferences.setHasNewNotify(true);
				mHandler.sendEmptyMessage(MSG_ID_HAS_NOTIFY);
			}
		}

	}

	/**
	 * 判断是否有最新消息
	 */
	private void haveNotify() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The stored time is sent as the time parameter, and the server's reply decides whether
		// the dot appears.
		long time = mPreferences.getLastOpenNotifyTime();
		params.add(new BasicNameValuePair("time", String.valueOf(time)));
		ApiClient.getInstance(mContext).request(ApiUrls.hasNotifyUrl,
				"GET", params, new ResponseCallback() {

					@Override
					public void onError(ApiException exception) {
						mHandler.sendEmptyMessage(MSG_ID_NO_NOTIFY);
					}

					@Override
					public void onComplete(String response) {

						// A response containing the response-code key is handled like an error and
						// hides the dot; otherwise the notify boolean decides, and only true is
						// stored in preferences.
						if (JsonParser.hasJsonKey(ApiUrls.responseCodeKey,
								response)) {
							mHandler.sendEmptyMessage(MSG_ID_NO_NOTIFY);
						} else {
							boolean hasNewNotify = JsonParser.getJsonBoolean(
									"notify", response);
							if (hasNewNotify) {
								mPreferences.setHasNewNotify(true);
								mHandler.sendEmptyMessage(MSG_ID_HAS_NOTIFY);
							} else {
								mHandler.sendEmptyMessage(MSG_ID_NO_NOTIFY);
							}
						}

					}
				});
	}

	// 百度初始定位
	private void initLocationClient() {
		// The client is created once and kept while the static field holds it, while the options
		// are rebuilt and applied on every call, with coordinates requested as bd09ll.
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(this);
		}
		LocationClientOption option = new LocationClientOption();
		option.a();
		option.setCoorType("bd09ll");
		option.c();
		option.setProdName("locSDKDemo2");
		option.b();
		mLocationClient.setLocOption(option);

	}

	private void reciverHasNotify(Intent intent) {
		// The extra name is spelled hasNoTify; when true, the flag is stored and the more-info tab
		// opened, from both onCreate and onNewIntent.
		boolean hasNewNotify = intent.getBooleanExtra("hasNoTify", false);
		if (hasNewNotify) {
			mPreferences.setHasNewNotify(true);
			setCurrentToMoInfo();
		}
	}

}
