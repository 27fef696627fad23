package com.syrezo.ppg.model;

import java.io.Serializable;

/**
 * 
 * 类描述：查询记录中信息显示的描述类
 */
public final class RecordItem implements Serializable {
	/**
	 * Serializable so a record can travel as an Intent extra. Any added field must stay
	 * serializable.
	 */
	private String title, description, imagePath, brandName, extra;
	private int level, count;
	private boolean selected;
	private double latitude, longitude;
	private String serial; 

	public final String getExtra() {
		return this.extra;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}
	
	public final void markSelected() {
		this.selected = true;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setCount(int count) {
		this.count = count;
	}
	
	public final void setSerial(String serial) {
		this.serial = serial;
	}
	
	public final String getSerial() {
		return this.serial;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public final String getImagePath() {
		return this.imagePath;
	}

	public final void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getBrandName() {
		return this.brandName;
	}

	/**
	 * Used as the image level of the row's level drawable.
	 */
	public final int getLevel() {
		return this.level;
	}

	public final int getCount() {
		return this.count;
	}

	public final String getTitle() {
		return this.title;
	}
}
