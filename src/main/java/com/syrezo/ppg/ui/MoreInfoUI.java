/*
 * Builds a settings screen where the user can log in or out, see their profile, share the app,
 * check for updates, and open the feedback, about, help, notification and recommended-app screens.
 * onCreate binds the views and registers a NotifyReceiver. Each onResume redraws the
 * new-notification marker and the profile block from AppPreferences and LocalDataStore. All taps
 * go through one onClick switch. Network callbacks post Messages to mHandler instead of touching
 * views, and mHandler shows the toasts and dialogs. Logins started for sharing report back through
 * onActivityResult, which shares and records the newly bound platform.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.service.UpdateService;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.ImageLoader;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;
import com.syrezo.ppg.util.WeChatShare;
import com.syrezo.ppg.widget.AvatarPreviewDialog;
import com.syrezo.ppg.widget.BackHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MoreInfoUI extends Activity implements OnClickListener {
	public static final String TAG = "MoreInfoUI";
	/**
	 * Request codes for the LoginUI screens opened before a share and the LoginPlatformActivity
	 * opened by the login button; onActivityResult uses them to tell the results apart.
	 */
	private final int REQUEST_CODE_LOGIN = 7004;
	private final int REQUEST_OPEN_MANAGE_USER = 7005;
	public static final int RESULT_CODE_CHANGE_TO_FAVO = 7006;
	/**
	 * onActivityResult redraws the profile after a REQUEST_OPEN_MANAGE_USER result only when
	 * resultCode equals this value.
	 */
	public static final int RESULT_CODE_AFTER_LOGIN = 7007;
	/**
	 * What codes handled by mHandler. doUpdate also posts 0 for up to date and 1 for a new
	 * version, so these values must stay clear of 0 and 1.
	 */
	private static final int MSG_ID_SHARE_SUCCESS = 7001;
	private static final int MSG_ID_SHARE_FAILURE = 7002;
	private static final int MSG_ID_SHARE_BIND_FAILURE = 7003;
	private static final int MSG_ID_UPDATE_FAILURE = 7008;

	LinearLayout mUserInfoLayout;
	private RelativeLayout mShareAppLayout;
	private RelativeLayout mFeedbackLayout;
	private RelativeLayout mAboutLayout;
	private RelativeLayout mUpdateLayout;
	private RelativeLayout mNotifyLayout;
	/**
	 * Package-private so NotifyReceiver can make it visible when a notify broadcast arrives.
	 */
	TextView mHasNewText;
	private RelativeLayout mHelpLayout;
	private RelativeLayout mRecommendedAppLayout;
	private NotifyReceiver mNotifyReceiver;

	ImageView mBtnLogInOrOut;
	private ImageView mAvatarImg;
	private TextView mNameText;
	private TextView mDescText;
	private ImageView mDarenImg;
	private ImageView mBusinessesImg;

	AppPreferences mPreferences;
	WeChatShare mWeixinUtil;
	LocalDataStore mDatabaseCenter;
	/**
	 * Progress dialog shown while an update check runs; mHandler dismisses it on failure,
	 * up-to-date and new-version outcomes.
	 */
	ProgressDialog mDialog;

	/**
	 * Set to this activity in init. It is the context used everywhere here, including by mHandler
	 * and the network callbacks.
	 */
	static Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		// findView must come first so the fields exist. init must come before the analytics calls,
		// because they read mContext, which init sets, and onResume reads mPreferences and
		// mDatabaseCenter.
		findView();
		init();
		MobclickAgent.onError(mContext);
		MobclickAgent.updateOnlineConfig(mContext);
	}

	@Override
	protected void onResume() {
		// Redraws state that may have changed while another screen was on top: the notification
		// marker, the login button icon and the profile block.
		if (mPreferences.isHasNewNotify()) {
			mHasNewText.setVisibility(View.VISIBLE);
		} else {
			mHasNewText.setVisibility(View.GONE);
		}
		if (mPreferences.isLoginState()) {
			mBtnLogInOrOut.setImageResource(R.drawable.img_topbar_out);
			mUserInfoLayout.setVisibility(View.VISIBLE);
			// For a logged-in user the profile is refilled from the stored user row each time the
			// screen resumes.
			UserInfo user = mDatabaseCenter.getUser();
			loadUserInfo(user);
		} else {
			mBtnLogInOrOut.setImageResource(R.drawable.img_topbar_in);
			mUserInfoLayout.setVisibility(View.GONE);
		}
		super.onResume();
		MobclickAgent.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
	}

	private void findView() {
		mUserInfoLayout = (LinearLayout) findViewById(R.id.more_user_info);
		mShareAppLayout = (RelativeLayout) findViewById(R.id.more_share_app);
		mFeedbackLayout = (RelativeLayout) findViewById(R.id.more_feedback);
		mAboutLayout = (RelativeLayout) findViewById(R.id.more_about);
		mUpdateLayout = (RelativeLayout) findViewById(R.id.more_update);
		mNotifyLayout = (RelativeLayout) findViewById(R.id.more_notify);
		mHasNewText = (TextView) findViewById(R.id.more_has_new);
		mHelpLayout = (RelativeLayout) findViewById(R.id.more_help);
		mRecommendedAppLayout = (RelativeLayout) findViewById(R.id.more_recommended_app);

		mBtnLogInOrOut = (ImageView) findViewById(R.id.more_out_login);
		mAvatarImg = (ImageView) findViewById(R.id.more_avatar);
		mNameText = (TextView) findViewById(R.id.more_name);
		mDescText = (TextView) findViewById(R.id.more_desc);
		mDarenImg = (ImageView) findViewById(R.id.more_daren);
		mBusinessesImg = (ImageView) findViewById(R.id.more_businesses);

		// Every row, the login button and the avatar share this activity's onClick, which switches
		// on the view id.
		mShareAppLayout.setOnClickListener(this);
		mFeedbackLayout.setOnClickListener(this);
		mAboutLayout.setOnClickListener(this);
		mUpdateLayout.setOnClickListener(this);
		mNotifyLayout.setOnClickListener(this);
		mHelpLayout.setOnClickListener(this);
		mRecommendedAppLayout.setOnClickListener(this);

		mBtnLogInOrOut.setOnClickListener(this);
		mAvatarImg.setOnClickListener(this);
	}

	private void init() {
		mContext = this;
		mDatabaseCenter = new LocalDataStore(mContext);
		mPreferences = AppPreferences.getInstance(mContext);
		mWeixinUtil = new WeChatShare(mContext);
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		registReceiver();
	}

	/**
	 * Two actions are subscribed, but NotifyReceiver acts only on HAS_NOTIFY; a HANGTAG_HINT
	 * broadcast changes nothing on this screen.
	 */
	private void registReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syrezo.action.ppg.HANGTAG_HINT");
		filter.addAction("com.syrezo.action.ppg.HAS_NOTIFY");
		mNotifyReceiver = new NotifyReceiver(this);
		registerReceiver(mNotifyReceiver, filter);
	}

	private void createLogoutDialog() {
		new AlertDialog.Builder(mContext)
				.setTitle(getString(R.string.notice))
				.setMessage(getString(R.string.if_logout))
				.setPositiveButton(getString(android.R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// On confirm this clears the login flag, the stored uid and the
								// local user rows. If FavoritesUI holds a list, it empties it and
								// sets isDoRequest. It then hides the profile, turns the button
								// back to login and logs a logout event.
								mPreferences.setLoginState(false);
								mPreferences.setUserUid("");
								mDatabaseCenter.clearUsers();
								if (FavoritesUI.mFavoListData != null) {
									FavoritesUI.mFavoListData.clear();
									FavoritesUI.isDoRequest = true;
								}
								mUserInfoLayout.setVisibility(View.GONE);
								mBtnLogInOrOut.setImageResource(R.drawable.img_topbar_in);
								HashMap<String, String> params = new HashMap<String, String>();
								params.put(getString(R.string.tag_user),
										getString(R.string.log_out));
								MobclickAgent.onEvent(mContext, "P18_C01", params);
							}
						})
				.setNegativeButton(getString(android.R.string.cancel), null)
				.show();
	}

	/**
	 * Shown when the server reports the account is not bound to the share platform. OK opens
	 * LoginUI for that platform with keep_user set, and the result returns under
	 * REQUEST_CODE_LOGIN so onActivityResult can share.
	 */
	final void createBindFailedDialog(final int platform) {
		new AlertDialog.Builder(mContext)
				.setTitle(getString(R.string.dialog_title_share_failure))
				.setMessage(getString(R.string.dialog_msg_share_reason))
				.setPositiveButton(getString(android.R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(mContext,
										LoginUI.class);
								intent.putExtra("platform_type", platform);
								intent.putExtra("keep_user", true);
								startActivityForResult(intent, REQUEST_CODE_LOGIN);
							}
						})
				.setNegativeButton(getString(android.R.string.cancel), null)
				.show();
	}

	final void createDownLoadDialog(final String url, final String detail) {
		// The prompt is shown only when the top activity's simple name is MainUI; in any other
		// case the update result is dropped without a dialog. Update now starts UpdateService with
		// the url in update_url.
		if (MoreInfoUI.getCurrentActivity(mContext).equals("MainUI")) {
			new AlertDialog.Builder(mContext)
					.setTitle(getString(R.string.dialog_title_update))
					.setMessage(detail)
					.setPositiveButton(getString(R.string.update_now),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(mContext,
											UpdateService.class);
									intent.putExtra("update_url", url);
									startService(intent);
								}
							})
					.setNegativeButton(getString(R.string.update_later), null)
					.show();
		}
	}

	/**
	 * Sends a POST share request with userId, platform and type as strings. Every call site passes
	 * type 2.
	 */
	final void doShare(int userId, final int platform, int type) {
		String userIdStr = String.valueOf(userId);
		String platformStr = String.valueOf(platform);
		String typeStr = String.valueOf(type);

		HashMap<String, String> param = new HashMap<String, String>();

		// Only platforms 2 and 8 log an analytics event. Any other platform skips logging, but the
		// request is still sent.
		switch (platform) {
		case 2:
			param.put(getString(R.string.tag_share), getString(R.string.qq));
			MobclickAgent.onEvent(mContext, "P19_C01", param);
			break;
		case 8:
			param.put(getString(R.string.tag_share), getString(R.string.sina));
			MobclickAgent.onEvent(mContext, "P19_C01", param);
			break;
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", userIdStr));
		params.add(new BasicNameValuePair("platform", platformStr));
		params.add(new BasicNameValuePair("type", typeStr));

		// The server reply decides the outcome. The success code gives a toast. codeNotBound means the
		// account is not bound, which opens the bind dialog with the platform in arg1. Anything
		// else shows the server's message.
		ApiClient client = ApiClient.getInstance(mContext);
		client.request(ApiUrls.sharePpgUrl, "POST",
				params, new ResponseCallback() {
					@Override
					public void onComplete(String response) {
						int code = JsonParser.getConfigInt(response);
						if (ApiUrls.codeSuccess == code) {// 分享成功
							mHandler.sendEmptyMessage(MSG_ID_SHARE_SUCCESS);
						} else if (ApiUrls.codeNotBound == code) {// 账号未绑定
							Message msg = new Message();
							msg.what = MSG_ID_SHARE_BIND_FAILURE;
							msg.obj = JsonParser.getJsonString(
									ApiUrls.responseMsgKey, response);
							msg.arg1 = platform;
							mHandler.sendMessage(msg);
						} else {// 分享失败
							Message msg = new Message();
							msg.what = MSG_ID_SHARE_FAILURE;
							msg.obj = JsonParser.getJsonString(
									ApiUrls.responseMsgKey, response);
							mHandler.sendMessage(msg);
						}
					}

					@Override
					public void onError(ApiException error) {
						error.printStackTrace();
						// A transport error becomes a share failure whose text is the generic
						// failure title, so the same toast branch in mHandler shows it.
						mHandler.obtainMessage(MSG_ID_SHARE_FAILURE,
								getString(R.string.dialog_title_share_failure))
								.sendToTarget();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// One map is filled by whichever branch logs an analytics event.
		HashMap<String, String> param = new HashMap<String, String>();
		switch (v.getId()) {
		case R.id.more_out_login:
			// The same button logs out after a confirm dialog when logged in, and otherwise opens
			// LoginPlatformActivity, tagging the start with this screen's name.
			if (mPreferences.isLoginState()) {
				createLogoutDialog();
			} else {
				param.put(getString(R.string.tag), getString(R.string.log_in));
				MobclickAgent.onEvent(mContext, "P17_C01", param);
				Intent intent = new Intent(mContext, LoginPlatformActivity.class);
				intent.putExtra("start_from_another", "MoreInfoUI");
				startActivityForResult(intent, REQUEST_OPEN_MANAGE_USER);
			}
			break;
		case R.id.more_avatar:
			param.put(getString(R.string.tag_user), getString(R.string.avatar));
			MobclickAgent.onEvent(mContext, "P18_C01", param);
			AvatarPreviewDialog avatarPreviewDialog = new AvatarPreviewDialog(this);
			// The preview uses the stored user's large avatar url, read at tap time.
			avatarPreviewDialog.setAvatarUrl(mDatabaseCenter.getUser().getAvatarLargeCut());
			avatarPreviewDialog.show();
			break;
		case R.id.more_share_app:
			// Sharing needs a connection and SyrezoApp.fallbackFlag cleared. With the flag set,
			// the net_error_tags toast is shown instead of the share dialog.
			if (HttpManager.isNetworkConnected(mContext)) {
				if (SyrezoApp.fallbackFlag) {
					ToastUtil.makeToast(mContext,
							mContext.getResources().getString(R.string.net_error_tags)).show();
				}else {
					param.put(getString(R.string.tag), getString(R.string.share));
					MobclickAgent.onEvent(mContext, "P17_C01", param);
					showShareAppDialog();
				}
			} else {
				ToastUtil.makeToast(mContext,
						mContext.getResources().getString(R.string.network_anomaly))
						.show();
			}
			break;
		case R.id.more_feedback:
			param.put(getString(R.string.tag), getString(R.string.feedback));
			MobclickAgent.onEvent(mContext, "P17_C01", param);
			Intent intent = new Intent(mContext, FeedbackUI.class);
			startActivity(intent);
			break;
		case R.id.more_about:
			param.put(getString(R.string.tag), getString(R.string.abount));
			MobclickAgent.onEvent(mContext, "P17_C01", param);
			intent = new Intent(mContext, AboutUI.class);
			startActivity(intent);
			break;
		case R.id.more_update:
			if (HttpManager.isNetworkConnected(mContext)) {
				param.put(getString(R.string.tag), getString(R.string.update));
				MobclickAgent.onEvent(mContext, "P17_C01", param);
				// If UpdateService is already running, the user is told a download is in progress
				// and no second check is started.
				if (isServiceRunning(mContext,
						"com.syrezo.ppg.service.UpdateService")) {
					ToastUtil.makeToast(mContext,
							getString(R.string.in_downloading)).show();
				} else {
					// Stored in mDialog so mHandler can dismiss it when doUpdate posts its
					// outcome.
					mDialog = new ProgressDialog(mContext);
					mDialog.setMessage(getString(R.string.getting_info));
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.show();
					doUpdate(mContext, mHandler);
				}
			} else {
				ToastUtil.makeToast(mContext,
						mContext.getResources().getString(R.string.network_anomaly))
						.show();
			}
			break;
		case R.id.more_notify:
			if (HttpManager.isNetworkConnected(mContext)) {
				param.put(getString(R.string.tag), getString(R.string.notify));
				MobclickAgent.onEvent(mContext, "P17_C01", param);
				intent = new Intent(mContext, NotifyUI.class);
				startActivity(intent);
				// Opening the notify screen clears both the marker and the stored flag, so the
				// next onResume keeps it hidden.
				mHasNewText.setVisibility(View.GONE);
				mPreferences.setHasNewNotify(false);
			} else {
				ToastUtil.makeToast(mContext,
						mContext.getResources().getString(R.string.network_anomaly))
						.show();
			}
			break;
		case R.id.more_help:
			param.put(getString(R.string.tag), getString(R.string.help));
			MobclickAgent.onEvent(mContext, "P17_C01", param);
			intent = new Intent(mContext, HelpUI.class);
			startActivity(intent);
			break;
		case R.id.more_recommended_app:
			if (HttpManager.isNetworkConnected(mContext)) {
				intent = new Intent(mContext, RecommendedAppUI.class);
				startActivity(intent);
			} else {
				ToastUtil.makeToast(mContext,
						mContext.getResources().getString(R.string.network_anomaly))
						.show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Created on the main thread with the activity, so messages posted from network callbacks are
	 * handled there. What 0 means already up to date and 1 means a newer version, with the raw
	 * reply in obj.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ID_SHARE_SUCCESS:
				ToastUtil.makeToast(mContext,
						getString(R.string.dialog_msg_share_success)).show();
				break;
			case MSG_ID_SHARE_FAILURE:
				// obj is the server's message text or, for transport errors, the failure title.
				ToastUtil.makeToast(mContext, (String) msg.obj).show();
				break;
			case MSG_ID_SHARE_BIND_FAILURE:
				// arg1 is the platform the share was sent for, so binding targets that same
				// platform.
				createBindFailedDialog(msg.arg1);
				break;
			case MSG_ID_UPDATE_FAILURE:
				ToastUtil.makeToast(mContext,
						getString(R.string.maybe_network_error)).show();
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				break;
			case 0:// 已是最新版本
				ToastUtil.makeToast(mContext,
						getString(R.string.is_new_version)).show();
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				break;
			case 1:// 有新版本
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// obj holds the whole update reply; its url and desc fields feed the download
				// dialog.
				String detail = (String) msg.obj;
				String downUrl = JsonParser.getJsonString("url", detail);
				String detailText = JsonParser.getJsonString("desc", detail);
				createDownLoadDialog(downUrl, detailText);
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Static so any screen can pass its own handler. A reply carrying the response code key is
	 * read by code: codeSuccess posts 0 and any other code posts MSG_ID_UPDATE_FAILURE. Without
	 * that key, the state field decides: 0 or a blank state posts 0, and 1 posts message 1 with
	 * the whole reply. Example: a reply with no code key and state 1 reaches mHandler as what 1,
	 * obj being that reply.
	 */
	public static void doUpdate(final Context context, final Handler handler) {
		String url = ApiUrls.updateUrl;
		ApiClient client = ApiClient.getInstance(context);
		client.request(url, "GET", null,
				new ResponseCallback() {
					@Override
					public void onComplete(String response) {
						if (JsonParser.hasJsonKey(ApiUrls.responseCodeKey,
								response)) {
							int code = JsonParser.getConfigInt(response);
							if (code == ApiUrls.codeSuccess) {
								handler.sendEmptyMessage(0);
							} else {
								handler.sendEmptyMessage(MSG_ID_UPDATE_FAILURE);
							}
						} else {
							String state = JsonParser
									.getJsonString("state", response);
							if (!TextUtil.isBlankText(state)) {
								switch (Integer.parseInt(state)) {
								case 0:// 本地数据是最新的
									handler.sendEmptyMessage(0);
									break;
								case 1:// 服务器端数据是最新的
									handler.obtainMessage(1, response)
											.sendToTarget();
									break;
								}
							} else {
								handler.sendEmptyMessage(0);
							}
						}
					}

					@Override
					public void onError(ApiException error) {
						error.printStackTrace();
						// A transport error is reported as MSG_ID_UPDATE_FAILURE, which shows the
						// network toast and dismisses the progress dialog.
						handler.sendEmptyMessage(MSG_ID_UPDATE_FAILURE);
					}
				});
	}

	/**
	 * Reuses the dialog_photos layout with a new title; its shot, lib and instagram rows act as
	 * share targets for platform 2, the WeChatShare wrapper and platform 8.
	 */
	private void showShareAppDialog() {
		final Dialog dialog = new Dialog(mContext);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_photos, null);

		((TextView) dialogView.findViewById(R.id.dialog_photos_title))
				.setText(getString(R.string.share_the_app_blabla));
		LinearLayout takePhotos = (LinearLayout) dialogView
				.findViewById(R.id.dialog_photos_shot);
		LinearLayout chooseFromLib = (LinearLayout) dialogView
				.findViewById(R.id.dialog_photos_lib);
		LinearLayout takeInstagram = (LinearLayout) dialogView
				.findViewById(R.id.dialog_photos_instagram);
		Button cancel = (Button) dialogView.findViewById(R.id.dialog_photos_cancel);

		Window window = dialog.getWindow();
		// requestFeature has to come before setContentView, or Android throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		// Width comes from share_dialog_width and height wraps the content; setLayout is applied
		// after setContentView.
		window.setLayout(getResources().getDimensionPixelSize(R.dimen.share_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawableResource(R.color.translucent);

		dialog.show();

		// A logged-in user whose primary or bound platforms include 2 shares at once. A logged-in
		// user without it goes to LoginUI with keep_user to bind. A logged-out user goes to
		// LoginUI to log in. Both LoginUI paths return under REQUEST_CODE_LOGIN.
		takePhotos.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read before the login check; contains(2) boxes to Integer to match the
				// ArrayList<Integer> of bound platforms.
				UserInfo mUser = mDatabaseCenter.getUser();
				if (mPreferences.isLoginState()) {
					if (mUser.getPlatform() == 2
							|| mUser.getBindPlatforms().contains(2)) {
						doShare(mUser.getUid(), 2, 2);
					} else {
						Intent intent = new Intent(mContext, LoginUI.class);
						intent.putExtra("platform_type", 2);
						intent.putExtra("show_check_box", false);
						intent.putExtra("keep_user", true);
						startActivityForResult(intent, REQUEST_CODE_LOGIN);
					}
				} else {
					Intent intent = new Intent(mContext, LoginUI.class);
					intent.putExtra("platform_type", 2);
					intent.putExtra("show_check_box", false);
					startActivityForResult(intent, REQUEST_CODE_LOGIN);
				}
				// Each row dismisses the dialog after acting, including when it has launched
				// another activity.
				dialog.dismiss();
			}
		});
		chooseFromLib.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the wrapper reports the app installed, this logs an event and shares a
				// webpage with the launcher icon decoded as the thumbnail; otherwise the wrapper's
				// own dialog is shown.
				if (mWeixinUtil.isWeChatInstalled()) {
					HashMap<String, String> param = new HashMap<String, String>();
					param.put(getString(R.string.tag_share),
							getString(R.string.wechat_friend));
					MobclickAgent.onEvent(mContext, "P19_C01", param);
					Bitmap thumbBmp = BitmapFactory.decodeResource(
							mContext.getResources(), R.drawable.ic_launcher);
					mWeixinUtil.shareWebpage(getString(R.string.share_titles),
							"http://app.example/download", thumbBmp);
				} else {
					mWeixinUtil.showShareDialog();
				}
				dialog.dismiss();
			}
		});
		// This entry shares to platform 8. A logged-in user with platform 8 as primary or bound
		// shares directly; otherwise LoginUI binds it first, or logs in when nobody is.
		takeInstagram.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UserInfo mUser = mDatabaseCenter.getUser();
				if (mPreferences.isLoginState()) {
					if (mUser.getPlatform() != 8
							&& !mUser.getBindPlatforms().contains(8)) {
						Intent intent = new Intent(mContext, LoginUI.class);
						intent.putExtra("platform_type", 8);
						intent.putExtra("show_check_box", false);
						intent.putExtra("keep_user", true);
						startActivityForResult(intent, REQUEST_CODE_LOGIN);
					} else {
						doShare(mUser.getUid(), 8, 2);
					}
				} else {
					Intent intent = new Intent(mContext, LoginUI.class);
					intent.putExtra("platform_type", 8);
					intent.putExtra("show_check_box", false);
					startActivityForResult(intent, REQUEST_CODE_LOGIN);
				}
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Returns the simple class name of the top activity of the first running task. For example,
	 * "com.syrezo.ppg.ui.MainUI" becomes "MainUI". A name without a dot is returned whole, because
	 * lastIndexOf gives -1 and substring starts at 0.
	 */
	public static String getCurrentActivity(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) asks for at most one task, so get(0) is the most recent.
		String name = activityManager.getRunningTasks(1).get(0).topActivity
				.getClassName();
		return name.substring(name.lastIndexOf(".") + 1);
	}

	/**
	 * Compares full class names against at most 30 running services and returns true on the first
	 * match, false if none match or the list is empty. Callers must pass the fully qualified name.
	 */
	public static boolean isServiceRunning(Context context,
			String serviceClassName) {
		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		final List<RunningServiceInfo> services = activityManager
				.getRunningServices(30);
		if (services.size() > 0) {
			for (int i = 0; i < services.size(); i++) {
				if (services.get(i).service.getClassName().equals(
						serviceClassName)) {
					return true;
				}
			}
		}
		return false;
	}

	private void loadUserInfo(UserInfo userInfo) {
		// A blank nickname or description is shown as empty text. A null large avatar url is
		// passed to the loader as an empty string, together with the more_status view.
		mNameText.setText(TextUtil.isBlankText(userInfo.getNickname()) ? ""
				: userInfo.getNickname());
		mDescText.setText(TextUtil.isBlankText(userInfo.getDescription()) ? ""
				: userInfo.getDescription());

		ImageLoader loader = new ImageLoader();
		ImageView status = (ImageView) findViewById(R.id.more_status);
		loader.showAd(
				mContext,
				userInfo.getAvatarLargeCut() == null ? "" : userInfo
						.getAvatarLargeCut(), mAvatarImg, status);
		// Certify type 2 shows the daren badge and 1 shows the businesses badge. Other values show
		// neither, and a badge of an earlier user is hidden.
		mDarenImg.setVisibility(View.GONE);
		mBusinessesImg.setVisibility(View.GONE);
		if (userInfo.getCertifyType() == 2) {
			mDarenImg.setVisibility(View.VISIBLE);
		} else if (userInfo.getCertifyType() == 1) {
			mBusinessesImg.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_LOGIN) {
			// Without result data there is no user to share as, so nothing happens.
			if (data == null)
				return;
			UserInfo user = (UserInfo) data.getSerializableExtra("user_info");
			if (user != null) {
				// The share runs only when the returned uid equals the stored user's uid.
				// Otherwise an error toast is shown and nothing is saved.
				if (user.getUid() == mDatabaseCenter.getUser().getUid()) {
					doShare(user.getUid(), user.getPlatform(), 2);
					// The bound list comes from a fresh getUser, gains the platform only if
					// absent, and is written back with updateUserPlatforms, so the next tap on
					// that row shares directly.
					ArrayList<Integer> list = mDatabaseCenter.getUser()
							.getBindPlatforms();
					if (!list.contains(user.getPlatform()))
						list.add(user.getPlatform());
					mDatabaseCenter.updateUserPlatforms(list, mDatabaseCenter
							.getUser().getUid());
				} else {
					ToastUtil.makeToast(mContext, getString(R.string.exception_occured)).show();
				}
			}
		} else if (requestCode == REQUEST_OPEN_MANAGE_USER) {
			// Only RESULT_CODE_AFTER_LOGIN redraws the profile, from the user_info extra.
			if (resultCode == RESULT_CODE_AFTER_LOGIN) {
				mBtnLogInOrOut.setImageResource(R.drawable.img_topbar_in);
				UserInfo mUser = (UserInfo) data
						.getSerializableExtra("user_info");
				loadUserInfo(mUser);

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so BackHandler alone decides what Back does here.
		BackHandler.handleBack(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in init; the receiver holds this activity, so it is
		// unregistered before destruction.
		unregisterReceiver(mNotifyReceiver);
		super.onDestroy();
	}
}
