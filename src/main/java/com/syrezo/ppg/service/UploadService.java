/*
 * Tracks each upload by local id in mProgressMap from its start until finishUpload removes it.
 * uploadTags uses the presence of that key to skip tags already in flight.
 */
package com.syrezo.ppg.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.ui.NotParityUI.MyUploadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 上传服务：每个吊牌在自己的线程里由UploadTask上传（3次重试），按本地id(hang_tag_id)
 * 记录进度，进度和结果交给绑定的NotParityUI回调。一个本地id在上传中时uploadTags不再重复上传它；
 * release()在拍照页（应用的首页）退出时停止服务，仍被绑定时服务留到解绑为止。
 */
public class UploadService extends Service {

	/**
	 * 本地id -> 上传进度(0-100)，上传结束时移除
	 */
	Map<String, Integer> mProgressMap = Collections.synchronizedMap(new HashMap<String, Integer>());
	MyUploadCallback mUploadListener;
	HttpManager mRequestRunner;
	LocalDataStore mLocalDataStore;
	Context mContext;
	private UploadServiceBinder mBinder;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		mRequestRunner = HttpManager.getInstance(this);
		mLocalDataStore = new LocalDataStore(this);
		mBinder = new UploadServiceBinder(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	/**
	 * 在新线程里上传一个吊牌
	 */
	public void uploadHangTag(ProductRecord hangTag) {
		// The key is put before the thread starts, so an uploadTags call right after already sees
		// the tag as in flight; this method itself does not check the map.
		mProgressMap.put(hangTag.getHangTagId(), 0);
		new Thread(new UploadTask(this, hangTag)).start();
	}

	/**
	 * 上传列表里还没在上传的吊牌，有一个开始上传就返回true
	 */
	public boolean uploadTags(ArrayList tags) {
		boolean isStart = false;
		for (Object item : tags) {
			ProductRecord hangTag = (ProductRecord) item;
			// With three tags of which one is in flight, two uploads start and true is returned;
			// an empty list returns false.
			if (!mProgressMap.containsKey(hangTag.getHangTagId())) {
				uploadHangTag(hangTag);
				isStart = true;
			}
		}
		return isStart;
	}

	/**
	 * 本地id的当前上传进度，不在上传中时为0
	 */
	public int getUploadProgress(String hangTagId) {
		Integer progress = mProgressMap.get(hangTagId);
		// Also 0 right after an upload starts, so 0 alone cannot tell a fresh upload from none.
		return progress == null ? 0 : progress.intValue();
	}

	public void setUploadCallback(MyUploadCallback callback) {
		mUploadListener = callback;
	}

	public void release() {
		stopSelf();
	}

	static void finishUpload(UploadService service, ProductRecord hangTag) {
		// Removing the key lets uploadTags start this local id again.
		service.mProgressMap.remove(hangTag.getHangTagId());
	}
}
