/*
 * Runs one API call on its own thread: it gets the HttpManager for the client's context, sends the
 * stored endpoint, method and parameters, then passes either the response string or the
 * ApiException to the callback.
 */
package com.syrezo.ppg.network;

import java.util.List;

final class RequestTask extends Thread {
    final ApiClient client;
    private final String endpoint;
    private final String method;
    private final List params;
    private final String files;
    private final ProgressCallback progressCallback;
    private final ResponseCallback callback;

    /**
     * files and progressCallback are always null from this constructor.
     */
    RequestTask(ApiClient client, String endpoint, String method, List params, ResponseCallback callback) {
        this.client = client;
        this.endpoint = endpoint;
        this.method = method;
        this.params = params;
        this.files = null;
        this.progressCallback = null;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            HttpManager manager = HttpManager.getInstance(client.context);
            // Callbacks run on this worker thread, not on the thread that called
            // ApiClient.request.
            String response = manager.request(endpoint, method, params, files, progressCallback);

            // A null callback makes the call fire-and-forget.
            if (callback != null) {
                callback.onComplete(response);
            }

        } catch (ApiException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
