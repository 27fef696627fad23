/*
 * Binder handed to clients of PoolingService, holding the service in a package-visible field.
 */
package com.syrezo.ppg.service;

import android.os.Binder;

public final class PoolingServiceBinder extends Binder{

	final PoolingService service;
	
	public PoolingServiceBinder(PoolingService service){
		this.service = service;
	}
}
