package com.umeng.common.net;

/**
 * Stand-in for the Umeng download helper object that com.umeng.common.net.g holds; the analytics
 * service can't be had here, so it does nothing.
 */
final class e {

	e(byte unused) {
	}
}
