package com.syrezo.ppg.ui;

import android.os.Message;

import com.syrezo.ppg.network.ProgressCallback;

public class NotParityUI$MyUploadCallback implements ProgressCallback {
	
	final NotParityUI outer;
	public String tagId;

	public NotParityUI$MyUploadCallback(NotParityUI uploadui, String tagId) {
		outer = uploadui;
		this.tagId = tagId;
	}

	public void onPreUpLoad() {
	}

	@Override
	public void onUploading(int progress) {
		String progressLog = "" + progress;
		Message msg = new Message();
		// UPDATE_PROGRESS
		msg.what = -11;
		msg.arg1 = progress;
		outer.mHandler.sendMessage(msg);
	}

	public void onUploaded(String tagId) {
		outer.mHangTag.setHid(tagId);
		outer.mHangTag.setStatus(3);
		// UPLOAD_FINISH
		outer.mHandler.sendEmptyMessage(-10);
	}

	public void onUploadFail(Exception e) {
		// UPLOAD_FAIL
		outer.mHandler.sendEmptyMessage(12);
	}

}
