package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat app's open API (the WeChat app can't be had here): see WXAPIFactory.
 */
public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(SendMessageToWX.Req req);
}
