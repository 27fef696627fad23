package com.syrezo.ppg.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.util.TextUtil;

// Message codes are the values of the constants declared in NotParityUI.
class NotParityUI$MyHandler extends Handler {

	final NotParityUI outer;
	
	NotParityUI$MyHandler(NotParityUI uploadui) {
		super();
		outer = uploadui;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			if (!outer.isStopScanning) {
				outer.mScanningView.setVisibility(View.VISIBLE);
				outer.mScanningView
						.setBackgroundResource(R.drawable.scan_animition_up);
				outer.mScanningView.setAnimation(outer.animationUP);
				outer.animationUP.start();
			}
			break;

		case -2:
			if (!outer.isStopScanning) {
				outer.mScanningDown.setVisibility(View.VISIBLE);
				outer.mScanningDown
						.setBackgroundResource(R.drawable.scan_animition_down);
				outer.mScanningDown.setAnimation(outer.animationDOWN);
				outer.animationDOWN.start();
			}
			break;

		case 42:
			if (!outer.isStopRecognition) {
				outer.mRecoText.setText(R.string.ppg_reco_text_0);
				outer.mHandler.sendEmptyMessageDelayed(35, 500);
			}
			break;
		case 35:
			if (!outer.isStopRecognition) {
				outer.mRecoText.setText(R.string.ppg_reco_text);
				outer.mHandler.sendEmptyMessageDelayed(36, 500);
			}
			break;
		case 36:
			if (!outer.isStopRecognition) {
				outer.mRecoText.setText(R.string.ppg_reco_text_1);
				outer.mHandler.sendEmptyMessageDelayed(37, 500);
			}
			break;
		case 37:
			if (!outer.isStopRecognition) {
				outer.mRecoText.setText(R.string.ppg_reco_text_2);
				outer.mHandler.sendEmptyMessageDelayed(42, 500);
			}
			break;

		case 41:
			if (!outer.isStopUploading) {
				outer.mRecoText.setText(R.string.ppg_upload_0);
				outer.mHandler.sendEmptyMessageDelayed(38, 500);
			}
			break;
		case 38:
			if (!outer.isStopUploading) {
				outer.mRecoText.setText(R.string.ppg_upload_1);
				outer.mHandler.sendEmptyMessageDelayed(39, 500);
			}

			break;
		case 39:
			if (!outer.isStopUploading) {
				outer.mRecoText.setText(R.string.ppg_upload_2);
				outer.mHandler.sendEmptyMessageDelayed(40, 500);
			}
			break;
		case 40:
			if (!outer.isStopUploading) {
				outer.mRecoText.setText(R.string.ppg_upload_6);
				outer.mHandler.sendEmptyMessageDelayed(41, 500);
			}
			break;

		case 30:

			Intent intent = new Intent();
			intent.putExtra("status", outer.mHangTag.getStatus());
			intent.putExtra("hangTag", outer.mHangTag);
			intent.setClass(outer.mContext, AlreadyParityUI.class);
			outer.startActivity(intent);
			outer.finish();
			break;
		case 31:
		case 32:
			outer.hideReconizeView();
			outer.stopScanAnim();
			outer.mResultText.setText(R.string.ppg_not_brand_info);
			outer.mResultBodyGroup.setVisibility(View.GONE);
			outer.mScanFailGroup.setVisibility(View.VISIBLE);
			if (outer.mHangTag.getStatus() == 7) {
				outer.mScanFailTip.setText(R.string.ppg_unpari_tip_3);
			}  else if(outer.mHangTag.getStatus() == 6){
				outer.mScanFailTip.setText(R.string.ppg_unpari_tip_2);
			}else{
				outer.mScanFailTip.setText(R.string.ppg_unparity_tip);
			}
			String sizeLog = "Phone size=" + SyrezoApp.statsKey + "Image size:" + outer.mImage.getWidth() + "x"
					+ outer.mImage.getHeight();
			break;
		case 33:
			outer.showToast(R.string.ppg_update_fail);
			break;
		case -11:
			if (!outer.isUploadFail) {
				outer.mProgressBar.setVisibility(View.VISIBLE);
				outer.mProgressGroup.setVisibility(View.VISIBLE);
				outer.mProgressBar.setProgress(msg.arg1);
			}

			break;
		case 12:
			outer.isUploadFail = true;
			outer.isStopUploading = true;
			outer.mProgressGroup.setVisibility(View.INVISIBLE);
			outer.showToast(R.string.ppg_upload_fail);
			outer.mParity.setVisibility(View.VISIBLE);
			outer.mRecoText.setVisibility(View.GONE);
			outer.mResultText.setVisibility(View.VISIBLE);
			outer.mResultText.setText(R.string.ppg_reco_fail);
			break;
		case -10:
			MobclickAgent.onEventBegin(outer.mContext, "P09_C01", outer.getResources().getString(R.string.ppg_gpalftz));
			outer.sendPoolBroadcast();
			outer.isUploadFinish = true;
			if (outer.isUpdateBrand && !TextUtil.isBlankText(outer.mBrand)) {
				outer.updateBrand();
			}
			outer.isStopUploading = true;
			outer.mRecoText.setVisibility(View.VISIBLE);
			float temp = outer.mRecoText.getPaint().measureText(
					outer.getString(R.string.ppg_reco_text_2));
			outer.mRecoText.setWidth((int) temp);
			outer.mResultText.setVisibility(View.GONE);
			outer.isStopRecognition = false;
			outer.mHandler.sendEmptyMessage(42);
			outer.mParity.setVisibility(View.GONE);
			outer.mInputNoGroup.setVisibility(View.VISIBLE);
			outer.mProgressGroup.setVisibility(View.GONE);
			outer.mScanningView.setVisibility(View.VISIBLE);
			outer.mResultText.setVisibility(View.GONE);
			outer.mRecoText.setVisibility(View.VISIBLE);
			outer.mHandler.sendEmptyMessage(-1);
			break;

		default:
			break;
		}
	}

}
