/*
 * Shows a recommended-app page in a JavaScript-enabled WebView, with a progress dialog that is
 * dismissed when the page finishes or fails. Script on the page calls the download or startMarket
 * bridge methods with a URL string, and each one hands that URL to the system as an ACTION_VIEW
 * intent so another app can open it. onCreate calls findView before init, because init configures
 * the WebView that findView looks up. The back button finishes the activity.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrezo.ppg.R;
import com.syrezo.ppg.network.ApiUrls;

public class RecommendedAppUI extends Activity implements View.OnClickListener {

    private final String TAG = RecommendedAppUI.class.getSimpleName();

    private Context mContext;

    private WebView mAppListWebView;

    ProgressDialog mProgressDialog;

    /**
     * Must run before init, which dereferences mAppListWebView.
     */
    private void findView() {
        findViewById(R.id.back_button).setOnClickListener(this);
        mAppListWebView = (WebView) findViewById(R.id.webView_recommended_app);
    }

    private void init() {

        // mContext is only used to build the progress dialog below, so it must be set first.
        mContext = this;

        mAppListWebView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches download and startMarket as window.local_obj, so the name must match
        // the page.
        mAppListWebView.addJavascriptInterface(new InJavaScriptLocalObj(),
                "local_obj");
        mAppListWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView; only the bridge
                // methods leave the page.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The guard lets both onPageFinished and onReceivedError run without failing, even
                // after the dialog is already dismissed.
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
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

        // Touching outside the dialog does not close it; only the page callbacks above dismiss it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.web_view_loading_app));
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        mAppListWebView.loadUrl(ApiUrls.marketUrl);
    }

    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public final void download(String downloadUrl) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(downloadUrl));
            // A device with no app for the link leaves the page as it is.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public final void startMarket(String startUrl) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(startUrl));
            // A device with no app for the link leaves the page as it is.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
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
        setContentView(R.layout.activity_recommended_app);

        findView();
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
