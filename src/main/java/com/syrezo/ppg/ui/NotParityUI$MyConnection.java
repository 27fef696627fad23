package com.syrezo.ppg.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.syrezo.ppg.service.UploadServiceBinder;

class NotParityUI$MyConnection implements ServiceConnection {

	final NotParityUI outer;
	String tagId;

	public NotParityUI$MyConnection(NotParityUI uploadui, String tagId) {
		outer = uploadui;
		this.tagId = tagId;
	}

	@Override
	public void onServiceConnected(ComponentName arg0,
			IBinder service) {
		outer.mUploadService = ((UploadServiceBinder) service).getService();
		outer.mUploadService.setUploadCallback(outer.mCallback);
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {

	}

}
