/*
 * Queries the server once for the tag's price results and fills the list through mHandler on the
 * main thread. The same handler turns the adapter's button messages into detail pages or favourite
 * requests. For a logged-out user, a favourite goes through LoginPlatformActivity, and the chosen
 * record waits in mFavoRecord until onActivityResult adds it with the returned user.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.syrezo.ppg.R;
import com.syrezo.ppg.adapter.RecordListAdapter;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.model.RecordGroup;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 比价结果: the results of the tag in "hangTag", from ApiUrls.queryUrl (tagId) through
 * JsonParser.parseSearchResult into a RecordListAdapter; a photo opens RecordDetailUI.
 * Left open, taken here: adapter message 1 (view button) opens RecordDetailUI too, message 0
 * (the other button) adds the record to the favourites through RecordDetailUI.addFavorite
 * (login first when logged out); 997/998/999 only say a button was tapped and change nothing;
 * each record carries the tag's tagId as its extra (sent with the favourite); "status" is not
 * read; a reply without "items" shows the query_fail toast.
 */
public class AlreadyParityUI extends Activity {
	/**
	 * The switch would not compile if these ids equalled the adapter's 0 and 1 or the
	 * RecordDetailUI ids it also handles.
	 */
	private static final int MSG_RESULT = 1001;
	private static final int MSG_FAILED = 1002;
	private static final int REQ_CODE_LOGIN_BEFORE_ADD_FAVO = 1003;

	ProductRecord mHangTag;
	RecordListAdapter mAdapter;
	/**
	 * The record that is waiting for a favourite while the login screen is open.
	 */
	RecordItem mFavoRecord;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mFavoRecord = (RecordItem) msg.obj;
				if (AppPreferences.getInstance(AlreadyParityUI.this).isLoginState()) {
					// This handler is passed as addFavorite's last argument; the
					// RecordDetailUI.MSG_ID_ADD_FAVO cases below handle those ids.
					RecordDetailUI.addFavorite(AlreadyParityUI.this,
							new LocalDataStore(AlreadyParityUI.this).getUser(),
							mFavoRecord, this);
				} else {
					Intent intent = new Intent(AlreadyParityUI.this,
							LoginPlatformActivity.class);
					// LoginPlatformActivity gives any caller other than MainUI and MoreInfoUI
					// RESULT_OK, with the user in user_info.
					intent.putExtra("start_from_another", "AlreadyParityUI");
					startActivityForResult(intent, REQ_CODE_LOGIN_BEFORE_ADD_FAVO);
				}
				break;
			case 1:
				Intent intent = new Intent(AlreadyParityUI.this, RecordDetailUI.class);
				intent.putExtra("record", (RecordItem) msg.obj);
				// onActivityResult handles only the login request code, so the result for 50 is
				// ignored.
				startActivityForResult(intent, 50);
				break;
			case MSG_RESULT:
				// Replaces the adapter's records; the list starts empty, as set in onCreate.
				mAdapter.setRecords((ArrayList) msg.obj);
				break;
			case MSG_FAILED:
				ToastUtil.makeToast(AlreadyParityUI.this, getString(R.string.query_fail)).show();
				break;
			case RecordDetailUI.MSG_ID_ADD_FAVO_SUCCESS:
				ToastUtil.makeToast(AlreadyParityUI.this, getString(R.string.add_favo_success)).show();
				// The flag is set only when FavoritesUI.mFavoListData is already non-null.
				if (FavoritesUI.mFavoListData != null) {
					FavoritesUI.isDoRequest = true;
				}
				break;
			case RecordDetailUI.MSG_ID_ADD_FAVO_FAILED:
			case RecordDetailUI.MSG_ID_ADD_FAVO_ALREADY:
				ToastUtil.makeToast(AlreadyParityUI.this, (String) msg.obj).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_already_parity);
		mHangTag = (ProductRecord) getIntent().getSerializableExtra("hangTag");
		ListView listView = (ListView) findViewById(R.id.result_list);
		// Starts empty; rows appear only after the query's MSG_RESULT.
		mAdapter = new RecordListAdapter(this, new ArrayList(), listView);
		mAdapter.setHandler(mHandler);
		listView.setAdapter(mAdapter);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tagId", mHangTag.getHid()));
		ApiClient.getInstance(this).request(ApiUrls.queryUrl, "GET", params,
				new ResponseCallback() {
					@Override
					public void onComplete(String response) {
						// The callback only posts to mHandler, which was created on the main
						// thread, so the adapter and the toasts are touched there.
						if (!JsonParser.hasJsonKey("items", response)) {
							mHandler.sendEmptyMessage(MSG_FAILED);
							return;
						}
						RecordGroup group = JsonParser.parseSearchResult(response);
						ArrayList records = group.getRecords();
						// Every record gets the tag's hid as its extra before it is handed over.
						for (Object record : records) {
							((RecordItem) record).setExtra(mHangTag.getHid());
						}
						mHandler.obtainMessage(MSG_RESULT, records).sendToTarget();
					}

					@Override
					public void onError(ApiException exception) {
						mHandler.sendEmptyMessage(MSG_FAILED);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A back press on the login chooser returns without data and is skipped; the result code
		// is not checked, so data alone decides.
		if (requestCode == REQ_CODE_LOGIN_BEFORE_ADD_FAVO && data != null) {
			RecordDetailUI.addFavorite(this,
					(UserInfo) data.getSerializableExtra("user_info"), mFavoRecord, mHandler);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
