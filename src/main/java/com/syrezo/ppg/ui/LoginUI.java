/*
 * Runs a third-party OAuth login inside a WebView and hands the logged-in user back to the calling
 * screen. On creation, init reads the platform code and options from the launching Intent, shows a
 * progress dialog and starts LoadUrlTask, which fetches the login page address off the UI thread
 * and loads it. The WebViewClient watches every page load: error pages or load failures end the
 * screen, while finishing the user info page arms mUserInfoPageShown and injects script that
 * passes document.title to the local_obj bridge. The bridge forwards that text to loginSuccess,
 * which may store the user and send a share request, then finishes with the user in the result
 * Intent.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * Every exit goes through finish(); only loginSuccess sets RESULT_OK with a "user_info" extra, so
 * every other exit leaves the caller with the default cancelled result.
 */
public class LoginUI extends Activity implements View.OnClickListener {
    private final String TAG = "LoginUI";
    /**
     * JSON key that LoadUrlTask reads from the server reply to get the login page address.
     */
    private final String OAUTH_URL = "oauth_url";
    /**
     * Platform code from the "platform_type" extra, 0 when absent; the code branches on 2, 8 and
     * 16, and any other value gets no analytics events, no share text and no script dialogs.
     */
    int mCurrentPlatform;
    /**
     * Shown at the end of init until the first page finishes or loading fails; each dismissal also
     * sets it to null so later callbacks skip it.
     */
    ProgressDialog mProgressDialog;
    WebView mOAuthWeb;
    Context mContext;
    /**
     * Synchronous client used by LoadUrlTask on its worker thread.
     */
    HttpManager mNetworkRequest;

    private LocalDataStore mDatabaseCenter;
    private AppPreferences mPreferences;

    private LinearLayout mShareAppLayout;
    private CheckBox mShareAppCheck;
    private TextView mShareAppText;
    /**
     * From the "show_check_box" extra, true when absent; only used to hide the share row.
     */
    private boolean isShowCheck;
	/**
	 * From the "keep_user" extra; when true, loginSuccess skips the toast, the local store, the
	 * login preferences and the share request, and only returns the parsed user.
	 */
	private boolean isKeepUser;
    /**
     * Set by onPageFinished on the user info page and cleared on every other page start or finish;
     * volatile because showSource reads and clears it on the bridge thread. It limits each user
     * info page load to at most one login.
     */
    private volatile boolean mUserInfoPageShown;

    /**
     * Answers every script alert, confirm and prompt from the login page. For platform 8 it shows
     * a dialog whose buttons settle the JsResult, so the page script stays blocked until the user
     * taps OK or Cancel.
     */
    final void createDlgChangeUser(String alertMessage, final JsResult result) {
        if (mCurrentPlatform == 8) {
            AlertDialog.Builder builderDlg = new AlertDialog.Builder(mContext);
            builderDlg.setTitle(mContext.getString(R.string.dlg_title_info));
            builderDlg.setMessage(alertMessage);
            builderDlg.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            result.confirm();
                        }
                    });
            builderDlg.setNegativeButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            result.cancel();
                        }
                    });
            // Not cancelable, so the dialog can only close through a button, and each button
            // settles result.
            builderDlg.setCancelable(false); 
            builderDlg.create();
            builderDlg.show();
        } else {
            // No dialog on other platforms: the script's wait is settled as cancelled.
            result.cancel();
        }
    }

    /**
     * Bridge object exposed to page script as "local_obj". The WebView calls showSource on its own
     * background thread, not the UI thread, so it shares state with the page callbacks only
     * through mUserInfoPageShown and hands the login to the UI thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public final void showSource(final String htmlStr) {
            // Checking and clearing the flag as one step lets only one call per user info page
            // through; a repeated call, or one from any other page, returns without doing
            // anything.
            synchronized (this) {
                if (!mUserInfoPageShown) {
                    return;
                }
                mUserInfoPageShown = false;
            }
            // Records a success event for platforms 2, 8 and 16; other codes log nothing but still
            // log in.
            HashMap<String, String> map = new HashMap<String, String>();
            switch (mCurrentPlatform) {
            case 2:
                map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_suc),
                        getString(R.string.umeng_log_item_state_registeration_result_sina));
                MobclickAgent.onEvent(mContext, "P24_C01",
                        map);
                break;
            case 8:
                map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_suc),
                        getString(R.string.umeng_log_item_state_registeration_result_xiaomi));
                MobclickAgent.onEvent(mContext, "P24_C01",
                        map);
                break;
            case 16:
                map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_suc),
                        getString(R.string.umeng_log_item_state_registeration_result_qqzone));
                MobclickAgent.onEvent(mContext, "P24_C01",
                        map);
                break;
            }

            // loginSuccess shows a toast and finishes the screen, so it runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loginSuccess(htmlStr);
                }
            });
        }
    }

    /**
     * Parses the title text with JsonParser for the current platform into a UserInfo. Unless
     * keep_user was set, it saves the user in LocalDataStore, marks the login in AppPreferences
     * with the uid as text, and may send a share request. In both modes it returns the user as the
     * "user_info" extra with RESULT_OK and closes the screen.
     */
    final void loginSuccess(String userInfo) {
        UserInfo info = JsonParser.parseUserInfo(userInfo, mCurrentPlatform);
        if (!isKeepUser) {
            ToastUtil.makeToast(mContext, getString(R.string.toast_login_suc)).show();
            mDatabaseCenter.insertUser(info);

            mPreferences.setLoginState(true);
            mPreferences.setUserUid(String.valueOf(info.getUid()));

			// The share request goes out only outside the China build, never for platform 16, and
			// only if the box is ticked; isShowCheck is not consulted here, so the box's checked
			// state alone decides once the first two checks pass.
			if (!SyrezoApp.isSoldInChina) {
				if (mCurrentPlatform != 16 && mShareAppCheck.isChecked()) {
					doShare(info.getUid(), mCurrentPlatform, 1);
					HashMap<String, String> map = new HashMap<String, String>();
					switch (mCurrentPlatform) {
					case 2:
						map.put(getString(R.string.umeng_log_Evt_AccountLogIn_share_suc),
								getString(R.string.umeng_log_item_state_registeration_result_sina));
						MobclickAgent.onEvent(mContext,
								"P24_C01", map);
						break;
					case 8:
						map.put(getString(R.string.umeng_log_Evt_AccountLogIn_share_suc),
								getString(R.string.umeng_log_item_state_registeration_result_xiaomi));
						MobclickAgent.onEvent(mContext,
								"P24_C01", map);
						break;
					}
				}
			}
        }

        // Reached in keep_user mode too, so the caller gets the parsed user either way.
        Intent data = new Intent();
        data.putExtra("user_info", info);
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    /**
     * Sends userId, platform and type as form pairs by POST to the share endpoint through
     * ApiClient. The callback reads the result code but acts on neither outcome, and errors are
     * only printed, so nothing in the login flow depends on the reply.
     */
    private void doShare(int uid, int platform, int op) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        BasicNameValuePair userIdPair = new BasicNameValuePair("userId",
                String.valueOf(uid));
        BasicNameValuePair platformPair = new BasicNameValuePair("platform",
                String.valueOf(platform));
        BasicNameValuePair operationPair = new BasicNameValuePair("type", String.valueOf(op));
        param.add(userIdPair);
        param.add(platformPair);
        param.add(operationPair);

        ApiClient.getInstance(mContext).request(ApiUrls.sharePpgUrl, HttpPost.METHOD_NAME, param,
                new ResponseCallback() {
                    @Override
                    public void onComplete(String response) {
                        int code = JsonParser.getConfigInt(response);
                        if (code == ApiUrls.codeSuccess) {

                        } else {

                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        exception.printStackTrace();
                    }

                });
    }

    /**
     * findView must run before init, because init hides and labels the share views and configures
     * the WebView that findView looks up; the analytics calls after init use the mContext that
     * init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        findView();
        init();
        MobclickAgent.onError(mContext);
        MobclickAgent.updateOnlineConfig(mContext);
    }

    private void findView() {
        findViewById(R.id.login_back_btn).setOnClickListener(this);
        mOAuthWeb = (WebView) findViewById(R.id.oauth_web);
		// Script must be enabled for the injected showSource call to run, and the bridge is
		// registered under the name that script calls.
		mOAuthWeb.getSettings().setJavaScriptEnabled(true);
		mOAuthWeb.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mShareAppCheck = (CheckBox) findViewById(R.id.share_app_check);
        mShareAppText = (TextView) findViewById(R.id.share_app_text);
        mShareAppLayout = (LinearLayout) findViewById(R.id.share_app_container);
    }

    /**
     * Reads the launch extras, sets up the share row and analytics, attaches the WebView
     * callbacks, then shows the progress dialog and starts loading. mContext is assigned first
     * because everything after it uses it.
     */
    private void init() {
        mContext = this;
        mPreferences = AppPreferences.getInstance(mContext);
        mDatabaseCenter = new LocalDataStore(mContext);
        mCurrentPlatform = getIntent().getIntExtra("platform_type", 0);
        isShowCheck = getIntent().getBooleanExtra("show_check_box", true);
		// The share row is hidden when the caller asks, in the China build, or for platform 16;
		// loginSuccess repeats the China and platform 16 checks on its own.
		if (!isShowCheck || SyrezoApp.isSoldInChina || mCurrentPlatform == 16) {
            mShareAppLayout.setVisibility(View.GONE);
        }
        isKeepUser = getIntent().getBooleanExtra("keep_user", false);
        HashMap<String, String> map = new HashMap<String, String>();
        // Platforms 2, 8 and 16 each log an event and put their own name into the share text; for
        // other codes the text stays as the layout set it.
        switch (mCurrentPlatform) {
        case 2:
            map.put(getString(R.string.umeng_log_Evt_AccountLogIn_temp_openId),
                    getString(R.string.umeng_log_item_state_registeration_result_sina));
            MobclickAgent.onEvent(mContext, "P24_C01",
                    map);
            mShareAppText.setText(getString(R.string.share_personality_comment, getString(R.string.sina_name)));
            break;
        case 8:
            map.put(getString(R.string.umeng_log_Evt_AccountLogIn_temp_openId),
                    getString(R.string.umeng_log_item_state_registeration_result_xiaomi));
            MobclickAgent.onEvent(mContext, "P24_C01",
                    map);
            mShareAppText.setText(getString(R.string.share_personality_comment, getString(R.string.xiaomi_name)));
            break;
        case 16:
            map.put(getString(R.string.umeng_log_Evt_AccountLogIn_temp_openId),
                    getString(R.string.umeng_log_item_state_registeration_result_qqzone));
            MobclickAgent.onEvent(mContext, "P24_C01",
                    map);
            mShareAppText.setText(getString(R.string.share_personality_comment, getString(R.string.qqzone_name)));
            break;
        }

        mNetworkRequest = HttpManager.getInstance(mContext);

        mOAuthWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mOAuthWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                // The user info page carries the login result in its title
                if (url != null && url.startsWith(ApiUrls.userInfoUrl)) {
                    mUserInfoPageShown = true;
                    // The flag set just above is what lets this one bridge call through.
                    view.loadUrl("javascript:window.local_obj.showSource(document.title);");
                } else {
                    mUserInfoPageShown = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mUserInfoPageShown = false;
                super.onPageStarted(view, url, favicon);
                if (url.indexOf(ApiUrls.loginErrorUrl) != -1
                        || url.indexOf(ApiUrls.notFoundUrl) != -1
                        || url.indexOf(ApiUrls.serverErrorUrl) != -1) {

                    HashMap<String, String> map = new HashMap<String, String>();
                    switch (mCurrentPlatform) {
                    case 2:
                        map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_fail),
                                getString(R.string.umeng_log_item_state_registeration_result_sina));
                        MobclickAgent.onEvent(mContext,
                                "P24_C01", map);
                        break;
                    case 8:
                        map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_fail),
                                getString(R.string.umeng_log_item_state_registeration_result_xiaomi));
                        MobclickAgent.onEvent(mContext,
                                "P24_C01", map);
                        break;
                    case 16:
                        map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_fail),
                                getString(R.string.umeng_log_item_state_registeration_result_qqzone));
                        MobclickAgent.onEvent(mContext,
                                "P24_C01", map);
                        break;
                    }

                    ToastUtil.makeToast(mContext, getString(R.string.toast_login_failed)).show();
                    LoginUI.this.finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    ToastUtil.makeToast(mContext, getString(R.string.toast_login_failed)).show();
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }

                HashMap<String, String> map = new HashMap<String, String>();
                switch (mCurrentPlatform) {
                case 2:
                    map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_fail),
                            getString(R.string.umeng_log_item_state_registeration_result_sina));
                    MobclickAgent.onEvent(mContext,
                            "P24_C01", map);
                    break;
                case 8:
                    map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_fail),
                            getString(R.string.umeng_log_item_state_registeration_result_xiaomi));
                    MobclickAgent.onEvent(mContext,
                            "P24_C01", map);
                    break;
                case 16:
                    map.put(getString(R.string.umeng_log_Evt_AccountLogIn_result_fail),
                            getString(R.string.umeng_log_item_state_registeration_result_qqzone));
                    MobclickAgent.onEvent(mContext,
                            "P24_C01", map);
                    break;
                }

                LoginUI.this.finish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
        // All three script dialog kinds go to createDlgChangeUser; returning true tells the
        // WebView the app handles result, so it shows no dialog of its own.
        mOAuthWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                createDlgChangeUser(message, result);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                createDlgChangeUser(message, result);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                    String defaultValue, JsPromptResult result) {
                // JsPromptResult is a JsResult, so a prompt gets the same OK/Cancel dialog with no
                // text field.
                createDlgChangeUser(message, result);
                return true;
            }

        });

        // Stays up through LoadUrlTask and the first page load; outside taps cannot close it, but
        // the back key still can.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.ppg_notice_login_wait));
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        new LoadUrlTask().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.login_back_btn:
            LoginUI.this.finish();
            break;
        }
    }

    /**
     * Fetches the OAuth page address off the UI thread and loads it into the WebView;
     * onPostExecute treats a blank result as a failed login.
     */
    class LoadUrlTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            NameValuePair openPlatform = new BasicNameValuePair("openplatform",
                    String.valueOf(mCurrentPlatform));
            NameValuePair sid = new BasicNameValuePair("sid", SyrezoApp.generateToken());
            param.add(openPlatform);
            param.add(sid);
            String result = "";
            try {
                // request returns the reply body directly, blocking until it arrives, which is why
                // it runs in doInBackground.
                String response = mNetworkRequest.request(ApiUrls.oauthUrl, HttpGet.METHOD_NAME,
                        param, null, null);
                result = JsonParser.getJsonString(OAUTH_URL, response);
            } catch (ApiException e) {
                e.printStackTrace();
                MobclickAgent.onEvent(mContext, "");

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                    LoginUI.this.finish();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!TextUtil.isBlankText(result)) {
                mOAuthWeb.requestFocus();
                mOAuthWeb.loadUrl(result);
            } else {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                ToastUtil.makeToast(mContext, getString(R.string.toast_login_failed)).show();
                LoginUI.this.finish();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Paired with onPause so the analytics library can time this screen's session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
