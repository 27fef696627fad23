/*
 * Listens for broadcasts and, for HAS_NOTIFY only, shows the new-notification marker on the owning
 * MoreInfoUI.
 */
package com.syrezo.ppg.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * @ClassName: NotifyReceiver
 * @Description: 接收推送过来的消息，有新的广播到来之后把点亮，通知用户。
 * 
 */
class NotifyReceiver extends BroadcastReceiver {

	private String mActionType;
	
	
	/**
	 * The screen whose marker this receiver shows.
	 */
	final MoreInfoUI owner;
	
	NotifyReceiver(MoreInfoUI owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mActionType = intent.getAction();
		if (mActionType.equals("com.syrezo.action.ppg.HAS_NOTIFY")) {
			owner.mHasNewText.setVisibility(View.VISIBLE);
		}
	}
}
