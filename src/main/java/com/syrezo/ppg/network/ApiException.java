/*
 * Checked error passed to ResponseCallback.onError; its code stays -1 unless given to the
 * constructor.
 */
package com.syrezo.ppg.network;

public final class ApiException extends Exception {
    private int code = -1;

    public ApiException() {
    }

    public ApiException(int code) {
        this.code = code;
    }

    public ApiException(Exception e) {
        super(e);
    }

}
