/*
 * Binder returned to bound clients, giving them the UploadService instance through getService.
 */
package com.syrezo.ppg.service;

import android.os.Binder;

/**
 * @description 上传服务的Binder
 */
public final class UploadServiceBinder extends Binder{
	final UploadService service;
	public UploadServiceBinder(UploadService service){
		this.service = service;
	}
	
	public final UploadService getService() {
		return service;
	}	
}
