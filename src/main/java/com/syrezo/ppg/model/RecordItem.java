/*
 * Serializable value object for one record row, which lets it travel as an Intent extra.
 * RecordListAdapter reads its image path, description, price, location, count and level.
 */
package com.syrezo.ppg.model;

import java.io.Serializable;

/**
 * 
 * 类描述：查询记录中信息显示的描述类
 */
public final class RecordItem implements Serializable {
	/**
	 * imagePath also serves as the photo view's tag in RecordListAdapter; a blank path shows the
	 * loading placeholder instead of starting a load.
	 */
	private String detailUrl, description, imagePath, location, extra;
	/**
	 * level is passed to ImageView.setImageLevel to pick the drawable level of the row's level
	 * icon; count is shown as text through String.valueOf.
	 */
	private int level, count;
	private boolean selected;
	private double price, commission;
	private String serial; 

	public final String getExtra() {
		return this.extra;
	}

	public final void setPrice(double price) {
		this.price = price;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}
	
	/**
	 * selected can only change from false to true; nothing here sets it back.
	 */
	public final void markSelected() {
		this.selected = true;
	}

	public final void setCommission(double commission) {
		this.commission = commission;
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

	public final void setLocation(String location) {
		this.location = location;
	}

	public final double getPrice() {
		return this.price;
	}

	public final void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public final String getLocation() {
		return this.location;
	}

	public final int getLevel() {
		return this.level;
	}

	public final int getCount() {
		return this.count;
	}

	public final String getDetailUrl() {
		return this.detailUrl;
	}
}
