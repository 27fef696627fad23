package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.util.ToastUtil;

import java.util.HashMap;

class NotParityUI$MyOnItemClickLinstener
		implements View.OnClickListener {

	final NotParityUI outer;

	NotParityUI$MyOnItemClickLinstener(NotParityUI uploadui) {
		outer = uploadui;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image: // 返回
			outer.finish();
			break;
		case R.id.ppg_parity_bt:
			if (!HttpManager.isNetworkConnected(outer)) {
				ToastUtil.makeToast(outer, outer.getResources().getString(R.string.netconnected))
						.show();
				outer.mParity.setVisibility(View.VISIBLE);
				outer.mRecoText.setVisibility(View.GONE);
				outer.mResultText.setVisibility(View.VISIBLE);
				outer.mResultText.setText(R.string.ppg_reco_fail);
				return;
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(outer.getResources().getString(R.string.ppg_upload_status_init),
					outer.getResources().getString(R.string.ppg_parity_click));
			MobclickAgent.onEvent(outer.mContext, "P07_C01", map);
			outer.isUploadFail = false;
			outer.initTextAnim();
			outer.mHangTag.setStatus(2);
			outer.mDatabase.updateHangTag(outer.mHangTag);
			Intent intent = new Intent();
			intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
			intent.putExtra("mode", 0);
			intent.putExtra("hangTag", outer.mHangTag);
			outer.sendBroadcast(intent);
			outer.mUploadService.uploadHangTag(outer.mHangTag);
			break;
		case R.id.ppg_input_taginfo_bt:// 填写吊牌信息
		case R.id.input_tagno_group:
			 HashMap<String, String> map1 = new HashMap<String, String>();
			 String typeit=outer.getResources().getString(R.string.ppg_search_click);
			 String label="";
			 String page="";
			 if (outer.mHangTag.getStatus() == 7) {
				 label=outer.getResources().getString(R.string.ppg_upload_status_unreco);
				 page="P11_C01";
			 }else if(outer.mHangTag.getStatus() == 6){
				 label=outer.getResources().getString(R.string.ppg_upload_status_unexit);
				 page="P10_C01";
			 }else if(outer.mHangTag.getStatus() == 5){
				 label=outer.getResources().getString(R.string.ppg_upload_status_notbrand);
				 page = "P13_C01";
			 }else{
				 label=outer.getResources().getString(R.string.ppg_upload_status_pooling);
				 page="P09_C01";
			 }
			 map1.put(label, typeit);
			 MobclickAgent.onEvent(outer.mContext, page, map1);
			intent = new Intent();
			intent.putExtra("byTakePic", false);
			intent.putExtra("isAutoClose", true);
			intent.setClass(outer, InfoSearchUI.class);
			outer.startActivity(intent);
			outer.finish();
			break;
		case R.id.add_brand_group:
			HashMap<String, String> map3 = new HashMap<String, String>();
			String type1 = outer.getResources()
					.getString(R.string.ppg_select_brand);
			String pageId = null;
			if (outer.mHangTag.getStatus() == 1) {
				pageId = outer.getResources().getString(
						R.string.ppg_upload_status_init);
				map3.put(pageId, type1);
				MobclickAgent.onEvent(outer.mContext, "P07_C01", map3);
			}else if(outer.mHangTag.getStatus() == 2) {
				pageId = outer.getResources().getString(
						R.string.ppg_upload_status_uploaded);
				map3.put(pageId, type1);
				MobclickAgent.onEvent(outer.mContext, "P08_C01", map3);
			} else {
				pageId = outer.getResources().getString(
						R.string.ppg_upload_status_pooling);
				map3.put(pageId, type1);
				MobclickAgent.onEvent(outer.mContext, "P09_C01", map3);
			}

			Intent intent1 = new Intent();
			intent1.putExtra("brand", outer.mBrand);
			intent1.setClass(outer, BrandUI.class);
			outer.startActivityForResult(intent1, 51);
			break;
		case R.id.ppg_retake_pic_bt:
			HashMap<String, String> map4 = new HashMap<String, String>();
			String label1 = outer.getResources().getString(
					R.string.ppg_retake_click);
			String page1 = "";
			if (outer.mHangTag.getStatus() == 7) {
				page1 = outer.getResources().getString(
						R.string.ppg_upload_status_unreco);
				map4.put(page1, label1);
				MobclickAgent.onEvent(outer.mContext, "P11_C01", map4);
			}else if(outer.mHangTag.getStatus() == 5){
				page1 = outer.getResources().getString(
						R.string.ppg_upload_status_notbrand);
				map4.put(page1, label1);
				MobclickAgent.onEvent(outer.mContext, "P13_C01", map4);
			}else{
				page1 = outer.getResources().getString(
						R.string.ppg_upload_status_unexit);
				map4.put(page1, label1);
				MobclickAgent.onEvent(outer.mContext, "P10_C01", map4);
			}
			Intent intent2 = new Intent();
			intent2.putExtra("byTakePic", false);
			intent2.setClass(outer, MyHangTagUI.class);
			outer.setResult(Activity.RESULT_OK, intent2);
			outer.finish();
			break;
		default:
			break;
		}
	}
}
