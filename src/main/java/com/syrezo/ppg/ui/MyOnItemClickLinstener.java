package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrezo.ppg.R;
import com.syrezo.ppg.model.BrandRecord;
import com.syrezo.ppg.util.TextUtil;

import java.util.ArrayList;

/**
 * Handles BrandUI's cancel, submit and delete buttons through its outer reference. Submit returns
 * the typed text as the "brand" result extra. For non-blank text it also saves the trimmed name to
 * LocalDataStore, unless a stored brand already matches after trimming.
 */
class MyOnItemClickLinstener implements View.OnClickListener {

	final BrandUI outer;
	MyOnItemClickLinstener(BrandUI outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// Stays true when no stored brand matches, which is the case that triggers an insert.
		boolean isExist = true;
		Intent intent = new Intent();
		intent.setClass(outer.mContext, NotParityUI.class);
		switch (v.getId()) {
		case R.id.cancel_btn:
			((Activity)outer.mContext).setResult(Activity.RESULT_CANCELED, intent);
			((Activity)outer.mContext).finish();
			break;
		case R.id.submit_btn:
			String brand = outer.mBrandEdittext.getText().toString();
			// The extra carries the untrimmed text, and RESULT_OK is set even when it is blank.
			intent.putExtra("brand", brand);
			if (!TextUtil.isBlankText(brand)) {
				brand = brand.trim();
				// Both sides are trimmed, so " abc " matches a stored "abc" and nothing is
				// inserted.
				for (BrandRecord b : (ArrayList<BrandRecord>) outer.mBrands) {
					String name = b.getBrand().trim();
					if (name.equals(brand)) {
						isExist = false;
						break;
					}
				}
				if (isExist) {
					BrandRecord brandItem = new BrandRecord();
					brandItem.setBrand(brand);
					brandItem.setSaveTime(System.currentTimeMillis());
					outer.mDatabaseCenter.insertBrand(brandItem);
				}
			}
			((Activity)outer.mContext).setResult(Activity.RESULT_OK, intent);
			((Activity)outer.mContext).finish();
			break;
		case R.id.delete_brand:
			// Clearing the text also fires BrandUI's watcher, which disables submit.
			outer.mBrandEdittext.setText(null);
			outer.mDeleteBrand.setVisibility(View.INVISIBLE);
			break;
		}
	}

}
