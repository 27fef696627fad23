/*
 * Dialog button handler that opens ApiUrls.weixinUrl in a VIEW intent, started from the
 * WeChatShare's context.
 */
package com.syrezo.ppg.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.syrezo.ppg.network.ApiUrls;

final class OpenUrlClickListener implements DialogInterface.OnClickListener {
	final WeChatShare shareHelper;

	OpenUrlClickListener(WeChatShare shareHelper) {
		this.shareHelper = shareHelper;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(ApiUrls.weixinUrl));
		this.shareHelper.context.startActivity(intent);
	}
}
