/*
 * Broadcast receiver that FavoritesUI registers for logout and add-favorite actions; on logout it
 * empties the shared static FavoritesUI.mFavoListData, and the add-favorite action changes
 * nothing.
 */
package com.syrezo.ppg.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FavoReceiver extends BroadcastReceiver {

	private String mActionType;
	final FavoritesUI outer;
	
	FavoReceiver(FavoritesUI outer) {
		this.outer = outer;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mActionType = intent.getAction();
		if (mActionType.equals("com.syrezo.action.ppg.LOGOUT")) {
			// 清空收藏列表
			FavoritesUI.mFavoListData.clear();
		} else if (mActionType.equals("com.syrezo.action.ppg.ADD_FAVORITE")){
			// 添加收藏的广播不做处理
		}
	}
}
