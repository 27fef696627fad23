package com.syrezo.ppg.ui;

import com.syrezo.ppg.model.ProductRecord;

import java.util.Comparator;

/**
 * Orders newer update times first.
 */
class UpdateTimeComparator implements Comparator<ProductRecord> {

	@Override
	public int compare(ProductRecord lhs, ProductRecord rhs) {
		int result = 0;
		// null as smaller
		if (lhs == null){
			if (rhs != null){
				result = -1;
			}
		} else if (rhs != null){
			// For example, lhs 200 and rhs 100 gives -1, so lhs sorts first.
			result = Long.compare(rhs.getUpdateTime(), lhs.getUpdateTime());
		}
		return result;
	}

}
