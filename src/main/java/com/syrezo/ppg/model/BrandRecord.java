/*
 * Holds one brand search entry and turns it into ContentValues for a database row.
 */
package com.syrezo.ppg.model;

import android.content.ContentValues;

/**
 * 
 * 类描述：品牌查询记录的封装类
 */
public final class BrandRecord {
	private String brand;
	private long saveTime;
	private int type;
	
	public final String getBrand() {
		return brand;
	}
	
	public final void setBrand(String brand) {
		this.brand = brand;
	}
	
	/**
	 * @param type the type to set
	 */
	public final void setType(int type) {
		this.type = type;
	}

	public final void setSaveTime(long saveTime) {
		this.saveTime = saveTime;
	}

	/**
	 * Only the brand and save_time columns are written; the type value is held in the object but
	 * is not among them.
	 */
	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("brand", brand);
		values.put("save_time", saveTime);
		return values;
	}
}
