/*
 * Shows the signed-in user's favorites in a pull-to-refresh list, fetched page by page from the
 * server. getListFromServer sends a request whose callback parses the JSON and reports the outcome
 * to mHandler as one of the MSG_ID codes. The handler then updates the views, the adapter and the
 * page counter. The static mFavoListData holds the shown records and is shared with FavoReceiver.
 * The static isDoRequest flag gates a blocking first load that runs from onResume until one
 * succeeds.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.adapter.ItemListAdapter;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.ToastUtil;
import com.syrezo.ppg.widget.BackHandler;
import com.syrezo.ppg.widget.OnRefreshListener;
import com.syrezo.ppg.widget.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class FavoritesUI extends Activity implements View.OnClickListener {

	private final String TAG = "FavoritesUI";
	/**
	 * Page size sent as pageSize with every request.
	 */
	private final int ITEM_NUM = 10;
	/**
	 * Handler message codes; the REQ_TYPE values share this number range but are only compared
	 * inside the request callback's switch, never against msg.what.
	 */
	private final int MSG_ID_LOADING_SUCCESS = 3001;
	private final int MSG_ID_LOADING_FAILED = 3002;
	private final int MSG_ID_REFRESH_SUCCESS = 3003;
	private final int MSG_ID_REFRESH_FAILED = 3004;
	private final int MSG_ID_REFRESH_NO_DATA = 3010;
	private final int MSG_ID_GET_MORE_SUCCESS = 3005;
	private final int MSG_ID_GET_MORE_FAILED = 3006;
	private final int REQ_TYPE_FIRST = 3007;
	private final int REQ_TYPE_REFRESH = 3008;
	private final int REQ_TYPE_MORE = 3009;

	private TextView mTitleText;

	PullToRefreshListView mFavoListView;
	ListView mListView;
	ItemListAdapter mAdapter;
	LinearLayout mNoDataLayout;

	// 顶部提示
	private RelativeLayout mTopPromptLayout;
	private ImageView mCloseTopPrompt;
	private LinearLayout mBtnGoToTakePic;

	/**
	 * Set true in onCreate and cleared once a first load returns records, or a reply whose code
	 * equals codeSuccess; after that, resumes no longer refetch. Being static, it is shared across
	 * instances.
	 */
	public static boolean isDoRequest;
	ProgressDialog mProgressDialog;

	// user
	UserInfo mUser;
	/**
	 * Created in onCreate. The adapter, the item-click listener and FavoReceiver all work on this
	 * same object, and refreshes clear and refill it in place rather than replace it.
	 */
	public static ArrayList mFavoListData;

	private AppPreferences mPreferences;

	Context mContext;
	private LocalDataStore mDatabaseCenter;

	private FavoReceiver mFavoReceiver;
	private boolean isForResult = false;

	// 页码
	int mPage = 1;

	/**
	 * Created with the activity, so it is bound to the main thread's looper and every view update
	 * below happens there.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ID_LOADING_SUCCESS:
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				// Rebuilds the adapter and listeners from mFavoListData, which the callback filled
				// before posting this message. The no-data layout is only hidden here; an empty
				// first page posts LOADING_FAILED instead.
				loadListView(mFavoListData);
				if (mFavoListData.size() > 0) {
					mFavoListView.setVisibility(View.VISIBLE);
					mNoDataLayout.setVisibility(View.GONE);
				}
				break;
			case MSG_ID_LOADING_FAILED:
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				// A failed first load keeps any earlier rows visible and only swaps to the no-data
				// layout when nothing is held.
				if (mFavoListData.size() == 0) {
					mFavoListView.setVisibility(View.GONE);
					mNoDataLayout.setVisibility(View.VISIBLE);
				}
				break;
			case MSG_ID_REFRESH_SUCCESS:
				// Replaces the rows in place and installs a fresh adapter; mPage was already reset
				// to 1 by the pull-down listener.
				ArrayList records = (ArrayList) msg.obj;
				mFavoListData.clear();
				mFavoListData.addAll(records);

				mFavoListView.onRefreshComplete();
				mAdapter = new ItemListAdapter(mContext, mFavoListData, mListView);
				mListView.setAdapter(mAdapter);
				break;
			case MSG_ID_REFRESH_FAILED:
				mFavoListView.onRefreshComplete();
				ToastUtil.makeToast(mContext,
						getString(R.string.refresh_data_failed)).show();
				if (mFavoListData.size() == 0) {
					mFavoListView.setVisibility(View.GONE);
				}
				break;
			case MSG_ID_GET_MORE_SUCCESS:
				mFavoListView.onRefreshComplete();
				records = (ArrayList) msg.obj;
				// mAdapter is set here because the pull listener that starts a load-more is only
				// attached in loadListView, right after the adapter is created.
				mAdapter.addItems(records);
				break;
			case MSG_ID_GET_MORE_FAILED:
				mFavoListView.onRefreshComplete();
				// Undoes the pull-up increment so the next pull-up asks for the same page again.
				// At page 2 a pull-up requests 3; a failure or an empty page returns mPage to 2,
				// and the following pull-up requests 3 again.
				mPage--;
				break;
			// The callback cleared mFavoListData before posting this, so the hidden list and the
			// no-data layout agree.
			case MSG_ID_REFRESH_NO_DATA:
				mFavoListView.onRefreshComplete();
				mFavoListView.setVisibility(View.GONE);
				mNoDataLayout.setVisibility(View.VISIBLE);
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void findView() {
		mTitleText = (TextView) findViewById(R.id.title_text);

		mFavoListView = (PullToRefreshListView) findViewById(R.id.list_view);
		mListView = mFavoListView.getRefreshableView();
		mListView
				.setDivider(getResources().getDrawable(R.drawable.divide_item));
		mNoDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);

		// 顶部提示
		mTopPromptLayout = (RelativeLayout) findViewById(R.id.top_prompt_layout);
		mCloseTopPrompt = (ImageView) findViewById(R.id.close_top_prompt);
		mCloseTopPrompt.setOnClickListener(this);
		mBtnGoToTakePic = (LinearLayout) findViewById(R.id.btn_go_to_take_pic);
		mBtnGoToTakePic.setOnClickListener(this);
	}

	/**
	 * 从服务器获取收藏列表
	 * 
	 * @param uid
	 * @param pageNo
	 * @param requestType
	 *            3007-onCreate初次请求, 3008-刷新操作, 3009-加载更多操作
	 */
	final void getListFromServer(int uid, int pageNo, final int requestType) {

		// Request body: user id, the page counter (starting at 1) and the fixed page size.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String
				.valueOf(ITEM_NUM)));

		ApiClient.getInstance(mContext).request(ApiUrls.listFavoriteUrl,
				"POST", params, new ResponseCallback() {
					@Override
					public void onComplete(String json) {
						ArrayList list = null;
						

						switch (requestType) {
						case REQ_TYPE_FIRST:
							// A JSON body carrying the response-code key is treated as an error
							// reply rather than a list. A code equal to codeSuccess still clears
							// isDoRequest, and the failure message is posted either way.
							if (JsonParser.hasJsonKey(ApiUrls.responseCodeKey,
									json)) {
								if (JsonParser.getConfigInt(json) == ApiUrls.codeSuccess) {
									isDoRequest = false;
								}
								Message.obtain(mHandler, MSG_ID_LOADING_FAILED,
										JsonParser.getJsonString(
												ApiUrls.responseMsgKey, json))
										.sendToTarget();
							} else {
								try {
									list = JsonParser.parseItems(json);
									// The shared list is filled before the message is posted, so
									// the handler only has to render it; an empty page counts as a
									// failed first load.
									if (list.size() > 0) {
										// 第一次刷新加载，要删除数据
										mFavoListData.clear();
										mFavoListData.addAll(list);
										// 在mHandler里面dismiss
										isDoRequest = false;
										mHandler.sendEmptyMessage(MSG_ID_LOADING_SUCCESS);
									} else {
										mHandler.sendEmptyMessage(MSG_ID_LOADING_FAILED);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									Message.obtain(mHandler,
											MSG_ID_LOADING_FAILED,
											getString(R.string.json_error))
											.sendToTarget();

									// Each of the three parse-failure branches reports to
									// analytics with an empty description.
									MobclickAgent.reportError(mContext, "");
								}
							}
							break;
						case REQ_TYPE_REFRESH:
							if (JsonParser.hasJsonKey(ApiUrls.responseCodeKey,
									json)) {
								mHandler.sendEmptyMessage(MSG_ID_REFRESH_FAILED);
							} else {
								try {
									list = JsonParser.parseItems(json);
									if (list.size() > 0) {
										mHandler.obtainMessage(
												MSG_ID_REFRESH_SUCCESS, list)
												.sendToTarget();
									} else if (list.size() == 0) {
										// Emptied before the message is posted, so the data is
										// already empty when REFRESH_NO_DATA hides the list.
										mFavoListData.clear();
										mHandler.sendEmptyMessage(MSG_ID_REFRESH_NO_DATA);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									Message.obtain(mHandler,
											MSG_ID_REFRESH_FAILED,
											getString(R.string.json_error))
											.sendToTarget();

									MobclickAgent.reportError(mContext, "");
								}
							}
							break;
						case REQ_TYPE_MORE:
							if (JsonParser.hasJsonKey(ApiUrls.responseCodeKey,
									json)) {
								Message.obtain(mHandler, MSG_ID_GET_MORE_FAILED,
										JsonParser.getJsonString(
												ApiUrls.responseMsgKey, json))
										.sendToTarget();
							} else {
								try {
									list = JsonParser.parseItems(json);
									if (list.size() > 0) {
										mHandler.obtainMessage(
												MSG_ID_GET_MORE_SUCCESS, list)
												.sendToTarget();
									} else {
										// 没数据了就不要停留在此页数上了
										mHandler.sendEmptyMessage(MSG_ID_GET_MORE_FAILED);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									Message.obtain(mHandler,
											MSG_ID_GET_MORE_FAILED,
											getString(R.string.json_error))
											.sendToTarget();

									MobclickAgent.reportError(mContext, "");
								}
							}
							break;
						}
					}

					@Override
					public void onError(ApiException e) {
						// Request errors map to the same failure messages as bad replies, so a
						// load-more error also rolls mPage back.
						switch (requestType) {
						case REQ_TYPE_FIRST:
							Message.obtain(mHandler, MSG_ID_LOADING_FAILED,
									getString(R.string.service_error_list))
									.sendToTarget();
							break;
						case REQ_TYPE_REFRESH:
							mHandler.sendEmptyMessage(MSG_ID_REFRESH_FAILED);
							break;
						case REQ_TYPE_MORE:
							Message.obtain(mHandler, MSG_ID_GET_MORE_FAILED,
									getString(R.string.service_error_more))
									.sendToTarget();
							break;
						}
					}
				});
	}

	private void initOnCreate() {
		mContext = this;

		mPreferences = AppPreferences.getInstance(mContext);
		mDatabaseCenter = new LocalDataStore(mContext);
		// Replacing the static list means a new instance starts empty. Creating it before
		// registReceiver means a logout broadcast always finds a list to clear.
		mFavoListData = new ArrayList();
		registReceiver();

		// Forces the blocking first load on the first onResume.
		isDoRequest = true;
	}

	private void initOnResume() {
		mTitleText.setText(getString(R.string.title_my_favo));


		// When isForResult is set, one resume skips loading and resets the flag. Otherwise every
		// resume calls loadData, which only contacts the server while isDoRequest is still true.
		if (isForResult) {
			isForResult = false;
		} else {
			loadData(null, mFavoListData);
		}
	}

	private void loadData(Intent data, ArrayList list) {
		// Without an intent the user comes from the local store. An intent lacking a "user_info"
		// extra yields an empty UserInfo rather than null, so getUid below can be called.
		if (data == null) {
			mUser = mDatabaseCenter.getUser();
		} else {
			mUser = (UserInfo) data.getSerializableExtra("user_info");
			if (mUser == null) {
				mUser = new UserInfo();
			}
		}


		if (HttpManager.isNetworkConnected(mContext)) {
			if (isDoRequest) {
				// Modal progress dialog; the handler dismisses it on either first-load outcome.
				mProgressDialog = new ProgressDialog(
						mContext);
				mProgressDialog.setMessage(getString(R.string.is_loading));
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();

				// 第一次加载
				mPage = 1;
				getListFromServer(mUser.getUid(), mPage, REQ_TYPE_FIRST);
			}
		} else {
			// 没数据的情况
			if (mAdapter != null && mAdapter.getCount() <= 0) {
				// Offline with no adapter yet, as on the first resume, the views stay as the
				// layout declares them; only an existing but empty adapter switches to the no-data
				// layout.
				mFavoListView.setVisibility(View.GONE);
				mNoDataLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	final void loadListView(final ArrayList list) {

		// The adapter and the item-click listener both keep this list reference, which is
		// mFavoListData. Later in-place refreshes therefore stay in step with clicked positions.
		mAdapter = new ItemListAdapter(mContext, list, mListView);

		// set listener
		mFavoListView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onPullDownToRefresh() {
				HashMap<String, String> event = new HashMap<String, String>();
				event.put(getString(R.string.event_atrr_source), getString(R.string.pull_down_to_refresh));
				MobclickAgent.onEvent(mContext, "P16_C01", event);

				// Pull-down always restarts from page one.
				mPage = 1;
				getListFromServer(mUser.getUid(), mPage, REQ_TYPE_REFRESH);
			}

			@Override
			public void onPullUpToRefresh() {
				HashMap<String, String> event = new HashMap<String, String>();
				event.put(getString(R.string.event_atrr_source), getString(R.string.pull_up_too_refresh));
				MobclickAgent.onEvent(mContext, "P16_C01", event);

				// Incremented before the request; MSG_ID_GET_MORE_FAILED takes it back.
				mPage++;
				getListFromServer(mUser.getUid(), mPage, REQ_TYPE_MORE);
			}
		});

		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				HashMap<String, String> event = new HashMap<String, String>();
				event.put(getString(R.string.event_name_source), getString(R.string.favo_list));
				MobclickAgent.onEvent(mContext, "P15_C01", event);

				// 列表第一项是下拉刷新的头部，故下标减一
				Intent intent = new Intent(mContext, RecordDetailUI.class);
				// With the header at position 0, tapping the first record gives position 1 and
				// reads index 0.
				intent.putExtra("record", (Serializable) list.get(position - 1));
				intent.putExtra("alreadyFavo", true);
				startActivity(intent);
			}
		});
	}

	private void registReceiver() {
		IntentFilter filter = new IntentFilter();
		// Both actions are delivered to FavoReceiver; this registration is paired with
		// unregisterReceiver in onDestroy.
		filter.addAction("com.syrezo.action.ppg.LOGOUT");
		filter.addAction("com.syrezo.action.ppg.ADD_FAVORITE");
		mFavoReceiver = new FavoReceiver(this);
		registerReceiver(mFavoReceiver, filter);
	}

	@Override
	public void onBackPressed() {
		if (getParent() != null) {
			// Inside a parent activity, back is handed to BackHandler instead of closing this
			// screen.
			BackHandler.handleBack(this);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favo_layout);

		findView();
		initOnCreate();
		
		MobclickAgent.onError(this);
		MobclickAgent.updateOnlineConfig(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mFavoReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onResume() {
		// initOnResume runs before super.onResume and the analytics calls, so loading and the
		// first-load dialog start first.
		initOnResume();
		super.onResume();

		HashMap<String, String> event = new HashMap<String, String>();
		event.put(getString(R.string.event_atrr_source), getString(R.string.favo_list_enter));
		MobclickAgent.onEvent(mContext, "P16_C01", event);
		
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_top_prompt:
			mTopPromptLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_go_to_take_pic:
			// Assumes any parent is a MainUI. When this activity stands alone, getParent is null
			// and the click does nothing.
			MainUI mainTabActivity = (MainUI) getParent();
			if (mainTabActivity != null) {
				mainTabActivity.setCurrentToFirst();
			}
			break;
		}
	}
}
