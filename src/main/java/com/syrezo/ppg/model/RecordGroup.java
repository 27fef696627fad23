package com.syrezo.ppg.model;

import java.util.ArrayList;

/**
 * 
 * 类描述：查询记录列表集合
 */
public final class RecordGroup {
	/**
	 * Held by reference; setRecords does not copy.
	 */
	private ArrayList records;
	/**
	 * Boxed, so it is null until set, and unboxing it then throws.
	 */
	private Long total;
	private String title;
	private long timestamp;

	public final Long getTotal() {
		return this.total;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setTotal(Long total) {
		this.total = total;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setRecords(ArrayList records) {
		this.records = records;
	}

	public final String getTitle() {
		return this.title;
	}

	public final ArrayList getRecords() {
		return this.records;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}
}
