/*
 * Process-wide entry point for API calls: request hands each call to a new RequestTask thread and
 * returns at once, without waiting for a response.
 */
package com.syrezo.ppg.network;

import android.content.Context;

import java.util.List;

public final class ApiClient {
    private static ApiClient instance;
    Context context;

    private ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; context arguments on later calls are ignored.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public final void request(String url, String requestMethod, List nameValuePairs, ResponseCallback callback) {
        RequestTask task = new RequestTask(this, url, requestMethod, nameValuePairs, callback);
        task.start();
    }
}
