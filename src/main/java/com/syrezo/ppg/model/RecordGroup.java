/*
 * Groups a raw list of records with a tag id, a save time and a total result count.
 */
package com.syrezo.ppg.model;

import java.util.ArrayList;

/**
 * 
 * 类描述：查询记录列表集合
 */
public final class RecordGroup {
	private ArrayList records;
	/**
	 * saveTime is a boxed Long, so getSaveTime returns null until it is set, and unboxing that
	 * null throws.
	 */
	private Long saveTime;
	private String tagId;
	private long totalResults;

	public final Long getSaveTime() {
		return this.saveTime;
	}

	public final void setTotalResults(long totalResults) {
		this.totalResults = totalResults;
	}

	public final void setSaveTime(Long saveTime) {
		this.saveTime = saveTime;
	}

	public final void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public final void setRecords(ArrayList records) {
		this.records = records;
	}

	public final String getTagId() {
		return this.tagId;
	}

	public final ArrayList getRecords() {
		return this.records;
	}

	public final long getTotalResults() {
		return this.totalResults;
	}
}
