/*
 * Mutable pair of a raw item list and a long timestamp; the list is stored and returned by
 * reference, with no copy.
 */
package com.syrezo.ppg.model;

import java.util.ArrayList;

/**
 * 
 * 类描述：商品记录存储类
 */
public final class ItemList {
	private ArrayList items;
	private long timestamp;
	
	public final ArrayList getItems() {
		return items;
	}
	
	public final void setItems(ArrayList items) {
		this.items = items;
	}
	
	public final long getTimestamp() {
		return timestamp;
	}
	
	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
