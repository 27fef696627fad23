/*
 * Keeps a queue of uploaded tags that await recognition and asks the server about them in rounds,
 * with one HTTP request at a time on a worker thread. The queue is filled from the database at
 * creation and then by POOLING broadcasts. startPooling joins the queued server ids, and poll
 * writes each finished result over the latest database row and removes it from the queue. The
 * round's outcome goes to PoolingServiceHandler as message 1, and onPoolingResult schedules the
 * next round as delayed message 0. mPoolingList is shared by the main thread and the worker and is
 * locked on itself while iterated or changed.
 */
package com.syrezo.ppg.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.syrezo.ppg.model.ItemList;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description 轮询服务：对已上传待识别(status 3)的吊牌轮询pollingUrl（参数tagId为逗号分隔的服务器id）。
 * 状态变为结果(4-7)的吊牌存库（is_new=1）、移出队列，并广播POOLING_FINISH(hangTags)、
 * 每个吊牌一个REFRESH_HANGTAG(mode 1)，提示数加上新结果数后广播HANGTAG_HINT。一轮有新结果时问
 * hasNotifyUrl：有新消息广播HAS_NOTIFY，没有则马上再轮询一轮(resumePooling)。队列非空且mPoolFlag
 * 不变时每POOL_INTERVAL毫秒一轮；同一时间只有一个请求。
 * POOLING广播的mode：1 删除(tagIds)，2 服务器列表里的待识别吊牌(tagIds)，4 以发送方的poolFlag
 * 重新开始，5 吊牌页恢复，6 刚上传的吊牌(hangTag)；9(位置)不用处理，存结果前会重新读库里的行。
 * 启动时队列取自数据库中status 3的吊牌。
 */
public class PoolingService extends Service {

	/**
	 * Delay in milliseconds between the end of one round and the next, used by onPoolingResult.
	 */
	private static final long POOL_INTERVAL = 5000;

	/**
	 * Stamp of the current polling run: resumePooling sets it to the current time, mode 4 takes
	 * the sender's value, and onPoolingResult attaches the value it holds to each delayed message
	 * 0.
	 */
	long mPoolFlag;
	ArrayList<ProductRecord> mPoolingList = new ArrayList<ProductRecord>();
	private PoolingServiceHandler mHandler;
	private LocalDataStore mLocalDataStore;
	/**
	 * True from the moment startPooling launches a worker until that worker finishes; volatile
	 * because the calling thread sets it and the worker clears it.
	 */
	private volatile boolean isRequesting;
	/**
	 * Written by the worker and read through hasNotify; a round with no new results stores false.
	 */
	private volatile boolean mHasNotify;

	/**
	 * Runs on the main thread for each POOLING broadcast. Any mode not listed below, including 9
	 * and a missing mode (-1), does nothing.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ProductRecord hangTag = (ProductRecord) intent.getSerializableExtra("hangTag");
			@SuppressWarnings("unchecked")
			ArrayList<String> tagIds = (ArrayList<String>) intent.getSerializableExtra("tagIds");
			switch (intent.getIntExtra("mode", -1)) {
			case 1:// 吊牌已删除
				synchronized (mPoolingList) {
					// Walks backwards so that removing index i never shifts an element not yet
					// checked; every queued entry whose hid is in tagIds is removed.
					for (int i = mPoolingList.size() - 1; i >= 0; i--) {
						if (tagIds.contains(mPoolingList.get(i).getHid())) {
							mPoolingList.remove(i);
						}
					}
				}
				break;
			case 2:// 服务器列表里的待识别吊牌
				for (String hid : tagIds) {
					// Only hids that already have a local row are queued, using the first row
					// found; unknown hids are skipped.
					ArrayList tags = mLocalDataStore.queryHangTags("hid", new String[]{hid});
					if (tags.size() > 0) {
						addTag((ProductRecord) tags.get(0));
					}
				}
				resumePooling(PoolingService.this);
				break;
			case 4:
				// Without a poolFlag extra the current time is used, as resumePooling would do.
				mPoolFlag = intent.getLongExtra("poolFlag", System.currentTimeMillis());
				startPooling();
				break;
			case 5:
				resumePooling(PoolingService.this);
				break;
			case 6:// 刚上传成功
				addTag(hangTag);
				resumePooling(PoolingService.this);
				break;
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		mHandler = new PoolingServiceHandler(this);
		mLocalDataStore = new LocalDataStore(this);
		// The queue is rebuilt from the status 3 rows before the receiver is registered and the
		// first round starts, so waiting tags are polled again when the service is created anew.
		for (Object tag : mLocalDataStore.queryHangTags("status", new String[]{"3"})) {
			addTag((ProductRecord) tag);
		}
		registerReceiver(mReceiver, new IntentFilter("com.syrezo.action.ppg.POOLING"));
		resumePooling(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new PoolingServiceBinder(this);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		// Drops the pending delayed round so that nothing is scheduled after destruction.
		mHandler.removeMessages(0);
		super.onDestroy();
	}

	private void addTag(ProductRecord hangTag) {
		// A null tag, or one with a blank hid, cannot be sent as a tagId and is ignored.
		if (hangTag == null || TextUtil.isBlankText(hangTag.getHid())) {
			return;
		}
		synchronized (mPoolingList) {
			// One entry per hid: adding hid "a" twice keeps the first record and ignores the
			// second.
			for (ProductRecord tag : mPoolingList) {
				if (hangTag.getHid().equals(tag.getHid())) {
					return;
				}
			}
			mPoolingList.add(hangTag);
		}
	}

	/**
	 * 新的轮询标记，马上轮询一轮
	 */
	static void resumePooling(PoolingService service) {
		service.mPoolFlag = System.currentTimeMillis();
		service.startPooling();
	}

	/**
	 * 在新线程里轮询一轮，结果以消息1(本轮是否有新结果)交给handler
	 */
	void startPooling() {
		// Queued hids are joined under the lock, so hids a and b give "a,b"; the worker gets this
		// fixed snapshot.
		final StringBuilder ids = new StringBuilder();
		synchronized (mPoolingList) {
			for (ProductRecord tag : mPoolingList) {
				if (ids.length() > 0) {
					ids.append(",");
				}
				ids.append(tag.getHid());
			}
		}
		// An empty queue, or a request already in flight, ends the call without a round.
		if (ids.length() == 0 || isRequesting) {
			return;
		}
		isRequesting = true;
		new Thread() {
			public void run() {
				boolean upFlag = false;
				try {
					upFlag = poll(ids.toString());
					// Exceptions from either request are swallowed. upFlag stays false if poll
					// threw, and mHasNotify keeps its previous value if either call threw.
					mHasNotify = upFlag && checkNotify();
				} catch (Exception e) {
				}
				// The flag is cleared before message 1 is posted, so a round started while
				// handling that message is not turned away.
				isRequesting = false;
				mHandler.obtainMessage(1, Boolean.valueOf(upFlag)).sendToTarget();
			}
		}.start();
	}

	private boolean poll(String ids) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tagId", ids));
		String response = HttpManager.getInstance(this).request(ApiUrls.pollingUrl, "GET", params, null, null);
		ItemList result = JsonParser.parseTagPoll(response);
		if (result.getItems() == null) {
			return false;
		}
		ArrayList<ProductRecord> finished = new ArrayList<ProductRecord>();
		for (Object item : result.getItems()) {
			ProductRecord polled = (ProductRecord) item;
			// Statuses below 4 are still waiting, and the tag stays queued for the next round.
			if (polled.getStatus() < 4) {
				continue;
			}
			ProductRecord tag = null;
			synchronized (mPoolingList) {
				// The loop breaks right after removing, so the for-each never runs on after the
				// change. A hid no longer queued yields null and is skipped.
				for (ProductRecord pooling : mPoolingList) {
					if (polled.getHid().equals(pooling.getHid())) {
						tag = pooling;
						mPoolingList.remove(pooling);
						break;
					}
				}
			}
			if (tag == null) {
				continue;
			}
			// 库里的行可能已有新的品牌或位置
			ProductRecord stored = mLocalDataStore.findHangTagByTagId(tag.getHangTagId());
			// If the row is gone, the queued record is used instead.
			if (stored != null) {
				tag = stored;
			}
			tag.setHid(polled.getHid());
			tag.setStatus(polled.getStatus());
			tag.setNetPicUrl(polled.getNetPicUrl());
			// Item number and brand replace local values only when the server sends them. Status,
			// picture url, update time and result number are always taken from the reply.
			if (!TextUtil.isBlankText(polled.getItemNumber())) {
				tag.setItemNumber(polled.getItemNumber());
			}
			if (polled.getBrand() != null) {
				tag.setBrand(polled.getBrand());
			}
			tag.setUpdateTime(polled.getUpdateTime());
			tag.setResultNumber(polled.getResultNumber());
			tag.setIsNew(1);
			mLocalDataStore.updateHangTagByHid(tag);
			finished.add(tag);

			Intent refresh = new Intent("com.syrezo.action.ppg.REFRESH_HANGTAG");
			refresh.putExtra("mode", 1);
			refresh.putExtra("hangTag", tag);
			sendBroadcast(refresh);
		}
		// No finished tag means no broadcasts and no count change. With two finished tags, one
		// POOLING_FINISH carries both, the hint count grows by 2 and one HANGTAG_HINT is sent.
		if (finished.isEmpty()) {
			return false;
		}
		Intent intent = new Intent("com.syrezo.action.ppg.POOLING_FINISH");
		intent.putExtra("hangTags", finished);
		sendBroadcast(intent);
		AppPreferences.getInstance(this).addCount(finished.size());
		sendBroadcast(new Intent("com.syrezo.action.ppg.HANGTAG_HINT"));
		return true;
	}

	/**
	 * 上次打开消息页之后有没有新消息
	 */
	private boolean checkNotify() throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("time",
				String.valueOf(AppPreferences.getInstance(this).getLastOpenNotifyTime())));
		String response = HttpManager.getInstance(this).request(ApiUrls.hasNotifyUrl, "GET", params, null, null);
		return !JsonParser.hasJsonKey(ApiUrls.responseCodeKey, response)
				&& JsonParser.getJsonBoolean("notify", response);
	}

	boolean hasNotify() {
		return mHasNotify;
	}

	/**
	 * 一轮结束：队列非空时POOL_INTERVAL后以当前标记再轮询（只留一个待发的消息0）
	 */
	void onPoolingResult() {
		// Removing first leaves at most one pending message 0. With an empty queue nothing is
		// scheduled until a broadcast or resumePooling starts a round again.
		mHandler.removeMessages(0);
		if (mPoolingList.size() > 0) {
			mHandler.sendMessageDelayed(mHandler.obtainMessage(0, Long.valueOf(mPoolFlag)), POOL_INTERVAL);
		}
	}
}
