/*
 * Shows one record's detail page in a WebView and lets the user add it to favorites or share it.
 * onCreate runs findView and then init, which reads the record and an initial favorite flag from
 * the launching intent, asks the server for the real favorite state, and loads the record's detail
 * URL behind a progress dialog. Network callbacks from addFavorite and getFavoriteState post
 * messages to mHandler, and its handleMessage updates the favorite button through setFavo. Actions
 * that need a login start a login screen with a request code, and onActivityResult uses that code
 * to resume the favorite or share action once the login returns data.
 */
package com.syrezo.ppg.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.TimeUtil;
import com.syrezo.ppg.util.ToastUtil;
import com.syrezo.ppg.util.WeChatShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("HandlerLeak")
public class RecordDetailUI extends Activity implements OnClickListener {
	public static final String TAG = "RecordDetailUI";
	/**
	 * Message ids that mHandler handles; addFavorite posts them to whatever handler its caller
	 * passes in, so another screen can reuse it with its own handler.
	 */
	public static final int MSG_ID_ADD_FAVO_SUCCESS = 9001;
	public static final int MSG_ID_ADD_FAVO_FAILED = 9002;
	public static final int MSG_ID_GET_FAVO_STATE_SUCCESS = 9004;
	public static final int MSG_ID_ADD_FAVO_ALREADY=9005;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; each one
	 * names the action to resume after the login screen returns.
	 */
	private final int REQ_CODE_LOGIN_BEFORE_ADD_FAVO = 9005;
	private final int REQ_CODE_LOGIN_BEFORE_SHARE_SINA = 9006;
	private final int REQ_CODE_LOGIN_BEFORE_SHARE_SINA_BIND = 9007;
	private final int REQ_CODE_LOGIN_BEFORE_SHARE_QZONE = 9008;
	private final int REQ_CODE_LOGIN_BEFORE_SHARE_QZONE_BIND = 9009;

	private Button mBtnBack;
	private ImageView mBtnAddFavo, mBtnShare;

	/**
	 * The record on show, read from the "record" extra in init; its serial, detail URL, image
	 * path, description and price feed the favorite request and every share path.
	 */
	RecordItem mRecord;

	/**
	 * Read from the local store in init and read again in onActivityResult after a login; its uid
	 * goes into the favorite-state and add-favorite requests.
	 */
	private UserInfo mUser;
	/**
	 * Progress shown while an add-favorite request runs; each of the handler's three favorite
	 * cases dismisses it if it is still showing.
	 */
	ProgressDialog mAddFavoDialog;
	/**
	 * Shown while the detail page loads; onPageFinished dismisses it and sets it to null, so later
	 * finished loads (for example after following a link) skip the dismissal.
	 */
	ProgressDialog mProgressDialog;
	WebView mOAuthWeb;

	private ApiClient mAsyncRequestRunner;
	AppPreferences mPreferences;

	LocalDataStore mDatabaseCenter;

	private boolean isSendPicUrl = false;

	/** 微信分享的工具类 */
	WeChatShare mWeixinUtil;
	/**
	 * Set in onCreate and again in init; both point at this activity.
	 */
	Context mContext;

	/**
	 * Built while the activity is constructed on the main thread, so it binds to the main looper
	 * and handleMessage runs there, which lets callbacks from the network requests update views
	 * safely.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RecordDetailUI.MSG_ID_ADD_FAVO_SUCCESS:
				if (mAddFavoDialog != null && mAddFavoDialog.isShowing()) {
					mAddFavoDialog.dismiss();
				}

				ToastUtil.makeToast(mContext, getString(R.string.add_favo_success)).show();
				setFavo(true);

				if (FavoritesUI.mFavoListData != null) {
					FavoritesUI.isDoRequest = true;
				}
				break;
			case RecordDetailUI.MSG_ID_ADD_FAVO_FAILED:
				if (mAddFavoDialog != null && mAddFavoDialog.isShowing()) {
					mAddFavoDialog.dismiss();
				}

				// addFavorite always puts a String here: either the server's message text or the
				// fixed add_favo_failed_msg string.
				String error = (String) msg.obj;

				// A failure whose text equals the add_favo_already string means the record is
				// already a favorite, so the button is marked as added and no toast appears; any
				// other text is shown as a toast.
				if (error.equals(getString(R.string.add_favo_already))) {
					setFavo(true);
				} else {
					ToastUtil.makeToast(mContext, error).show();
				}
				break;
			case RecordDetailUI.MSG_ID_ADD_FAVO_ALREADY:
				// The server already holds this favourite: the button shows it as added.
				if (mAddFavoDialog != null && mAddFavoDialog.isShowing()) {
					mAddFavoDialog.dismiss();
				}
				setFavo(true);
				break;
			case RecordDetailUI.MSG_ID_GET_FAVO_STATE_SUCCESS:
				// getFavoriteState puts a Boolean in obj; the cast unboxes it.
				boolean isFavo = (boolean) msg.obj;
				setFavo(isFavo);
				break;

			default:
				break;
			}

			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_detail);
		mContext = this;

		// findView must run before init, because init calls setFavo and configures mOAuthWeb, and
		// both views are assigned in findView.
		findView();
		init();
		MobclickAgent.onError(mContext);
		MobclickAgent.updateOnlineConfig(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(mContext);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(mContext);
		super.onPause();
	}

	private void findView() {
		mBtnBack = (Button) findViewById(R.id.btn_back);
		mBtnAddFavo = (ImageView) findViewById(R.id.img_add_favo);
		mBtnShare = (ImageView) findViewById(R.id.img_share);
		mOAuthWeb = (WebView) findViewById(R.id.web_oauth);

		mBtnBack.setOnClickListener(this);
		mBtnAddFavo.setOnClickListener(this);
		mBtnShare.setOnClickListener(this);
	}

	private void init() {
		mContext = this;
		mAsyncRequestRunner = ApiClient.getInstance(mContext);
		mDatabaseCenter = new LocalDataStore(mContext);
		mPreferences = AppPreferences.getInstance(mContext);
		mUser = mDatabaseCenter.getUser();

		mRecord = (RecordItem) getIntent().getSerializableExtra("record");
		// The button starts from the "alreadyFavo" extra, default false; getFavoriteState may
		// replace this once its response arrives.
		setFavo(getIntent().getBooleanExtra("alreadyFavo", false));

		// Without a network no favorite-state request is made, the page is not loaded and the web
		// view stays hidden, so only the toast tells the user.
		if (HttpManager.isNetworkConnected(mContext)) {
			getFavoriteState();

			mOAuthWeb.getSettings().setJavaScriptEnabled(true);
			// Before 4.2 every public method of the bridge, getClass() included, is open to any page
			// this view navigates to; the bridge is added only where just annotated methods are.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				mOAuthWeb.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
			}
			// The client hides parts of the page once it finishes loading and only then reveals
			// the view; the other overrides just call super.
			mOAuthWeb.setWebViewClient(new WebViewClient() {
				@Override
				public void onLoadResource(WebView view, String url) {
					super.onLoadResource(view, url);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// 隐藏网页中的导航栏、页脚等元素
					view.loadUrl("javascript:document.getElementsByClassName('navbar')[0].style.display='none';"
							+ "document.getElementById('header').nextSibling.style.display='none';"
							+ "document.getElementById('J_Taojia').style.display='none';"
							+ "document.getElementsByClassName('footer')[0].style.display='none';"
							+ "document.getElementsByClassName('orig-btn')[0].style.display='none';"
							+ "document.getElementsByClassName('ctrls')[0].children[0]."
							+ "addEventListener('click', function (){my()}, false);" + "function my(){"
							+ "document.getElementById('J_Taojia').style.display='none';"
							+ "document.getElementsByClassName('navbar')[0].style.display='none';}");

					// The view becomes visible only after the hiding script has been queued, so
					// the page is not shown with its hidden parts for the whole load.
					mOAuthWeb.setVisibility(View.VISIBLE);

					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
						mProgressDialog = null;
					}
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap facIcon) {
					super.onPageStarted(view, url, facIcon);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning false makes the WebView load every link itself instead of passing
					// it to another app.
					return false;
				}
			});

			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setMessage(getString(R.string.loading_detail));
			mProgressDialog.setCanceledOnTouchOutside(false);
			// The dialog appears first and the view is hidden while loading; onPageFinished later
			// makes it visible and dismisses the dialog.
			mProgressDialog.show();
			mOAuthWeb.loadUrl(mRecord.getDetailUrl());
			mOAuthWeb.setVisibility(View.GONE);

		} else {
			mOAuthWeb.setVisibility(View.GONE);

			ToastUtil.makeToast(mContext, mContext.getResources().getString(R.string.network_error)).show();
		}

		mWeixinUtil = new WeChatShare(mContext);
	}

	/** 设置收藏的标识按钮界面 */
	final void setFavo(boolean isFavo) {
		// A favorited record's button is unclickable; a record that is not favorited can be
		// added again, even after the intent extra marked it favorited.
		if (isFavo) {
			mBtnAddFavo.setImageResource(R.drawable.btn_favo_selected);
			mBtnAddFavo.setClickable(false);
		} else {
			mBtnAddFavo.setImageResource(R.drawable.btn_favo_bg);
			mBtnAddFavo.setClickable(true);
		}
	}

	final class InJavaScriptLocalObj {
		public final void showSource(String html) {
		}
	}

	/** 收藏这条记录 */
	public static void addFavorite(final Context context, UserInfo user, RecordItem record, final Handler handler) {
		// All results reach the caller only through messages on the given handler, so the caller's
		// handleMessage decides what the UI does; the method itself touches no views.
		HashMap<String, String> map = new HashMap<String, String>();
		// The analytics event records the current hour in GMT+8 when the request is sent; the
		// callbacks log the result under the same event id.
		map.put(context.getString(R.string.req_time_label), String.valueOf(TimeUtil.getCurrentHourGmt8()));
		MobclickAgent.onEvent(context, "P15_C02", map);

		List<NameValuePair> urlParams = new ArrayList<NameValuePair>();
		urlParams.add(new BasicNameValuePair("uid", String.valueOf(user.getUid())));
		urlParams.add(new BasicNameValuePair("iid", String.valueOf(record.getSerial())));

		// tagId is sent only when the record has an extra value; uid and iid are always sent.
		if (record.getExtra() != null) {
			urlParams.add(new BasicNameValuePair("tagId", String.valueOf(record.getExtra())));
		}

		ApiClient.getInstance(context).request(ApiUrls.addFavoriteUrl, "GET", urlParams, new ResponseCallback() {
			@Override
			public void onComplete(String response) {
				HashMap<String, String> map = new HashMap<String, String>();
				// A response without the code key is counted as success. With the key, codeSuccess
				// posts success, codeOne posts the already-favorited message and any other code
				// posts a failure carrying the server's message text.
				if (JsonParser.hasJsonKey(ApiUrls.responseCodeKey, response)) {
					int code = JsonParser.getConfigInt(response);

					if (code == ApiUrls.codeSuccess) {
						map.clear();
						map.put(context.getString(R.string.req_result_label), context.getString(R.string.req_success));
						MobclickAgent.onEvent(context, "P15_C02", map);
						handler.sendEmptyMessage(MSG_ID_ADD_FAVO_SUCCESS);

					}else if(code==ApiUrls.codeOne){
						// mHandler ignores obj for this message and just marks the button as
						// added, without a toast.
						handler.obtainMessage(MSG_ID_ADD_FAVO_ALREADY,JsonParser.getJsonString(ApiUrls.responseMsgKey, response))
						.sendToTarget();
					} else {
						map.clear();
						map.put(context.getString(R.string.req_result_label),
								context.getString(R.string.req_reject_by_server));
						MobclickAgent.onEvent(context, "P15_C02", map);
						handler.obtainMessage(MSG_ID_ADD_FAVO_FAILED,
								JsonParser.getJsonString(ApiUrls.responseMsgKey, response)).sendToTarget();
					}
				} else {
					map.clear();
					map.put(context.getString(R.string.req_result_label), context.getString(R.string.req_success));
					MobclickAgent.onEvent(context, "P15_C02", map);
					handler.sendEmptyMessage(MSG_ID_ADD_FAVO_SUCCESS);
				}
			}

			@Override
			public void onError(ApiException e) {
				e.printStackTrace();
				// Any transport error is reported with the fixed add_favo_failed_msg text rather
				// than the exception's message.
				handler.obtainMessage(MSG_ID_ADD_FAVO_FAILED, context.getString(R.string.add_favo_failed_msg))
						.sendToTarget();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(context.getString(R.string.req_result_label),
						context.getString(R.string.req_reject_by_server));
				MobclickAgent.onEvent(context, "P15_C02", map);
			}
		});
	}

	/**
	 * Shown when the login meant to bind a platform came back with a different uid; pressing OK
	 * reopens the share dialog so the user can choose again.
	 */
	private void createBindFailedDialog() {
		new AlertDialog.Builder(mContext).setTitle(getString(R.string.sina_bind_failed_title))
				.setMessage(getString(R.string.sina_bind_failed_message))
				.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {
						showShareDialog();
					}
				}).show();
	}

	/** 获得是否收藏的状态 */
	private void getFavoriteState() {
		// The uid comes from mUser as read in init, so this request is sent even before any login
		// in this screen.
		List<NameValuePair> urlParams = new ArrayList<NameValuePair>();
		urlParams.add(new BasicNameValuePair("uid", String.valueOf(mUser.getUid())));
		urlParams.add(new BasicNameValuePair("iid", String.valueOf(mRecord.getSerial())));

		mAsyncRequestRunner.request(ApiUrls.hasFavoriteUrl, "GET", urlParams, new ResponseCallback() {
			@Override
			public void onComplete(String response) {
				// The state is used only when the response lacks the code key; responses carrying
				// a code and all errors leave the button as set from the intent extra.
				if (!JsonParser.hasJsonKey(ApiUrls.responseCodeKey, response)) {
					boolean isFavo = JsonParser.getJsonBoolean("hasFavorite", response);
					mHandler.obtainMessage(RecordDetailUI.MSG_ID_GET_FAVO_STATE_SUCCESS, isFavo).sendToTarget();
				}
			}

			@Override
			public void onError(ApiException e) {
			}
		});
	}

	/** 显示分享的平台选择对话框 */
	final void showShareDialog() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(getString(R.string.share_time_label), String.valueOf(TimeUtil.getCurrentHourGmt8()));
		MobclickAgent.onEvent(mContext, "P15_C03", map);

		final Dialog dialogShare = new Dialog(mContext);
		View viewDialogContent = getLayoutInflater().inflate(R.layout.dialog_share_quick, null);

		TextView textDialogTitle = (TextView) viewDialogContent.findViewById(R.id.dialog_title);
		textDialogTitle.setText(getString(R.string.share_quick_title));
		Window window = dialogShare.getWindow();
		// requestFeature must come before setContentView; Android throws if a window feature is
		// requested after content is added.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialogShare.setContentView(viewDialogContent);

		// The width is fixed from a dimension resource while the height wraps the content.
		int width = getResources().getDimensionPixelSize(R.dimen.dialog_width_quick);
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setLayout(width, height);
		window.setBackgroundDrawableResource(R.color.bg_dialog_opaque);
		dialogShare.show();

		// 平台类型: 2 为新浪微博, 8 为QQ空间
		LinearLayout layoutShareSina = (LinearLayout) viewDialogContent.findViewById(R.id.dialog_layout_sina);
		layoutShareSina.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// A logged-in user whose login platform or bound platforms include 2 shares at
				// once; a logged-in user without it logs in with keep_user to bind it; a
				// logged-out user logs in first.
				if (mPreferences.isLoginState()) {
					if (mDatabaseCenter.getUser().getPlatform() == 2
							|| mDatabaseCenter.getUser().getBindPlatforms().contains(2)) {
						startShareUI(2);
					} else {
						Intent intent = new Intent(mContext, LoginUI.class);
						intent.putExtra("platform_type", 2);
						intent.putExtra("keep_user", true);
						startActivityForResult(intent, REQ_CODE_LOGIN_BEFORE_SHARE_SINA_BIND);
					}
				} else {
					Intent intent = new Intent(mContext, LoginUI.class);
					intent.putExtra("platform_type", 2);
					startActivityForResult(intent, REQ_CODE_LOGIN_BEFORE_SHARE_SINA);
				}
				// The dialog closes whichever branch ran, including when a login screen was
				// started.
				dialogShare.dismiss();
			}
		});

		LinearLayout layoutShareWeixin = (LinearLayout) viewDialogContent.findViewById(R.id.dialog_layout_weixin);
		layoutShareWeixin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mWeixinUtil.isWeChatInstalled()) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(getString(R.string.share_to_label), getString(R.string.to_wx));
					MobclickAgent.onEvent(mContext, "P15_C03", map);
					// The cached image is looked up by the last path segment of the image path,
					// e.g. "a/b/c.jpg" gives imageCacheDir + "c.jpg"; decodeFile returns null when
					// no such file can be decoded.
					Bitmap bitmap = BitmapFactory.decodeFile(StoragePaths.imageCacheDir
							+ mRecord.getImagePath().substring(mRecord.getImagePath().lastIndexOf("/") + 1));
					// The share text is formatted from the record's description and price, and the
					// link is the same detail URL the WebView loaded.
					mWeixinUtil.shareWebpage(
							getString(R.string.share_record_text, mRecord.getDescription(), String.valueOf(mRecord.getPrice())),
							mRecord.getDetailUrl(), bitmap);
				} else {
					// Without WeChat installed, no share is sent and WeChatShare's own dialog is
					// shown.
					mWeixinUtil.showShareDialog();
				}
				dialogShare.dismiss();
			}
		});

		LinearLayout layoutSharePyqzone = (LinearLayout) viewDialogContent.findViewById(R.id.dialog_layout_qzone);
		layoutSharePyqzone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same login and bind rules as the Sina entry above, checked against platform 8.
				if (mPreferences.isLoginState()) {
					if (mDatabaseCenter.getUser().getPlatform() == 8
							|| mDatabaseCenter.getUser().getBindPlatforms().contains(8)) {
						startShareUI(8);
					} else {
						Intent intent = new Intent(mContext, LoginUI.class);
						intent.putExtra("platform_type", 8);
						intent.putExtra("keep_user", true);
						startActivityForResult(intent, REQ_CODE_LOGIN_BEFORE_SHARE_QZONE_BIND);
					}
				} else {
					Intent intent = new Intent(mContext, LoginUI.class);
					intent.putExtra("platform_type", 8);
					startActivityForResult(intent, REQ_CODE_LOGIN_BEFORE_SHARE_QZONE);
				}

				dialogShare.dismiss();
			}
		});

		Button btnShareCancel = (Button) viewDialogContent.findViewById(R.id.btn_cancel);
		btnShareCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogShare.dismiss();
			}
		});
	}

	/**
	 * The share itself happens in ShareUI; this screen passes only the platform number and the
	 * record.
	 */
	final void startShareUI(int tagPlatform) {
		Intent intent = new Intent(mContext, ShareUI.class);
		intent.putExtra("platform_type", tagPlatform);
		intent.putExtra("record", mRecord);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data, such as a cancelled login, is ignored, and super is called only
		// when data is present. A login may have stored a user since init(): mUser is read again.
		if (data != null) {
			// The user is read again because the login screen may have stored a different user or
			// new bindings.
			mUser = mDatabaseCenter.getUser();
			if (requestCode == REQ_CODE_LOGIN_BEFORE_ADD_FAVO) {
				mAddFavoDialog = new ProgressDialog(mContext);
				mAddFavoDialog.setMessage(getString(R.string.loading_add_favo));
				mAddFavoDialog.show();

				// The favorite is added for the user in the login result's "user_info" extra, not
				// for mUser.
				RecordDetailUI.addFavorite(mContext, (UserInfo) data.getSerializableExtra("user_info"), mRecord,
						mHandler);
			}
			else if (requestCode == REQ_CODE_LOGIN_BEFORE_SHARE_SINA) {
				startShareUI(2);
			} else if (requestCode == REQ_CODE_LOGIN_BEFORE_SHARE_QZONE) {
				startShareUI(8);
			} else if (requestCode == REQ_CODE_LOGIN_BEFORE_SHARE_SINA_BIND) {
				UserInfo newUser = (UserInfo) data.getSerializableExtra("user_info");

				// The bind counts only if the login returned the same uid as the stored user; then
				// the platform is appended to mUser's list, saved and the share starts.
				if (newUser.getUid() == mDatabaseCenter.getUser().getUid()) {
					ArrayList<Integer> bindPlatforms = mUser.getBindPlatforms();
					bindPlatforms.add(2);
					mDatabaseCenter.updateUserPlatforms(bindPlatforms, mUser.getUid());
					startShareUI(2);
				} else {
					createBindFailedDialog();
				}
			} else if (requestCode == REQ_CODE_LOGIN_BEFORE_SHARE_QZONE_BIND) {
				UserInfo newUser = (UserInfo) data.getSerializableExtra("user_info");

				if (newUser.getUid() == mDatabaseCenter.getUser().getUid()) {
					ArrayList<Integer> bindPlatforms = mUser.getBindPlatforms();
					bindPlatforms.add(8);
					mDatabaseCenter.updateUserPlatforms(bindPlatforms, mUser.getUid());
					startShareUI(8);
				} else {
					createBindFailedDialog();
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.img_add_favo:
			// With a network and a login the favorite is added at once; without a login the login
			// screen opens and onActivityResult adds it.
			if (HttpManager.isNetworkConnected(mContext)) {
				if (mPreferences.isLoginState()) {
					mAddFavoDialog = new ProgressDialog(mContext);
					mAddFavoDialog.setMessage(getString(R.string.loading_add_favo));
					mAddFavoDialog.show();

					addFavorite(mContext, mUser, mRecord, mHandler);

				} else {
					Intent intent = new Intent(mContext, LoginPlatformActivity.class);
					intent.putExtra("start_from_another", "RecordDetailUI");
					// onActivityResult adds the favorite with the user returned by login.
					startActivityForResult(intent, REQ_CODE_LOGIN_BEFORE_ADD_FAVO);
				}

			} else {
				ToastUtil.makeToast(mContext, mContext.getResources().getString(R.string.network_error)).show();
			}
			break;
		case R.id.img_share:
			if (HttpManager.isNetworkConnected(mContext)) {
				// When the app-wide fallbackFlag is set, sharing is turned off and only a toast
				// appears, even with a network.
				if (SyrezoApp.fallbackFlag) {
					ToastUtil.makeToast(mContext, mContext.getResources().getString(R.string.share_feature_unavailable))
							.show();
				} else {
					showShareDialog();
				}
			} else {
				ToastUtil.makeToast(mContext, mContext.getResources().getString(R.string.network_error)).show();
			}
			break;
		}
	}
}
