/*
 * Receives the cumulative byte total after each write, not per-write increments.
 */
package com.syrezo.ppg.network;

public interface ProgressListener {
    void onProgress(long progress);
}
