package com.syrezo.ppg.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.config.StoragePaths;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.storage.AppPreferences;

/**
 * 帮助: shows the help page that MainUI copied from the asset ppg_help.html to
 * StoragePaths.helpPagePath, or ApiUrls.helpPageUrl while no copy succeeded.
 * Left open, taken here: the stored copy state (AppPreferences.isCopyHelpState) decides, HelpUI
 * copies nothing itself.
 */
public class HelpUI extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_help);
		WebView webView = (WebView) findViewById(R.id.helpWebView);
		if (AppPreferences.getInstance(this).isCopyHelpState()) {
			webView.loadUrl("file://" + StoragePaths.helpPagePath);
		} else {
			webView.loadUrl(ApiUrls.helpPageUrl);
		}
	}
}
