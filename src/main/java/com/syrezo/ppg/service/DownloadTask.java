/*
 * Downloads the file at url into the service's save directory as ExampleApp_Android.apk and
 * reports to the service's handler: 9901 with a percent, 9903 with the directory path once done,
 * and 9902 after any exception. The whole download repeats, with a one-second pause, for as long
 * as the service's mDownloading flag reads true. A failure calls UpdateService.resetState before
 * posting 9902.
 */
package com.syrezo.ppg.service;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @description 下载任务
 */
final class DownloadTask implements Runnable{
	
	/**
	 * 应用URL
	 */
	private final String url;
	final UpdateService service;
	
	DownloadTask(UpdateService service, String url){
		
		this.service = service;
		this.url = url;
	}
	
	@Override
	public final void run() {
		while(this.service.mDownloading) {
			try {
			String strUrl = this.url;
			String path = this.service.mSavePath;
			Handler handler = this.service.mHandler;
			File dir = new File(path);
			if(!dir.exists()){
				dir.mkdirs();
			}
			URL url = new URL(strUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			// getContentLength gives -1 when the server sends no length, so the progress and
			// completion checks below branch on total.
			int total = conn.getContentLength();
			InputStream is = conn.getInputStream();
			File file = new File(path, "ExampleApp_Android.apk");
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int length;
			int loadedLength = 0;
			while((length = bis.read(buffer)) != -1) {  
				fos.write(buffer, 0, length);
				loadedLength += length;
				// For example, 51200 of 102400 bytes gives round(0.5 * 100) = 50. With total -1
				// the value is negative and goes unused.
				int prorgress = Math.round((float) loadedLength / total * 100);
				// Without a content length (-1) there is no progress to show.
				if (total > 0 && prorgress%10 == 0) {
					// Several chunks can round to the same multiple of ten, so repeats are sent;
					// UpdateServiceHandler drops the queued ones.
					Message msg = handler.obtainMessage(9901);
					msg.obj = prorgress;
					msg.sendToTarget();
				}
				if(loadedLength == total) {
					Message msg = handler.obtainMessage(9903);
					msg.obj = path;
					msg.sendToTarget();
				}
			}
			fos.close();
			bis.close();
			is.close();
			// Without a content length the download is complete once the stream ends.
			if (total <= 0) {
				Message msg = handler.obtainMessage(9903);
				msg.obj = path;
				msg.sendToTarget();
			}
			
			Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
				UpdateService.resetState(this.service);
				this.service.mHandler.sendEmptyMessage(9902);
			}
		}
	}
}
