/*
 * Shows the about screen: the app version, a link that opens the site URL, and a follow button
 * that asks the server to follow the account for platform 2. Following needs a login on that
 * platform. onClick either calls followSyrezo with the saved user or starts LoginUI for a result,
 * and onActivityResult then follows with the returned user. followSyrezo posts through ApiClient,
 * and its callback sends messages to mHandler, which shows toasts or a re-login dialog. Session
 * and event data go to MobclickAgent.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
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
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AboutUI extends Activity implements OnClickListener{
	
	private final String TAG = "FeedbackUI";
	
	Context mContext;
	
	private final int MSG_ID_FOLLOW_SUCCESS = 2001;
	private final int MSG_ID_FOLLOW_FAILED = 2002;
	private final int MSG_ID_FOLLOW_UNBIND = 2003;	
	private Button mBtnFollowFromSina,mBtnFollowFromTencent;//关注按钮
	/**
	 * Same value as MSG_ID_FOLLOW_UNBIND, but one is an activity request code and the other a
	 * handler message id, so they never meet.
	 */
	private final int REQUEST_CODE_LOGIN = 2003;
	//--------------------------------------------------
	private ApiClient mAsyncRequestRunner;
	private UserInfo mUser;
	private AppPreferences mPreferences;
	//--------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		findView();
		// init sets mContext to this, so it must run before the MobclickAgent calls below;
		// findView comes first and reads no field that init sets.
		init();
		MobclickAgent.onError(mContext);
		MobclickAgent.updateOnlineConfig(mContext);
	}
	//--------------------------------------------------------------------------------
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(mContext);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
	}
	
	/**
	 * Asks for a fresh login on the given platform. OK starts LoginUI with keep_user true, and the
	 * user it returns is followed in onActivityResult under REQUEST_CODE_LOGIN. Cancel only closes
	 * the dialog.
	 */
	final void createBindFailedDialog(final int platform) {
		new AlertDialog.Builder(mContext)
		.setTitle(getString(R.string.sina_bind_failed))
		.setMessage(getString(R.string.sina_relogin))
		.setPositiveButton(getString(android.R.string.ok), 
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(mContext, LoginUI.class);
    			intent.putExtra("platform_type", platform);
    			intent.putExtra("keep_user", true);
    			startActivityForResult(intent, REQUEST_CODE_LOGIN);
			}
		})
		.setNegativeButton(getString(android.R.string.cancel), null).show();
	}
	/**
     * 查找view
     */
	private void findView() {
    	findViewById(R.id.about_website_name).setOnClickListener(this);
    	findViewById(R.id.title_back_btn).setOnClickListener(this);
    	mBtnFollowFromSina = (Button)findViewById(R.id.follow_from_sina);
    	mBtnFollowFromTencent = (Button)findViewById(R.id.follow_from_tencent);
    	((TextView)findViewById(R.id.about_version_name)).setText(getString(R.string.about_version,SyrezoApp.appVersion));
		//--------------------------------------------------
    	mBtnFollowFromSina.setOnClickListener(this);
    	mBtnFollowFromTencent.setOnClickListener(this);
	}

	/**
	 * 关注，参数：用户id、登陆帐号类型
	 * @param id
	 * @param platform
	 */
	private void followSyrezo(int id,int platform) {
		// Sends userId and platform as POST fields. The callback never touches views; it hands
		// each outcome to mHandler as a message, with the toast text in obj.
		final String uid = String.valueOf(id);
		String strPlatform = String.valueOf(platform);
		final Map<String, String> map = new HashMap<String, String>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", uid));
		params.add(new BasicNameValuePair("platform", strPlatform));
		mAsyncRequestRunner.request(ApiUrls.attentionUrl, "POST", params, new ResponseCallback() {
			@Override
			public void onComplete(String response) {
				// codeSuccess reports success, codeNotBound asks for a new login, and any other
				// code is checked once more below.
				int code = JsonParser.getConfigInt(response);
				if(code == ApiUrls.codeSuccess){
					map.put(getString(R.string.umeng_type_success), getString(R.string.umeng_about_success));
					MobclickAgent.onEvent(mContext, "P21_C01");
					mHandler.obtainMessage(MSG_ID_FOLLOW_SUCCESS, getString(R.string.follow_syrezo_successed)).sendToTarget();
				}else if(code == ApiUrls.codeNotBound){
					// The server text travels in obj, but the handler ignores it and shows the
					// re-login dialog.
					mHandler.obtainMessage(MSG_ID_FOLLOW_UNBIND,JsonParser.getJsonString(ApiUrls.responseMsgKey, response)).sendToTarget();
				}else{
					// A failure whose message text is exactly -20506 is still reported as success,
					// with a different toast.
					if(JsonParser.getJsonString(ApiUrls.responseMsgKey, response).equals("-20506")){
						map.put(getString(R.string.umeng_type_success), getString(R.string.umeng_about_success));
						MobclickAgent.onEvent(mContext, "P21_C01");
						mHandler.obtainMessage(MSG_ID_FOLLOW_SUCCESS, getString(R.string.follow_syrezo_is_successed)).sendToTarget();
					}else{
						map.put(getString(R.string.umeng_type_success), getString(R.string.umeng_about_failed));
						MobclickAgent.onEvent(mContext, "P21_C01");
						mHandler.obtainMessage(MSG_ID_FOLLOW_FAILED, JsonParser.getJsonString(ApiUrls.responseMsgKey, response)).sendToTarget();
					}
				}
				
			}

			@Override
			public void onError(ApiException e) {
				e.printStackTrace();
				map.put(getString(R.string.umeng_type_success), getString(R.string.umeng_about_failed));
				MobclickAgent.onEvent(mContext, "P21_C01");
				mHandler.obtainMessage(MSG_ID_FOLLOW_FAILED, getString(R.string.follow_syrezo_failed)).sendToTarget();
			}
		});
	}
	//--------------------------------------------------------------------------------
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ID_FOLLOW_SUCCESS:
				ToastUtil.makeToast(mContext, (String)msg.obj).show();
				break;
			case MSG_ID_FOLLOW_FAILED:
				ToastUtil.makeToast(mContext, (String)msg.obj).show();
				break;
			case MSG_ID_FOLLOW_UNBIND:
				// The re-login dialog always targets platform 2, the only platform this screen
				// follows on.
				createBindFailedDialog(2);
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	private void init() {
		mContext = this;
		mAsyncRequestRunner = ApiClient.getInstance(mContext);
		LocalDataStore localDataStore = new LocalDataStore(mContext);
		// mUser is read once here, so a login made later on this screen does not change it;
		// follows after a login use the returned user instead.
		mUser = localDataStore.getUser();
		mPreferences = AppPreferences.getInstance(mContext);
	}
	//--------------------------------------------------------------------------------
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data are ignored, and super runs only when data is present.
		if(data != null){
    		if(requestCode == REQUEST_CODE_LOGIN){
    			// Expects LoginUI to return a UserInfo under user_info; the follow uses this
    			// returned uid, not the uid in mUser.
    			final UserInfo entity = (UserInfo)data.getSerializableExtra("user_info");
    			int platform = 2;
    			followSyrezo(entity.getUid(), platform);
    		}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onClick(View v) {
		// Defaults to 1; only the follow case sets it, to 2, before using it.
		int platform = 1;//登陆平台
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.about_website_name:
			Uri uri = Uri.parse(ApiUrls.siteUrl);
			Intent siteIntent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(siteIntent);
			break;
		case R.id.follow_from_sina://关注-sina
			// Without a network only the no-network toast is shown and no login starts.
			if(HttpManager.isNetworkConnected(mContext)){
				platform = 2;
				// A logged-in user on platform 2 follows at once. One on another platform logs in
				// with keep_user set, and a logged-out user logs in without it; both follow later
				// in onActivityResult.
				if(mPreferences.isLoginState()){
					if(mUser.getPlatform() == platform){
						followSyrezo(mUser.getUid(),platform);
					}else{
						Intent sinaIntent = new Intent(mContext, LoginUI.class);
						sinaIntent.putExtra("platform_type", 2);
						sinaIntent.putExtra("keep_user", true);
						startActivityForResult(sinaIntent, REQUEST_CODE_LOGIN);
					}
				}else{
					Intent sinaIntent = new Intent(mContext, LoginUI.class);
					sinaIntent.putExtra("platform_type", 2);
					startActivityForResult(sinaIntent, REQUEST_CODE_LOGIN);
				}
			}else{
				Resources resources = mContext.getResources();
				ToastUtil.makeToast(mContext, resources.getString(R.string.no_network_tip)).show();
			}
			break;
		default:
			break;
		}
	}
}
