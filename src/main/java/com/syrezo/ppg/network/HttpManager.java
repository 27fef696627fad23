/*
 * Sends the app's API calls over Apache HttpClient and returns each response body as a string,
 * alongside a plain byte download and a connectivity check. request builds a GET, POST or DELETE,
 * using buildQueryString for query URLs or a multipart ProgressHttpEntity for uploads, adds
 * headers taken from SyrezoApp static fields, runs it on a client from createHttpClient and
 * decodes the reply with readResponseBody. createHttpClient reads the active network through the
 * context kept by the shared instance to pick a proxy. contentLength is reset by each request and
 * read by UploadProgressAdapter during uploads.
 */
package com.syrezo.ppg.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.syrezo.ppg.SyrezoApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public final class HttpManager {
    /**
     * Total byte length of the multipart body being uploaded, used by UploadProgressAdapter as the
     * 100% mark; request sets it to zero first, so it stays zero for calls that upload no file.
     */
    long contentLength;
    private static HttpManager instance;
    private Context context;

    private HttpManager(final Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call only; the context from that call is the one
     * createHttpClient uses later, and contexts passed afterwards are ignored.
     */
    public static HttpManager getInstance(final Context context) {
        if (instance == null) {
            instance = new HttpManager(context);
        }
        return instance;
    }

    /**
     * Encodes each name and value with URLEncoder and joins the pairs with '&', e.g. [(q, "a b"),
     * (n, "1")] gives q=a+b&n=1. A null or empty list yields an empty string, so a GET URL then
     * ends in a bare '?'.
     */
    private static String buildQueryString(List<NameValuePair> params) {
        if (params == null || params.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int loc = 0; loc < params.size(); loc++) {
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }
            NameValuePair nvp = params.get(loc);
            sb.append(URLEncoder.encode(nvp.getName()) + "=" + URLEncoder.encode(nvp.getValue()));

        }
        return sb.toString();
    }

    /**
     * Buffers the whole entity in memory, 512 bytes per read, and decodes it with the platform
     * default charset. The stream is wrapped in a GZIPInputStream when the first Content-Encoding
     * header contains "gzip" in any letter case; every IO or state failure along the way is
     * rethrown as ApiException.
     */
    private static String readResponseBody(HttpResponse response) throws ApiException {
        final HttpEntity entity = response.getEntity();
        InputStream is;
        try {
            is = entity.getContent();
        } catch (IllegalStateException e) {
            throw new ApiException(e);
        } catch (IOException e) {
            throw new ApiException(e);
        }
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        final Header encoding = response.getFirstHeader("Content-Encoding");
        if (encoding != null && encoding.getValue().toLowerCase().indexOf("gzip") >= 0) {
            try {
                is = new GZIPInputStream(is);
            } catch (IOException e) {
                throw new ApiException(e);
            }
        }
        final byte[] buf = new byte[512];
        while (true) {
            int len;
            try {
                len = is.read(buf);
            } catch (IOException e) {
                throw new ApiException(e);
            }
            if (len == -1) {
                break;
            }
            os.write(buf, 0, len);
        }
        return new String(os.toByteArray());
    }

    /**
     * Builds a new client on each call with HTTP/1.1, UTF-8 content charset, a thread-safe
     * connection manager for http on 80 and https on 443, and 15-second connect and read timeouts.
     * If any step throws, a default client without these settings or a proxy is returned instead.
     */
    private HttpClient createHttpClient() {
        DefaultHttpClient httpClient;
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            int timeoutConnection = 15000;

            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
            int timeoutSocket = 15000;
            HttpConnectionParams.setSoTimeout(params, timeoutSocket);

            httpClient = new DefaultHttpClient(ccm, params);
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // 0: none/other, 1: wifi, 2: mobile net, 3-6: carrier WAP access points
            int netType = 0;
            if (networkInfo != null) {
                final int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    netType = 1;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // The extra info is compared lowercased, so "CMWAP" also maps to 3; any other
                    // non-empty value counts as plain mobile (2), and null or empty gives 0.
                    // Network types other than wifi and mobile stay at 0.
                    String extraInfo = networkInfo.getExtraInfo();
                    if ((extraInfo != null) && (!"".equals(extraInfo))) {
                        extraInfo = extraInfo.toLowerCase();
                        if (extraInfo.equals("cmwap")) {
                            netType = 3;
                        } else if (extraInfo.equals("uniwap")) {
                            netType = 4;
                        } else if (extraInfo.equals("3gwap")) {
                            netType = 6;
                        } else if (extraInfo.equals("ctwap")) {
                            netType = 5;
                        } else {
                            netType = 2;
                        }
                    } else {
                        netType = 0;
                    }
                }
            }

            // WAP access points have to go through the carrier's gateway proxy
            String proxyHost = "";
            switch (netType) {
                case 3:
                case 4:
                case 6:
                    proxyHost = "10.0.0.172";
                    break;
                case 5:
                    proxyHost = "10.0.0.200";
                    break;
            }

            if (!"".equals(proxyHost)) {
                HttpHost proxy = new HttpHost(proxyHost, 80);
                httpClient.getParams().setParameter(
                        ConnRoutePNames.DEFAULT_PROXY, proxy);
            }
        } catch (Exception e) {
            // Also reached when the context or the connectivity service is null, since the
            // resulting NullPointerException is caught here as an Exception.
            httpClient = new DefaultHttpClient();
        }

        return httpClient;
    }

	/**
	 * Builds, stamps and sends one request and returns the body. method is matched
	 * case-sensitively, and any value other than "POST" or "DELETE" is sent as GET. A POST uses
	 * multipart only when files is a non-empty path; otherwise params become a UTF-8 form body, or
	 * no body if params is null. DELETE drops params entirely. Status codes other than 200 and IO
	 * failures are thrown as ApiException.
	 */
	public final String request(final String url, final String method, final List<NameValuePair> params, final String files,
                          final ProgressCallback listner) throws ApiException {
        try {
            contentLength = 0L;
            HttpUriRequest request;
            if (method.equals("GET")) {
                String queryUrl = url + "?" + buildQueryString(params);
                request = new HttpGet(queryUrl);
            } else if (method.equals("POST")) {
	            request = new HttpPost(url);
	            if (!TextUtils.isEmpty(files)) {
		            final ProgressHttpEntity entity = new ProgressHttpEntity(new UploadProgressAdapter(this, listner));
		            entity.addPart("file", new FileBody(new File(files)));
		            if (params != null && params.size() > 0) {
			            for (int i = 0; i < params.size(); i++) {
				            final NameValuePair kv = params.get(i);
				            entity.addPart(kv.getName(), new StringBody(kv.getValue()));
			            }
		            }

		            // Taken only after the file part and every text part are added, so the total
		            // covers the whole body that upload progress is measured against.
		            contentLength = entity.getContentLength();
		            ((HttpPost) request).setEntity(entity);
	            } else {
		            if (params != null) {
			            ((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		            }
	            }
            } else if (method.equals("DELETE")) {
                request = new HttpDelete(url);
            } else {
                final String queryUrl = url + "?" + buildQueryString(params);
                request = new HttpGet(queryUrl);
            }
            request.setHeader("version", SyrezoApp.appVersion);
            request.setHeader("protocol-version", SyrezoApp.protocolVersion);
            request.setHeader("imei", SyrezoApp.deviceId);
            request.setHeader("encoding", SyrezoApp.charset);
	        request.setHeader("language", SyrezoApp.language);
            request.setHeader("platform", SyrezoApp.platform);
            request.setHeader("agent", SyrezoApp.deviceModel);
	        // One time value feeds both the signature and the encrypttime header, so the two
	        // headers always refer to the same moment.
	        final String time = SyrezoApp.currentTimeString();
	        final String code = SyrezoApp.sign(time);
	        request.setHeader("encrypttime", time);
	        request.setHeader("encryptcode", code);
            request.setHeader("lat", SyrezoApp.latitude + "");
            request.setHeader("lon", SyrezoApp.longitude + "");
	        request.setHeader("lid", SyrezoApp.cachedToken);
	        request.setHeader("screensize", SyrezoApp.screenSize);
	        request.setHeader("vendor", SyrezoApp.channelCode);
	        request.setHeader("channel", SyrezoApp.appName);


	        final HttpClient httpClient = createHttpClient();
            HttpResponse response = httpClient.execute(request);
            int status = response.getStatusLine().getStatusCode();
            // Any other code, including other 2xx values, becomes an ApiException holding the
            // status, and the body is left unread.
            if (status != HttpStatus.SC_OK) {
                throw new ApiException(status);
            }
	        return readResponseBody(response);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }

    /**
     * 根据URL下载数据
     *
     * @param uri URL
     * @return 字节数组
     */
	public static byte[] downloadBytes(final String uri) {
		byte[] data = null;
		InputStream is = null;
		HttpURLConnection http = null;
		try {
			URL httpUrl = new URL(uri);
			http = (HttpURLConnection) httpUrl.openConnection();
			http.setDoInput(true);
			http.setRequestMethod("GET");
			http.setConnectTimeout(15 * 1000);
			is = http.getInputStream();
			// getInputStream above already throws for error statuses, which the catch turns into
			// null; this check also rejects success codes other than 200, such as 204.
			final int response = http.getResponseCode();
			if (response == HttpStatus.SC_OK) {
				final ByteArrayOutputStream bos = new ByteArrayOutputStream();
				final byte[] buf = new byte[1024];
				int len;
				while ((len = is.read(buf)) != -1) {
					bos.write(buf, 0, len);
				}
				data = bos.toByteArray();
			}
		} catch (Exception ignored) {
		} finally {
			if (http != null) {
				http.disconnect();
			}

			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {

				}
			}
		}

		return data;
	}

	/**
	 * Returns true only when the connectivity service exists, an active network is present, it
	 * reports connected and its state is CONNECTED; everything else gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
}
