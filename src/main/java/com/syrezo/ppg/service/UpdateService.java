/*
 * Starts at most one DownloadTask thread at a time, guarded by mDownloading, which resetState
 * clears so that a later start can download again.
 */
package com.syrezo.ppg.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.syrezo.ppg.R;
import com.syrezo.ppg.config.StoragePaths;

/**
 * @description 升级服务：以extra update_url启动，DownloadTask把安装包下载到StoragePaths.downloadDir，
 * 通知栏(notification_download)显示进度，UpdateServiceHandler下载完成后打开安装界面。
 * 下载中再次启动不会开始第二个下载。
 */
public class UpdateService extends Service {

	/**
	 * Set on the main thread in onStartCommand and cleared through resetState; volatile so that a
	 * clear made on another thread is seen by the next start.
	 */
	volatile boolean mDownloading;
	String mSavePath;
	Handler mHandler;
	Notification mNotification;
	NotificationManager mNotificationManager;
	Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		mSavePath = StoragePaths.downloadDir;
		mHandler = new UpdateServiceHandler(this);
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is skipped because the url comes from its extra; a start while a download
		// runs only returns.
		if (!mDownloading && intent != null) {
			mDownloading = true;
			RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_download);
			views.setProgressBar(R.id.updateapp_view, 100, 0, false);
			views.setTextViewText(R.id.updateapp_text, getString(R.string.app_update_format, "0") + "%");
			mNotification = new Notification();
			mNotification.icon = R.drawable.ic_launcher;
			mNotification.tickerText = getString(R.string.app_name);
			mNotification.when = System.currentTimeMillis();
			// The ongoing flag keeps the user from clearing the notification while the download
			// runs. It is posted under id 1000 with the bar at 0 of 100.
			mNotification.flags = Notification.FLAG_ONGOING_EVENT;
			mNotification.contentView = views;
			mNotificationManager.notify(1000, mNotification);
			new Thread(new DownloadTask(this, intent.getStringExtra("update_url"))).start();
		}
		// Not sticky: if the system kills the service it is not restarted with a null intent, so
		// no download resumes by itself.
		return START_NOT_STICKY;
	}

	static void resetState(UpdateService service) {
		service.mDownloading = false;
	}
}
