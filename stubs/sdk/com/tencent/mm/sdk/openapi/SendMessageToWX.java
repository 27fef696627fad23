package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's send request: a transaction id and the message. */
public final class SendMessageToWX {

	public static class Req {
		public String transaction;
		public WXMediaMessage message;
	}
}
