package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's factory. The WeChat app can't be had here, so the api answers
 * "not installed" unless a test sets {@link #wxAppInstalled}; it keeps the last request sent in
 * {@link #lastRequest}.
 */
public final class WXAPIFactory {
	public static boolean wxAppInstalled = false;
	public static SendMessageToWX.Req lastRequest;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return wxAppInstalled;
			}

			@Override
			public boolean isWXAppInstalled() {
				return wxAppInstalled;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				if (!wxAppInstalled) {
					return false;
				}
				lastRequest = req;
				return true;
			}
		};
	}
}
