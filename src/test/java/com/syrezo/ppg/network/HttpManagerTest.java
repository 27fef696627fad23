/*
 * Drives HttpManager.request and ApiClient against a local VendorServer, which records per URL the
 * parameters received, the method and the hit count. The tests cover form encoding for GET, POST
 * and DELETE, and gzip replies. They also cover a multipart upload with progress, a failing status
 * raised as an ApiException, and the thread that runs ApiClient callbacks.
 */
package com.syrezo.ppg.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.syrezo.ppg.util.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vendorstub.VendorServer;

/**
 * HttpManager and ApiClient against the vendor server stand-in. Robolectric's default network is
 * mobile without extra info, so no carrier proxy is used.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
	// Started before any app class reads ApiUrls.
	private static final VendorServer server = VendorServer.start();

	private HttpManager http;

	@Before
	public void setUp() {
		// Clears the server's records and its switches, such as gzip and failUploads, so one test
		// does not see another's requests.
		server.reset();
		http = HttpManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void getPostFormDeleteAndGzipBodies() throws Exception {
		server.addNotify(5000L, "sale");
		assertEquals("{\"notify\":true}",
				http.request(ApiUrls.hasNotifyUrl, "GET", pairs("time", "4999", "q", "x y&z"), null, null));
		assertEquals("x y&z", server.received.get(ApiUrls.hasNotifyUrl).get("q"));

		assertEquals("{\"responseCode\":0,\"responseMsg\":\"thanks\"}",
				http.request(ApiUrls.adviceUrl, "POST", pairs("content", "价格 & more"), null, null));
		assertEquals("价格 & more", server.received.get(ApiUrls.adviceUrl).get("content"));

		http.request(ApiUrls.refreshUrl, "DELETE", pairs("tagId", "t1"), null, null);
		assertEquals("DELETE", server.methods.get(ApiUrls.refreshUrl));
		// The DELETE arrives with no parameters recorded, even though one pair was passed.
		assertTrue(server.received.get(ApiUrls.refreshUrl).isEmpty());

		server.gzip = true;
		// A notification at exactly the asked time counts as not new. The server's gzip body must
		// come back decompressed.
		assertEquals("{\"notify\":false}",
				http.request(ApiUrls.hasNotifyUrl, "GET", pairs("time", "5000"), null, null));
	}

	@Test
	public void multipartUploadReaches100AndErrorStatusIsThrown() throws Exception {
		File pic = File.createTempFile("tag", ".jpg");
		byte[] bytes = new byte[40000];
		// A fixed seed gives the same 40000 bytes on every run; they are compared byte for byte
		// after the upload.
		new Random(1).nextBytes(bytes);
		Files.write(pic.toPath(), bytes);
		List<Integer> progress = new ArrayList<>();

		String reply = http.request(ApiUrls.uploadUrl, "POST", pairs("brand", "Contoso"), pic.getPath(), progress::add);
		assertEquals(100, (int) progress.get(progress.size() - 1));
		// The reply is parsed as a tag, and its hid is the key under which the server kept the
		// uploaded picture.
		assertArrayEquals(bytes, server.tags.get(JsonParser.parseTag(reply).getHid()).pic);
		assertEquals("Contoso", server.received.get(ApiUrls.uploadUrl).get("brand"));

		server.failUploads = true;
		ApiException e = assertThrows(ApiException.class,
				() -> http.request(ApiUrls.uploadUrl, "POST", null, pic.getPath(), null));
		// The status is read from ApiException's private code field by reflection.
		Field code = ApiException.class.getDeclaredField("code");
		code.setAccessible(true);
		assertEquals(500, code.getInt(e));
	}

	@Test
	public void apiClientCallsBackOffTheMainThread() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		AtomicReference<Thread> thread = new AtomicReference<>();
		AtomicReference<String> body = new AtomicReference<>();
		ApiClient.getInstance(RuntimeEnvironment.getApplication()).request(ApiUrls.hasNotifyUrl, "GET", null,
				new ResponseCallback() {
					@Override
					public void onComplete(String response) {
						body.set(response);
						thread.set(Thread.currentThread());
						done.countDown();
					}

					@Override
					public void onError(ApiException exception) {
						done.countDown();
					}
				});
		// Both callbacks release the latch, so an error ends the wait early and then fails on the
		// body check.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals("{\"notify\":false}", body.get());
		// The main looper is never idled in this test, and the callback's thread is checked to
		// differ from it.
		assertNotSame(Looper.getMainLooper().getThread(), thread.get());
	}

	private static List<NameValuePair> pairs(String... kv) {
		List<NameValuePair> list = new ArrayList<>();
		for (int i = 0; i < kv.length; i += 2) {
			// Arguments alternate key and value; an odd count makes kv[i + 1] throw
			// ArrayIndexOutOfBoundsException.
			list.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		}
		return list;
	}
}
