package com.syrezo.ppg.network;

import java.util.List;

/**
 * One thread per request, started by ApiClient.request.
 */
final class RequestTask extends Thread {
    final ApiClient client;
    private final String endpoint;
    private final String params;
    private final List list;
    private final String extra;
    private final ProgressCallback extraMeta;
    private final ResponseCallback callback;

    /**
     * params receives the request method given to ApiClient.request. extra and extraMeta are
     * always null from this constructor.
     */
    RequestTask(ApiClient client, String endpoint, String params, List list, ResponseCallback callback) {
        this.client = client;
        this.endpoint = endpoint;
        this.params = params;
        this.list = list;
        this.extra = null;
        this.extraMeta = null;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            HttpManager manager = HttpManager.getInstance(client.context);
            String response = manager.request(endpoint, params, list, extra, extraMeta);

            // With a null callback, both the response and any ApiException are dropped.
            if (callback != null) {
                callback.onComplete(response);
            }

        } catch (ApiException e) {
            // Only ApiException is caught here. Both callbacks run on this worker thread, so UI
            // work must be posted to the main thread.
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
