/*
 * X509TrustManager whose client and server checks have empty bodies and return without throwing
 * for any chain, with a null accepted-issuers array; it keeps the factory it was built with.
 */
package com.syrezo.ppg.network;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
	final TrustAllSocketFactory factory;

	TrustAllManager(TrustAllSocketFactory factory) {
		this.factory = factory;
	}

	@Override
	public final void checkClientTrusted(final X509Certificate[] chain, final String authType) {
	}

	@Override
	public final void checkServerTrusted(final X509Certificate[] chain, final String authType) {

	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
