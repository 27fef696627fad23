/*
 * At most one method runs per request, on that request's worker thread.
 */
package com.syrezo.ppg.network;

public interface ResponseCallback {
    void onComplete(String response);

    void onError(ApiException exception);
}
