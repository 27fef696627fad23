/*
 * Drives PoolingService's poll cycle on this handler's looper: what 0 restarts polling, and what 1
 * handles a poll result carried as a Boolean.
 */
package com.syrezo.ppg.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class PoolingServiceHandler extends Handler{

	final PoolingService service;
	
	PoolingServiceHandler(PoolingService service){
		this.service = service;
	}
	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// A Long flag from an older round no longer equals mPoolFlag, so its message is
			// dropped.
			long poolFlag = (Long)msg.obj;
			if(this.service.mPoolingList.size() > 0&&poolFlag==this.service.mPoolFlag) // 队列非空且轮询标记未变时继续轮询
				this.service.startPooling();
			break;
			
		case 1:
			Boolean upFlag = (Boolean)msg.obj;
			// Only true results act here; onPoolingResult below runs either way.
			if(upFlag){
				if(!this.service.hasNotify()){
					PoolingService.resumePooling(this.service);
				}else{
					Intent intent = new Intent();
					intent.setAction("com.syrezo.action.ppg.HAS_NOTIFY");
					this.service.sendBroadcast(intent);
				}
			}
			this.service.onPoolingResult();
			break;
		}
	}
	
}
