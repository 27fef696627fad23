/*
 * Lets the user enter a brand name, either typed, prefilled from the launching intent's "brand"
 * extra, or picked from a list of brands saved earlier in LocalDataStore. onCreate wires the views
 * and fills the history list from queryBrands. It then installs a text watcher that keeps the
 * delete icon and the submit button in step with the field's contents. Cancel, submit and delete
 * clicks all go to one MyOnItemClickLinstener, which reads mBrandEdittext, mBrands and
 * mDatabaseCenter from this activity, saves new brands and finishes with a result.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.model.BrandRecord;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandUI extends Activity implements View.OnFocusChangeListener,
		AdapterView.OnItemClickListener {

	private ViewGroup mBrandGroup;
	private ImageButton mCancelBtn;
	private ImageView mCommitBtn;
	EditText mBrandEdittext;
	private ListView mListview;
	ImageView mDeleteBrand;
	LocalDataStore mDatabaseCenter;
	/**
	 * Holds BrandRecord items loaded in onCreate. The listener's duplicate check reads it, so it must be
	 * filled before submit can be clicked.
	 */
	ArrayList mBrands;
	Context mContext;
	
	private MyOnItemClickLinstener mLinstener;
	private String mBrand;

	/**
	 * Installed only at the end of onCreate, so the prefill setText there does not run this
	 * watcher; onCreate sets the delete icon and submit state itself for that case.
	 */
	private void initTextWatcher() {
		mBrandEdittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every edit, including setText from a history row click or from the
				// delete button. Submit is therefore enabled exactly while the field holds at
				// least one character; a lone space counts, since only emptiness is checked.
				refreshSubmit();
				if (s.toString().length() > 0) {
					mDeleteBrand.setVisibility(View.VISIBLE);
				}else{
					mDeleteBrand.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	/**
	 * 输入的品牌是否为空
	 * 
	 * @return bool
	 */
	private boolean isInfoIsNull() {
		return TextUtils.isEmpty(mBrandEdittext.getText().toString());
	}

	/**
	 * Disables submit for an empty field and enables it otherwise, so the listener's submit branch
	 * is reached only while the field has text.
	 */
	final void refreshSubmit() {
		if (isInfoIsNull()) {
			mCommitBtn.setBackgroundResource(R.drawable.btn_title_right_disable);
			mCommitBtn.setBackgroundResource(R.drawable.confirm_disable);
			mCommitBtn.setEnabled(false);
		} else {
			mCommitBtn.setBackgroundResource(R.drawable.btn_title_right_selector);
			mCommitBtn.setBackgroundResource(R.drawable.confirm);
			mCommitBtn.setEnabled(true);
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand);
		mContext = this;
		
		// Null when the launching intent carries no "brand" extra.
		mBrand = getIntent().getStringExtra("brand");
		
		mDatabaseCenter = new LocalDataStore(this);
		mBrandEdittext = (EditText) findViewById(R.id.brand_edit);
		mCancelBtn = (ImageButton) findViewById(R.id.cancel_btn);
		mCommitBtn = (ImageView) findViewById(R.id.submit_btn);
		mListview = (ListView) findViewById(R.id.listview);
		mBrandGroup = (ViewGroup) findViewById(R.id.brand_edit_group);
		mDeleteBrand = (ImageView) findViewById(R.id.delete_brand);

		mLinstener = new MyOnItemClickLinstener(this);
		mBrandEdittext.setOnFocusChangeListener(this);
		
		if (!TextUtil.isBlankText(mBrand)) {
			mBrandEdittext.setText(mBrand);
			Spannable etext = mBrandEdittext.getText();
			// Puts the cursor after the prefilled text so typing continues the name, and shows the
			// delete icon by hand because the watcher is not yet attached.
			Selection.setSelection(etext, etext.length());
			mDeleteBrand.setVisibility(View.VISIBLE);
		}

		mCancelBtn.setOnClickListener(mLinstener);
		mCommitBtn.setOnClickListener(mLinstener);
		mDeleteBrand.setOnClickListener(mLinstener);

		// Each saved BrandRecord becomes a one-key map so SimpleAdapter can bind its brand text to
		// R.id.brand_title in each row; row order follows what queryBrands returns.
		mBrands = mDatabaseCenter.queryBrands();
		List<Map<String, String>> brands = new ArrayList<Map<String, String>>();
		for (BrandRecord b : (ArrayList<BrandRecord>) mBrands) {
			Map<String, String> brand = new HashMap<String, String>();
			brand.put("brand", b.getBrand());
			brands.add(brand);
		}
		SimpleAdapter brandAdapter = new SimpleAdapter(this, brands,
				R.layout.history_brand_list_item, new String[] { "brand" },
				new int[] { R.id.brand_title });
		mListview.setAdapter(brandAdapter);
		mListview.setOnItemClickListener(this);
		
		// Called before the watcher exists, so the submit button already reflects a prefilled or
		// empty field on first display.
		refreshSubmit();
		initTextWatcher();
		
		MobclickAgent.onError(this);
		MobclickAgent.updateOnlineConfig(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.brand_edit:
			mBrandGroup.setBackgroundResource(R.drawable.edit_text_select);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Relies on each row view from history_brand_list_item being a TextView itself. The copied
		// text then fires the watcher, which enables submit and shows the delete icon.
		TextView tView = (TextView) view;
		mBrandEdittext.setText(tView.getText());
		Spannable etext = mBrandEdittext.getText();
		Selection.setSelection(etext, etext.length());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics agent can track this screen's session.
		MobclickAgent.onPause(mContext);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(mContext);
	}
}
