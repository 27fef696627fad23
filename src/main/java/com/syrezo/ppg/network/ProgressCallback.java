package com.syrezo.ppg.network;

/**
 * Receives upload progress as a whole percentage computed by UploadProgressAdapter.
 */
public interface ProgressCallback {
    /**
     * 上传进度
     *
     * @param percentage 进度
     */
    public void onUploading(int percentage);
}
