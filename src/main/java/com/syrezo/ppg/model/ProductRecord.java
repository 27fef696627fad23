package com.syrezo.ppg.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.syrezo.ppg.util.TextUtil;

import java.io.Serializable;

/**
 * 
 * 类描述：商品查询历史记录类
 */
public final class ProductRecord implements Serializable,Comparable{
	private long updateTime;
	private String netPicUrl;
	private String itemNumber;
	private String brand;
	private long saveTime;
	private String address;
	private double longitude;
	private double latitude;
	private int status;
	private int isNew;
	private long resultNumber;
	private String hangTagId;
	private String hangtagPath;

	/**
	 * @return the hangtagPath
	 */
	public final String getHangtagPath() {
		return hangtagPath;
	}

	private String commodityPath;
	private String hid;
	private String parityResult;
	private String parityPrice;
	private String input;
	private String returnUrl;
	private int confirmState;
	private int returnState;
	private long returnTime;
	
	public final long getUpdateTime() {
		return updateTime;
	}

	public final void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * @param netPicUrl the netPicUrl to set
	 */
	public final void setNetPicUrl(String netPicUrl) {
		this.netPicUrl = netPicUrl;
	}

	/**
	 * @return the netPicUrl
	 */
	public final String getNetPicUrl() {
		return netPicUrl;
	}

	
	/**
	 * @param hid the hid to set
	 */
	public final void setHid(String hid) {
		this.hid = hid;
	}

	/**
	 * @return the hid
	 */
	public final String getHid() {
		return hid;
	}

	/**
	 * @param hangTagId the hangTagId to set
	 */
	public final void setHangTagId(String hangTagId) {
		this.hangTagId = hangTagId;
	}

	public final void setSaveTime(long saveTime) {
		this.saveTime = saveTime;
	}

	/**
	 * 
	 * function：按照保存时间倒序排序
	 */
	public final int compareTo(Object o) {
		// Casting null is allowed, so the null check below still runs. A non-ProductRecord throws
		// ClassCastException.
		ProductRecord productRecord = (ProductRecord)o;
		if(productRecord == null){
			return 1;
		}
		// Newer first: saveTime 200 against 100 gives -1, so 200 sorts ahead. Equal times give 0.
		if (this.saveTime > productRecord.saveTime) {
			return -1;
		}
		return this.saveTime < productRecord.saveTime ? 1 : 0;
	}

	/**
	 * @return the isNew
	 */
	public final int getIsNew() {
		return isNew;
	}

	/**
	 * @param isNew the isNew to set
	 */
	public final void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	/**
	 * @param address the address to set
	 */
	public final void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the resultNumber
	 */
	public final long getResultNumber() {
		return resultNumber;
	}

	/**
	 * @param resultNumber the resultNumber to set
	 */
	public final void setResultNumber(long resultNumber) {
		this.resultNumber = resultNumber;
	}

	/**
	 * @param itemNumber the itemNumber to set
	 */
	public final void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	/**
	 * @return the hangTagId
	 */
	public final String getHangTagId() {
		return hangTagId;
	}

	/**
	 * @param brand the brand to set
	 */
	public final void setBrand(String brand) {
		this.brand = brand;
	}

	/**
	 * @return the status
	 */
	public final int getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public final void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param longitude the longitude to set
	 */
	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * @param latitude the latitude to set
	 */
	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/**
	 * @param hangtagPath the hangtagPath to set
	 */
	public final void setHangtagPath(String hangtagPath) {
		this.hangtagPath = hangtagPath;
	}

	/**
	 * @return the saveTime
	 */
	public final long getSaveTime() {
		return saveTime;
	}

	/**
	 * @param commodityPath the commodityPath to set
	 */
	public final void setCommodityPath(String commodityPath) {
		this.commodityPath = commodityPath;
	}

	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}

	/**
	 * @return the itemNumber
	 */
	public final String getItemNumber() {
		return itemNumber;
	}

	/**
	 * @return the brand
	 */
	public final String getBrand() {
		return brand;
	}

	/**
	 * @return the longitude
	 */
	public final double getLongitude() {
		return longitude;
	}

	/**
	 * @return the latitude
	 */
	public final double getLatitude() {
		return latitude;
	}

	public final String getParityResult() {
		return parityResult;
	}

	public final void setParityResult(String parityResult) {
		this.parityResult = parityResult;
	}

	public final String getParityPrice() {
		return parityPrice;
	}

	public final void setParityPrice(String parityPrice) {
		this.parityPrice = parityPrice;
	}

	public final String getInput() {
		return input;
	}

	public final void setInput(String input) {
		this.input = input;
	}

	public final String getReturnUrl() {
		return returnUrl;
	}

	public final void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public final int getConfirmState() {
		return confirmState;
	}

	public final void setConfirmState(int confirmState) {
		this.confirmState = confirmState;
	}

	public final int getReturnState() {
		return returnState;
	}

	public final void setReturnState(int returnState) {
		this.returnState = returnState;
	}

	public final long getReturnTime() {
		return returnTime;
	}

	public final void setReturnTime(long returnTime) {
		this.returnTime = returnTime;
	}

	/**
	 * 把对象的属性值打包，好将数据可插入查询的历史记录中
	 * @return
	 */
	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// These four columns are written even when null, storing NULL.
		values.put("hid", hid);
		values.put("net_pic_url", netPicUrl);
		values.put("item_number", itemNumber);
		values.put("brand", brand);
		values.put("save_time", saveTime);
		// Omitted keys let an insert take the column default and leave an update's stored value
		// unchanged.
		if (!TextUtils.isEmpty(address)) {
			values.put("address", address);
		}
		// 0 counts as no location, so a real 0.0 coordinate is also left out.
		if (longitude != 0) {
			values.put("longitude", longitude);
		}
		if (latitude != 0) {
			values.put("latitude", latitude);
		}
		// Written even when zero.
		values.put("status", status);
		values.put("is_new", isNew);
		values.put("result_number", resultNumber);
		if (!TextUtil.isBlankText(hangTagId)) {
			values.put("hang_tag_id", hangTagId);
		}
		if (!TextUtil.isBlankText(hangtagPath)) {
			values.put("hangtag_path", hangtagPath);
		}
		if (!TextUtil.isBlankText(commodityPath)) {
			values.put("commodity_path", commodityPath);
		}
		// 0 means never set. For example, saveTime 1000 with updateTime 0 stores update_time 1000.
		if( updateTime == 0 ){
			values.put("update_time", this.saveTime);
		}else{
			values.put("update_time", updateTime);
		}
		return values;
	}

}
