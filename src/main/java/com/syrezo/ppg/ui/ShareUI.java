/*
 * Lets the user edit a prefilled message about a record and share it to an open platform through
 * the app's server. onCreate runs findView, then init, which reads the platform code, the record
 * and the stored user, sets the title and counter, and attaches a width watcher before prefilling
 * the text. Submit shows a progress dialog and calls share2Platform, whose callback only posts
 * messages to mHandler, where the dialog is dismissed and a toast, finish or rebind dialog
 * follows. When the server reports the account as not bound, the user is sent to LoginUI for a
 * result, and onActivityResult either resends the share or shows the bind-failed dialog.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ShareUI extends Activity implements View.OnClickListener{

	private final String TAG = "ShareUI";
	
	private RecordItem mRecord;
	
	TextView mOverBoundPromptText;
	TextView mWordsNumText;
	Button mBtnSubmit;
	
	private TextView mTitleText;
	
	private EditText mInputEditText;
	
	/**
	 * Message codes sent from the request callback and handled in mHandler.handleMessage.
	 */
	private final int MSG_ID_SHARE_SUCCESS = 1101;
	private final int MSG_ID_SHARE_FAILED = 1102;
	private final int MSG_ID_SHARE_BIND_FAILED = 1103;
	
	/**
	 * Request code for LoginUI; onActivityResult acts only on results that carry it.
	 */
	private final int REQUEST_CODE_LOGIN = 1104;
	
	/**
	 * Platform code from the "platform_type" extra, default 0. Only 2 and 8 get a title and
	 * analytics events; any other value leaves the title unset but still allows sharing.
	 */
	int mOpenPlatform;
	
	Context mContext;
	
	/**
	 * Replaced on each submit and on each rebind retry; the handler dismisses it and sets it to
	 * null.
	 */
	ProgressDialog mProgressDialog;
	
	private UserInfo mUser;
	
	private AppPreferences mPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_page);
		
		findView();
		init();
		
		// mContext is assigned inside init(), so these calls must stay after init() or they
		// receive null.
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
		super.onPause();
		MobclickAgent.onPause(mContext);
	}

	/**
	 * Shown when the login returned an account other than the stored one. Its only button opens
	 * LoginUI again with the same platform and keep_user set.
	 */
	private void createBindFailedDialog(){
		new AlertDialog.Builder(mContext)
		.setTitle(getString(R.string.share_unbind_to_platform))
		.setMessage(getString(R.string.bindphone_visible))
		.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(mContext, LoginUI.class);
				intent.putExtra("platform_type", mOpenPlatform);
				intent.putExtra("keep_user", true);
				startActivityForResult(intent, REQUEST_CODE_LOGIN);
			}
		})
		.show();
	}
	
	/**
	 * Shown when the server answers codeNotBound. The user can retry the platform login or cancel and
	 * stay on the page.
	 */
	final void createUnBindDialog(){
		new AlertDialog.Builder(mContext)
		.setTitle(getString(R.string.unbind_message))
		.setMessage(getString(R.string.share_bind_hint))
		.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(mContext, LoginUI.class);
				intent.putExtra("platform_type", mOpenPlatform);
				intent.putExtra("keep_user", true);
				startActivityForResult(intent, REQUEST_CODE_LOGIN);
			}
		})
		.setNegativeButton(getString(android.R.string.cancel), null)
		.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without a data intent is ignored entirely, including the super call.
		if (data != null) {
			if(requestCode == REQUEST_CODE_LOGIN) {
				UserInfo userInfo = (UserInfo) data.getSerializableExtra("user_info");
				
				// The share is resent only if the returned uid equals the uid of the locally
				// stored user, and then with the returned uid; any other account gets the
				// bind-failed dialog.
				if(new LocalDataStore(mContext).getUser().getUid() == userInfo.getUid()) {
					// Unlike the submit dialog, this one cannot be dismissed by touching outside
					// it.
					mProgressDialog = new ProgressDialog(mContext);
					mProgressDialog.setMessage(getString(R.string.submitting));
					mProgressDialog.setCanceledOnTouchOutside(false);
					mProgressDialog.show();
					
					share2Platform(userInfo.getUid());
					
				} else {
					createBindFailedDialog();
				}
			}
			
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Receives results from the request callback so that dialogs, toasts and finish() run through
	 * this handler rather than inside the callback. Each case dismisses the progress dialog if it
	 * is still showing.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ID_SHARE_SUCCESS:
				ToastUtil.makeToast(mContext, getString(R.string.share_success)).show();
				if(mProgressDialog != null && mProgressDialog.isShowing()){
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				finish();
				break;
			case MSG_ID_SHARE_FAILED:
				// msg.obj is the server's message from the response, or the unbind_message string
				// when the request itself failed.
				ToastUtil.makeToast(mContext, (String) msg.obj).show();
				if(mProgressDialog != null && mProgressDialog.isShowing()){
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				break;
			case MSG_ID_SHARE_BIND_FAILED:
				// A page the user has already left has no window for the dialog.
				if (!isFinishing()) {
					createUnBindDialog();
				}
				if(mProgressDialog != null && mProgressDialog.isShowing()){
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};
	
	/**
	 * Must run before init(), which reads mWordsNumText and mInputEditText and sets text on them.
	 */
	private void findView() {
		mTitleText = (TextView)findViewById(R.id.share_page_title_text);
		findViewById(R.id.share_page_back).setOnClickListener(this);
		mBtnSubmit = (Button)findViewById(R.id.share_page_btn_submit);
		
		mWordsNumText = (TextView)findViewById(R.id.share_page_words_num);
		mInputEditText = (EditText) findViewById(R.id.share_page_edit_text);
		mOverBoundPromptText = (TextView)findViewById(R.id.share_page_overbound_prompt_text);
		
		mBtnSubmit.setOnClickListener(this);
	}
	
	private void init() {
		mContext = this;
		mUser = new LocalDataStore(mContext).getUser();
		mPreferences = AppPreferences.getInstance(mContext);
		mOpenPlatform = getIntent().getIntExtra("platform_type", 0);
		
		mRecord = (RecordItem) getIntent().getSerializableExtra("record");
		
		// Initial counter from the raw text length, before the prefill below replaces it through
		// the watcher.
		mWordsNumText.setText(TextUtil.colorizeBeforeSlash(mContext, getString(R.string.share_words_num, mInputEditText.getText().length()), R.color.green));
		
		// One analytics event and a platform-specific title; a platform code other than 2 or 8
		// skips both.
		HashMap<String, String> map = new HashMap<String, String>();
		switch (mOpenPlatform) {
		case 2:
			map.put(getString(R.string.share_Platform), getString(R.string.umeng_sina));
			MobclickAgent.onEvent(mContext, "P15_C03", map);
			mTitleText.setText(getString(R.string.share_platform, getString(R.string.weibo_sina)));
			break;
		case 8:
			map.put(getString(R.string.share_Platform), getString(R.string.umeng_tecent));
			MobclickAgent.onEvent(mContext, "P15_C03", map);
			mTitleText.setText(getString(R.string.share_platform, getString(R.string.weibo_tencent)));
			break;
		}
		
		
		mInputEditText.addTextChangedListener(new TextWatcher() {
			int mInputNum;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The count is the display width from TextUtil, not the character count, and the
				// limit of 140 is checked against that width.
				mInputNum = TextUtil.getDisplayWidth(s.toString());
				
				// Example: a width of 141 disables submit, shows the counter in red with the
				// overbound prompt and returns early. A width of 0 disables submit but keeps the
				// counter green with no prompt, while 25 enables submit.
				if(mInputNum < 0 || mInputNum > 140){
					mBtnSubmit.setEnabled(false);
					mWordsNumText.setText(TextUtil.colorizeBeforeSlash(mContext, getString(R.string.words_num, mInputNum), R.color.red));
					mOverBoundPromptText.setVisibility(View.VISIBLE);
					
					return ;
				}
				if(mInputNum == 0){
					mBtnSubmit.setEnabled(false);
				} else {
					mBtnSubmit.setEnabled(true);
				}
				mWordsNumText.setText(TextUtil.colorizeBeforeSlash(mContext, getString(R.string.words_num, mInputNum), R.color.green));
				mOverBoundPromptText.setVisibility(View.GONE);
			}
		});
		
		// The prefill is set once the watcher is attached, so it goes through the 140 check and
		// the counter shows its display width.
		mInputEditText.setText(getString(R.string.share_content, mRecord.getDescription(), String.valueOf(mRecord.getPrice())));
		// Places the cursor after the prefilled text.
		mInputEditText.setSelection(mInputEditText.getText().length());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_page_back:
			finish();
			break;
		case R.id.share_page_btn_submit:
			// A new dialog on every tap. Submit is only clickable while the watcher has the width
			// between 1 and 140.
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setMessage(getString(R.string.submitting));
			mProgressDialog.show();
			
			// Uses the uid cached in init(); the rebind path in onActivityResult passes the uid
			// returned by LoginUI instead.
			share2Platform(mUser.getUid());
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Posts the user id, the record serial as "iid", the platform code and the edit box text as it
	 * is at the time of the call.
	 */
	public void share2Platform(int userId){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", String.valueOf(userId)));
		params.add(new BasicNameValuePair("iid", mRecord.getSerial()));
		params.add(new BasicNameValuePair("platform", String.valueOf(mOpenPlatform)));
		params.add(new BasicNameValuePair("content", mInputEditText.getText().toString()));
		
		ApiClient requestManager = ApiClient.getInstance(mContext);
		
		requestManager.request(ApiUrls.shareProductUrl, "POST", params, new ResponseCallback() {
			
			@Override
			public void onComplete(String result) {
				// The response code decides among success, not-bound and any other failure.
				int responseCode = JsonParser.getConfigInt(result);
				
				if(responseCode == ApiUrls.codeSuccess){
					// Success analytics use the share_result key, while the failure paths use
					// share_fail.
					HashMap<String, String> map = new HashMap<String, String>();
					switch (mOpenPlatform) {
					case 2:
						map.put(getString(R.string.share_result), getString(R.string.umeng_sina));
						MobclickAgent.onEvent(mContext, "P15_C03", map);
						break;
					case 8:
						map.put(getString(R.string.share_result), getString(R.string.umeng_tecent));
						MobclickAgent.onEvent(mContext, "P15_C03", map);
						break;
					}
					mHandler.sendEmptyMessage(MSG_ID_SHARE_SUCCESS);
					
				} else {
					// codeNotBound leads to the rebind dialog. Every other non-success code shows the
					// server's message as a toast.
					if(responseCode == ApiUrls.codeNotBound){
						// This path opens the rebind dialog and logs no failure event; the server
						// message goes along as msg.obj.
						mHandler.obtainMessage(MSG_ID_SHARE_BIND_FAILED, JsonParser.getJsonString(ApiUrls.responseMsgKey, result)).sendToTarget();
					} else {
						HashMap<String, String> map = new HashMap<String, String>();
						switch (mOpenPlatform) {
						case 2:
							map.put(getString(R.string.share_fail), getString(R.string.umeng_sina));
							MobclickAgent.onEvent(mContext, "P15_C03", map);
							break;
						case 8:
							map.put(getString(R.string.share_fail), getString(R.string.umeng_tecent));
							MobclickAgent.onEvent(mContext, "P15_C03", map);
							break;
						}
						mHandler.obtainMessage(MSG_ID_SHARE_FAILED, JsonParser.getJsonString(ApiUrls.responseMsgKey, result)).sendToTarget();
					}
				}
			}
			
			@Override
			public void onError(ApiException exception) {
				// A request that fails before any response logs the same failure event as a
				// non-success code.
				HashMap<String, String> map = new HashMap<String, String>();
				switch (mOpenPlatform) {
				case 2:
					map.put(getString(R.string.share_fail), getString(R.string.umeng_sina));
					MobclickAgent.onEvent(mContext, "P15_C03", map);
					break;
				case 8:
					map.put(getString(R.string.share_fail), getString(R.string.umeng_tecent));
					MobclickAgent.onEvent(mContext, "P15_C03", map);
					break;
				}
				
				
				// With no server message available, the unbind_message string is shown as the
				// toast text.
				mHandler.obtainMessage(MSG_ID_SHARE_FAILED, getString(R.string.unbind_message)).sendToTarget();
			}
		});
	}
	

}
