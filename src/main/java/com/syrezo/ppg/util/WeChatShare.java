/*
 * Wraps the WeChat SDK's IWXAPI for sharing web pages. The constructor creates the API with an app
 * id and registers it. shareWebpage builds a webpage message from the URL, a fixed title resource,
 * the description and a thumbnail, then sends it. isWeChatInstalled asks whichever API instance is
 * current. showShareDialog shows a not-installed message whose OK button opens weixinUrl through
 * OpenUrlClickListener, which reads the package-visible context field.
 */
package com.syrezo.ppg.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import com.syrezo.ppg.R;

public final class WeChatShare {
	private IWXAPI api;
	Context context;

	public WeChatShare(Context context) {
		this.context = context;
		this.api = WXAPIFactory.createWXAPI(context,
				"YOUR_WECHAT_APP_ID", false);
		this.api.registerApp("YOUR_WECHAT_APP_ID");
	}

	public final void showShareDialog() {
		new AlertDialog.Builder(this.context)
				.setMessage(this.context.getString(
						R.string.weixin_not_installed_message))
				.setPositiveButton(this.context.getString(R.string.ok),
						new OpenUrlClickListener(this))
				.setNegativeButton(this.context.getString(R.string.cancel),
						null).show();
	}

	public final void shareWebpage(String description, String url,
			Bitmap thumb) {
		// Replaces the API from the constructor with a new instance made by the two-argument
		// factory, which is not registered here. Later isWeChatInstalled calls use this instance.
		this.api = WXAPIFactory.createWXAPI(context,
				"YOUR_WECHAT_APP_ID");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(
				webpage);
		message.title = this.context
				.getString(R.string.weixin_default_title);
		message.description = description;
		message.setThumbImage(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction tag is "webpage" plus the current milliseconds, so requests sent in
		// different milliseconds carry different tags.
		req.transaction = ("webpage" + System.currentTimeMillis());
		req.message = message;
		this.api.sendReq(req);
	}

	public final boolean isWeChatInstalled() {
		return this.api.isWXAppInstalled();
	}
}
