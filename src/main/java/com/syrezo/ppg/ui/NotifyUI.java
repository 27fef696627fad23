/*
 * Shows a notification web page in a WebView, with a progress dialog that stays up until the load
 * finishes or fails. After each finished load, the activity injects script that sends a time
 * string from the page back through the InJavaScriptLocalObj bridge, which stores it through
 * AppPreferences. Umeng analytics (MobclickAgent) tracks the session and a timed event across
 * onResume and onPause. onCreate must call findView before init, because init uses the WebView
 * that findView looks up.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.util.TextUtil;

public class NotifyUI extends Activity implements View.OnClickListener {

    Context mContext;

    private WebView mNotifyWebView;

    ProgressDialog mProgressDialog;

    private final String TAG = NotifyUI.class.getSimpleName();

    /**
     * Must run before init, which dereferences mNotifyWebView; the back button is routed to
     * onClick.
     */
    private void findView() {
        findViewById(R.id.back_button).setOnClickListener(this);
        mNotifyWebView = (WebView) findViewById(R.id.webView_notify);
    }

    private void init() {

        // mContext stays null until this runs, so the MobclickAgent calls in onCreate only work
        // because they come after init.
        mContext = this;

        mNotifyWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mNotifyWebView.getSettings().setJavaScriptEnabled(true);
        // The name "local_obj" must match the window.local_obj reference in the script injected by
        // onPageFinished, or showSource is never reached.
        mNotifyWebView.addJavascriptInterface(new InJavaScriptLocalObj(),
                "local_obj");
        mNotifyWebView.requestFocus();
        mNotifyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link loading inside this WebView instead of handing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The null and isShowing check makes dismissal harmless when both onReceivedError
                // and onPageFinished fire for one load, or when later loads finish after the
                // dialog is gone.
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Passes the page's getTime() result back to InJavaScriptLocalObj.showSource
                view.loadUrl("javascript:window.local_obj.showSource(getTime());");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        // The dialog is shown before loadUrl so the loading message covers the first load, and
        // touching outside it does not close it.
        mProgressDialog = new ProgressDialog(mContext);

        mProgressDialog.setMessage(getString(R.string.web_view_loading_wifi));
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        mNotifyWebView.loadUrl(ApiUrls.listNotifyUrl);

    }

    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public final void showSource(String time) {
            if (!TextUtil.isBlankText(time)) {
                AppPreferences.getInstance(mContext)
                        .setLastOpenNotifyTime(Long.parseLong(time));
            } else {
                AppPreferences.getInstance(mContext).setLastOpenNotifyTime(0L);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);

        findView();
        init();
        MobclickAgent.onError(mContext);
        MobclickAgent.updateOnlineConfig(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the same event id that onResume begins, so the event spans the time the screen is
        // in the foreground.
        MobclickAgent.onEventEnd(mContext, "P22_C01");
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEventBegin(mContext, "P22_C01");
        MobclickAgent.onResume(mContext);
    }
}
