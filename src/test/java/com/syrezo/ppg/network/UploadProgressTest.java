/*
 * Checks upload progress in two layers. ProgressOutputStream reports the running byte count after
 * each write that succeeds. UploadProgressAdapter turns such counts into percentages of
 * HttpManager's contentLength while a ProgressHttpEntity writes a multipart body.
 */
package com.syrezo.ppg.network;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.junit.Test;

/**
 * Plain JVM test: no Android class runs here, and the HttpManager singleton made here lives in
 * this class loader only, apart from the one the Robolectric tests share.
 */
public class UploadProgressTest {

	@Test
	public void streamReportsRunningTotalsOnlyForWritesThatSucceed() throws IOException {
		List<Long> seen = new ArrayList<Long>();
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		ProgressOutputStream out = new ProgressOutputStream(sink, seen::add);
		out.write('a');
		// Writes bytes 1 to 3, "bcd", so the total goes from 1 to 4.
		out.write("xbcdy".getBytes(), 1, 3);
		assertEquals("abcd", sink.toString());
		assertEquals(List.of(1L, 4L), seen);

		OutputStream broken = new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				throw new IOException("gone");
			}
		};
		ProgressOutputStream failing = new ProgressOutputStream(broken, seen::add);
		assertThrows(IOException.class, () -> failing.write(new byte[8], 0, 8));
		// The shared list still holds two entries, because the failed write reported nothing.
		assertEquals(2, seen.size());
	}

	@Test
	public void multipartUploadRunsFromLowPercentTo100OnEachSend() throws IOException {
		File file = File.createTempFile("tag", ".jpg");
		file.deleteOnExit();
		Files.write(file.toPath(), new byte[20000]);
		HttpManager manager = HttpManager.getInstance(null);
		List<Integer> seen = new ArrayList<Integer>();
		ProgressHttpEntity entity = new ProgressHttpEntity(new UploadProgressAdapter(manager, seen::add));
		entity.addPart("file", new FileBody(file));
		entity.addPart("tagId", new StringBody("t1"));
		// as HttpManager.request does before sending
		manager.contentLength = entity.getContentLength();

		ByteArrayOutputStream body = new ByteArrayOutputStream();
		entity.writeTo(body);
		// The content length set before sending equals the bytes written, which lets the last
		// report be exactly 100.
		assertEquals(manager.contentLength, body.size());
		assertTrue(seen.size() > 1);
		assertTrue(seen.get(0) < 10);
		for (int i = 1; i < seen.size(); i++)
			assertTrue(seen.get(i) >= seen.get(i - 1));
		assertEquals(100, (int) seen.get(seen.size() - 1));

		int first = seen.size();
		entity.writeTo(new ByteArrayOutputStream());
		// A second send starts again from a low percentage, so the count restarts with each
		// writeTo.
		assertTrue(seen.get(first) < 10);
		assertEquals(100, (int) seen.get(seen.size() - 1));

		manager.contentLength = 2048;
		seen.clear();
		new UploadProgressAdapter(manager, seen::add).onProgress(512);
		// 512 of 2048 bytes is 25%.
		assertEquals(List.of(25), seen);
		// With a null listener, onProgress must still not throw.
		new UploadProgressAdapter(manager, null).onProgress(512);
	}
}
