/*
 * Turns DownloadTask's messages into notification, toast and lifecycle steps for UpdateService.
 * 9901 redraws the progress notification with id 1000, and 9902 and 9904 show a toast and stop the
 * service. 9903 resets state, opens the saved APK with an ACTION_VIEW intent, then stops the
 * service.
 */
package com.syrezo.ppg.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.syrezo.ppg.R;
import com.syrezo.ppg.util.ToastUtil;

import java.io.File;

final class UpdateServiceHandler extends Handler{
	
	final UpdateService service;
	
	UpdateServiceHandler(UpdateService service){
		this.service = service;
	}
	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 9901://更新进度
			// Drops queued progress messages so that only the current one is drawn when several
			// arrive close together.
			removeMessages(9901);
			// msg.obj must be an Integer percent on a bar whose maximum is 100.
			this.service.mNotification.contentView.setProgressBar(R.id.updateapp_view, 100, ((Integer)msg.obj).intValue(),
					false);
			this.service.mNotification.contentView.setTextViewText(R.id.updateapp_text, this.service.getString(R.string.app_update_format, String.valueOf(msg.obj))+"%");
			this.service.mNotificationManager.notify(1000, this.service.mNotification);
			break;
		case 9902://更新失败
			ToastUtil.makeToast(this.service.mContext, this.service.getString(R.string.app_update_fail)).show();
			this.service.mNotificationManager.cancel(1000);
			this.service.stopSelf();
			break;
		case 9903://更新完成
			String path = (String)msg.obj;
			UpdateService.resetState(this.service);
			ToastUtil.makeToast(this.service.mContext, this.service.getString(R.string.app_update_success)).show();
			this.service.mNotificationManager.cancel(1000);
			Context context = this.service.mContext;
			// This name must match the one DownloadTask writes, or the intent points at no file.
			File f = new File(path, "ExampleApp_Android.apk");
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);

			String type = "";

			/* 取得扩展名 */
			String end = f.getName()
			.substring(f.getName().lastIndexOf(".") + 1, f.getName().length())
			.toLowerCase();

			/* 依扩展名的类型决定MimeType */
			if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
			|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
				type = "audio";
			} else if (end.equals("3gp") || end.equals("mp4")) {
				type = "video";
			} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
			|| end.equals("jpeg") || end.equals("bmp")) {
				type = "image";
			} else if (end.equals("apk")) {
				// The saved name ends in .apk, so this branch is the one taken for downloads and
				// its type is used unchanged.
				type = "application/vnd.android.package-archive";
			} else {
				type = "*";
			}

			/* 设定intent的file与MimeType */
			if(end.equals("apk")) {
			} else {
				type += "/*";
			}
			intent.setDataAndType(Uri.fromFile(f), type);
			context.startActivity(intent);
			this.service.stopSelf();
			break;
		case 9904://不需要更新
			ToastUtil.makeToast(this.service.mContext, this.service.getString(R.string.app_update_not_need)).show();
			this.service.stopSelf();
			break;
		default:
			break;		
		}
		super.handleMessage(msg);
	}
}
