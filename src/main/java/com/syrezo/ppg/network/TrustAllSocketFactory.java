/*
 * Serves sockets for an Apache HTTP scheme from a TLS SSLContext of its own rather than from the
 * parent factory; the parent is still built from the given key store and supplies the hostname
 * verifier. The context is initialised with null managers and randomness, so the installed
 * providers' defaults apply.
 */
package com.syrezo.ppg.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TrustAllSocketFactory extends SSLSocketFactory {
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore)
	    throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
	    UnrecoverableKeyException {
        super(truststore);
        sslContext.init(null, null, null);
    }

    @Override
    public final Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
	    throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket,
		        host, port, autoClose);
        // Checks the host against the peer certificate before handing back the socket; a mismatch
        // throws an IOException.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
