/*
 * Converts bytes sent into a whole percentage of the manager's contentLength and passes it to the
 * callback when one is set; 2500 of 10000 bytes reports 25.
 */
package com.syrezo.ppg.network;

final class UploadProgressAdapter implements ProgressListener {
	final HttpManager manager;

	private final ProgressCallback listener;

	UploadProgressAdapter(HttpManager manager, ProgressCallback listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void onProgress(final long progress) {
		if (listener != null) {
			listener.onUploading((int) (((float) progress / manager.contentLength) * 100));
		}
	}
}
