/*
 * Progress callback for one upload, keyed by tagId. It records each percentage in
 * UploadService.mProgressMap and forwards it to mUploadListener only when that listener watches
 * the same tag.
 */
package com.syrezo.ppg.service;

import com.syrezo.ppg.network.ProgressCallback;

final class UploadProgressListener implements ProgressCallback{
	final UploadService service;
	private String tagId;

	public UploadProgressListener(UploadService service, String tagId){
		this.service = service;
		this.tagId = tagId;
	}
	@Override
	public final void onUploading(int percentage) {
		this.service.mProgressMap.put(this.tagId, percentage);//保存当前进度
		if (this.service.mUploadListener!=null && this.service.mUploadListener.tagId.equals(this.tagId)){
			this.service.mUploadListener.onUploading(percentage);
		}
	}
}
