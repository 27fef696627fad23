/*
 * Holds one item-number search entry and converts it to ContentValues with the item_number and
 * save_time columns; a null item number is stored as a null value.
 */
package com.syrezo.ppg.model;

import android.content.ContentValues;

/**
 * 
 * 类描述：物品查询记录封装类
 */
public final class ItemRecord {
	private String itemNumber;
	private long saveTime;
	
	public final String getItemNumber() {
		return itemNumber;
	}
	
	public final void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}
	
	public final void setSaveTime(long saveTime) {
		this.saveTime = saveTime;
	}

	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("item_number", itemNumber);
		values.put("save_time", saveTime);
		return values;
	}
}
