/*
 * A TabHost that keeps its construction context. setCurrentTab only forwards to TabHost, so tab
 * switching behaves exactly as in the base class.
 */
package com.syrezo.ppg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class CustomTabHost extends TabHost {
	private Context mContext;

	public CustomTabHost(Context context) {
		super(context);
		this.mContext = context;
	}
	public CustomTabHost(Context context, AttributeSet set) {
		super(context, set);
		this.mContext = context;
	}


	@Override
	public void setCurrentTab(int index) {
		super.setCurrentTab(index);
	}

}
