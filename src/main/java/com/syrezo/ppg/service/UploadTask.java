/*
 * Uploads one ProductRecord's file from a worker thread, trying at most three times, then
 * publishes the result. Success copies the server's hid, picture URL and save time into the record
 * and sets status 3. It then broadcasts REFRESH_HANGTAG and POOLING, stores the record and tells
 * the listener watching this tag. Failure sets status 1, broadcasts, stores, tells the listener
 * and posts a toast. Both paths end in UploadService.finishUpload.
 */
package com.syrezo.ppg.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * @description 上传线程
 */
final class UploadTask implements Runnable {
	
	final UploadService service;
	String response;
	private final ProductRecord hangTag;
	
	UploadTask(UploadService service, ProductRecord hangTag) {
		
		this.service = service;
		this.hangTag = hangTag;
	}

	@Override
	public final void run() {
		boolean isSuccess = false;
		Intent intent = new Intent();
		// Seeding 0 lets readers of mProgressMap see this tag before the first progress callback.
		this.service.mProgressMap.put(hangTag.getHangTagId(), 0);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only a response accepted by isEmptyResponse ends the loop early; other responses and
		// exceptions each use up one of the three tries.
		for (int i=0; i<3; i++){			
			try {
				// params is empty; the request sends the file at getHangtagPath, with a listener
				// feeding mProgressMap.
				this.response = this.service.mRequestRunner.request(ApiUrls.uploadUrl, "POST", params, hangTag.getHangtagPath(), new UploadProgressListener(this.service, hangTag.getHangTagId()));								
	            //解析返回数据
				if(JsonParser.isEmptyResponse(this.response)){//上传成功
					isSuccess = true;
					break;
				}else{//重传
				}
			} catch (Exception e) {
				continue;
			}						
		}	

		if(isSuccess){			
			// response still holds the body of the attempt that passed the check.
			ProductRecord hang = JsonParser.parseTag(this.response);
			hangTag.setHid(hang.getHid());	//服务器返回Hid
			hangTag.setNetPicUrl(hang.getNetPicUrl());	//服务器返回net_pic_url
			hangTag.setSaveTime(hang.getSaveTime());	//服务器返回save_time
			hangTag.setUpdateTime(hang.getSaveTime());	//服务器返回save_time
			hangTag.setStatus(3);	//已上传							
			intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
			intent.putExtra("mode", 0);
			intent.putExtra("hangTag", hangTag);
			this.service.sendBroadcast(intent);
			
			Intent poolingInt = new Intent();
			poolingInt.setAction("com.syrezo.action.ppg.POOLING");
			poolingInt.putExtra("mode", 6);
			poolingInt.putExtra("hangTag", hangTag);
			this.service.sendBroadcast(poolingInt);
			this.service.mLocalDataStore.updateHangTag(hangTag);
			// Only the listener registered for this same tag hears the outcome.
			if (this.service.mUploadListener!=null && this.service.mUploadListener.tagId.equals(hangTag.getHangTagId())){
				this.service.mUploadListener.onUploaded(hangTag.getHid());
			}			
		}else{
			intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");//更新页面  
			hangTag.setStatus(1);//上传失败
			intent.putExtra("mode", 0);
			intent.putExtra("hangTag", hangTag);
			this.service.sendBroadcast(intent);
			this.service.mLocalDataStore.updateHangTag(hangTag);
			if (this.service.mUploadListener!=null && this.service.mUploadListener.tagId.equals(hangTag.getHangTagId())){
				this.service.mUploadListener.onUploadFail(null);
			}
			// The toast goes to the main thread, so this worker goes on to finishUpload.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					ToastUtil.makeToast(service.mContext, service.mContext.getString(R.string.upload_failed)).show();
				}
			});
		}
		// Reached on both paths, after the record is stored and broadcast.
		UploadService.finishUpload(this.service, hangTag);
	}	
}
