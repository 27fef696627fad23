package com.syrezo.ppg.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class NotParityUI$PoolingFinishReceiver extends BroadcastReceiver {

	final NotParityUI outer;
	
	public NotParityUI$PoolingFinishReceiver(NotParityUI notParityUI) {
		outer = notParityUI;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (TextUtil.isBlankText(outer.mHangTag.getHid())) {
			return;
		}
		@SuppressWarnings("unchecked")
		ArrayList<ProductRecord> tags = (ArrayList<ProductRecord>) intent
				.getSerializableExtra("hangTags");
		Iterator<ProductRecord> iter = tags.iterator();
		while (iter.hasNext()) {
			ProductRecord hangTag = iter.next();
			if (outer.mHangTag.getHid().equals(hangTag.getHid())) {
				MobclickAgent.onEventEnd(outer.mContext, "P09_C01", outer.getResources().getString(R.string.ppg_gpalftz));
				String path = outer.mHangTag.getHangtagPath();
				outer.mHangTag = hangTag;
				outer.mHangTag.setHangtagPath(path);
				outer.mHangTag.setIsNew(0);
				outer.mDatabase.updateHangTagByHid(outer.mHangTag);
				intent.setAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
				intent.putExtra("mode", 5);
				intent.putExtra("hangTag", outer.mHangTag);
				outer.sendBroadcast(intent);
				AppPreferences.getInstance(outer.mContext).addCount(-1);
				// Message codes: 30 TO_HAVE_RESULT, 31 TO_HAVE_NO_RESULT, 32 TO_SCAN_FAIL
				switch (outer.mHangTag.getStatus()) {
				case 4:
					outer.mHandler.sendEmptyMessage(30);
					break;
				case 5:
					outer.mHandler.sendEmptyMessage(31);
					break;
				case 6:
					outer.mHandler.sendEmptyMessage(32);
					break;
				case 7:
					outer.mHandler.sendEmptyMessage(32);
					break;
				}
				break;
			}
		}

	}

}
