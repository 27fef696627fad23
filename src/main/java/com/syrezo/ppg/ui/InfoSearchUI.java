/*
 * Finds or builds a tag from the typed item number and the chosen brand, sends it to the search
 * endpoint, and, once it is accepted, stores it and hands it to PoolingService. search sets
 * mHangTag and isNewTag before the request. The handler reads both on the main thread when the
 * reply arrives to choose between insert and update. The item-number history is read once in
 * onCreate into mHistory and into a separate string list for the ListView.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.model.ItemRecord;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 填写吊牌信息: item number (history from the item_num table) and brand (from BrandUI) for a tag.
 * Search stores a new item number in the history, finds the tag by both (or makes one) and sends
 * it to ApiUrls.searchUrl; once the server took it, the tag is stored with the server's tagId and
 * status 3 (uploaded), broadcast (REFRESH_HANGTAG mode 2 new / 0 known, POOLING mode 6, as
 * UploadTask does) and the screen returns "openHangTag".
 * Left open, taken here: the fields sent are "name" and "brand", plus "tagId" for a tag the server
 * knows; the reply is read as parseTag reads an upload reply; "isAutoClose" and "byTakePic" are not
 * read (both callers get the same close after sending; NotParityUI reads no result).
 */
public class InfoSearchUI extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Request code for BrandUI; onActivityResult reads the brand only for this code with
	 * RESULT_OK.
	 */
	private static final int TO_BRAND_PAGE = 51;
	private static final int MSG_SENT = 1;
	private static final int MSG_FAILED = 2;

	EditText mNumberEdit;
	TextView mBrandText;
	LocalDataStore mDatabase;
	private ArrayList mHistory;
	ProductRecord mHangTag;
	/**
	 * True when findHangTag found no stored tag; it chooses insert over update and mode 2 over 0
	 * in the REFRESH broadcast.
	 */
	boolean isNewTag;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SENT) {
				// The reply gives the server id and its save time, stored as the update time.
				// Status 3 is the waiting status that PoolingService polls.
				ProductRecord reply = JsonParser.parseTag((String) msg.obj);
				mHangTag.setHid(reply.getHid());
				mHangTag.setUpdateTime(reply.getSaveTime());
				mHangTag.setStatus(3);
				// The tag is stored before the broadcasts, so PoolingService finds the row when it
				// later reads it again by local id.
				if (isNewTag) {
					mDatabase.insertHangTag(mHangTag);
				} else {
					mDatabase.updateHangTag(mHangTag);
				}
				Intent intent = new Intent("com.syrezo.action.ppg.REFRESH_HANGTAG");
				intent.putExtra("mode", isNewTag ? 2 : 0);
				intent.putExtra("hangTag", mHangTag);
				sendBroadcast(intent);
				// Mode 6 adds the tag to PoolingService's queue and starts a round at once.
				intent = new Intent("com.syrezo.action.ppg.POOLING");
				intent.putExtra("mode", 6);
				intent.putExtra("hangTag", mHangTag);
				sendBroadcast(intent);

				Intent data = new Intent();
				data.putExtra("openHangTag", true);
				// RESULT_OK with openHangTag is set only here; cancel or back finishes with
				// RESULT_CANCELED.
				setResult(RESULT_OK, data);
				finish();
			} else if (msg.what == MSG_FAILED) {
				ToastUtil.makeToast(InfoSearchUI.this, getString(R.string.query_fail)).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_info_search);
		mNumberEdit = (EditText) findViewById(R.id.info_product_no);
		mBrandText = (TextView) findViewById(R.id.info_brand);
		ListView historyList = (ListView) findViewById(R.id.info_listview);
		findViewById(R.id.info_cancel).setOnClickListener(this);
		findViewById(R.id.info_search).setOnClickListener(this);
		mBrandText.setOnClickListener(this);

		mDatabase = new LocalDataStore(this);
		mHistory = mDatabase.queryItemNumbers();
		// The adapter gets its own list of the numbers, so entries that search adds to mHistory do
		// not show here.
		List<String> numbers = new ArrayList<String>();
		for (Object item : mHistory) {
			numbers.add(((ItemRecord) item).getItemNumber());
		}
		historyList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, numbers));
		historyList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap only fills the field; a search still needs the search button.
		mNumberEdit.setText((String) parent.getItemAtPosition(position));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.info_cancel:
			finish();
			break;
		case R.id.info_brand:
			Intent intent = new Intent(this, BrandUI.class);
			intent.putExtra("brand", mBrandText.getText().toString());
			startActivityForResult(intent, TO_BRAND_PAGE);
			break;
		case R.id.info_search:
			search();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TO_BRAND_PAGE && resultCode == RESULT_OK) {
			// The chosen brand is trimmed before display, and search trims it again when reading
			// it.
			mBrandText.setText(data.getStringExtra("brand").trim());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void search() {
		String number = mNumberEdit.getText().toString().trim();
		// The number is trimmed first, so spaces alone count as blank.
		if (TextUtil.isBlankText(number)) {
			ToastUtil.makeToast(this, getString(R.string.product_no_hint_error)).show();
			return;
		}
		String brand = mBrandText.getText().toString().trim();

		boolean known = false;
		// Scans the whole history. With A1 and B2 stored, B2 is known and nothing is inserted,
		// while C3 is stored and put at the head of mHistory.
		for (Object item : mHistory) {
			known |= number.equals(((ItemRecord) item).getItemNumber());
		}
		if (!known) {
			ItemRecord item = new ItemRecord();
			item.setItemNumber(number);
			item.setSaveTime(System.currentTimeMillis());
			mDatabase.insertItemNumber(item);
			mHistory.add(0, item);
		}

		// Looked up by both number and brand, so the same number with another brand gives a new
		// tag.
		mHangTag = mDatabase.findHangTag(number, brand);
		isNewTag = mHangTag == null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (isNewTag) {
			mHangTag = new ProductRecord();
			// A new tag gets a fresh local id and no tagId parameter, and it reaches the database
			// only after the server accepts it.
			mHangTag.setHangTagId(SyrezoApp.generateRequestId());
			mHangTag.setItemNumber(number);
			mHangTag.setBrand(brand);
			mHangTag.setSaveTime(System.currentTimeMillis());
		} else if (!TextUtil.isBlankText(mHangTag.getHid())) {
			params.add(new BasicNameValuePair("tagId", mHangTag.getHid()));
		}
		params.add(new BasicNameValuePair("name", number));
		params.add(new BasicNameValuePair("brand", brand));
		ApiClient.getInstance(this).request(ApiUrls.searchUrl, "POST", params,
				new ResponseCallback() {
					@Override
					public void onComplete(String response) {
						// Only a reply that isEmptyResponse accepts goes on as MSG_SENT with its
						// text. Any other reply or an error shows query_fail and keeps the screen
						// open.
						if (JsonParser.isEmptyResponse(response)) {
							mHandler.obtainMessage(MSG_SENT, response).sendToTarget();
						} else {
							mHandler.sendEmptyMessage(MSG_FAILED);
						}
					}

					@Override
					public void onError(ApiException exception) {
						mHandler.sendEmptyMessage(MSG_FAILED);
					}
				});
	}
}
