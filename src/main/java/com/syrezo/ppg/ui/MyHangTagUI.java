/*
 * Shows the user's hang tags in a grid with three views (all, already processed, local) and keeps
 * them in step with the server, the local database and an upload service. onCreate looks up the
 * views, loads every record from LocalDataStore into mAllTags and splits it into mLocalTags and
 * mAlreadyTags, then binds UploadService and registers a broadcast receiver. The three lists hold
 * the same record objects and are shared by the adapter, the Handler, the receiver and the adapter
 * callback, so every add, remove or status change must touch each list that holds the record.
 * Network calls run through ApiClient callbacks that only post message codes to Myhandler, which
 * then edits the lists, the database and the dialogs. Other components push status changes through
 * broadcasts, and this screen sends hint and polling broadcasts back.
 */
package com.syrezo.ppg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.syrezo.ppg.R;
import com.syrezo.ppg.adapter.GridAdapter;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.HttpManager;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.storage.LocalDataStore;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;
import com.syrezo.ppg.service.UploadService;
import com.syrezo.ppg.service.UploadServiceBinder;
import com.syrezo.ppg.widget.BackHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyHangTagUI extends Activity implements View.OnClickListener,View.OnCreateContextMenuListener, AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
	/**
	 * Set to this in onCreate; the static nested classes and the network callbacks reach the
	 * activity's context through it.
	 */
	Context mContext;
	GridAdapter mAdapter;
	ImageView mMenuRiver;
	private GridView mListview;
	/**
	 * Built when the activity is constructed, so its messages are handled on the thread that
	 * constructs the activity, where touching views and lists is allowed.
	 */
	Myhandler mHandler = new Myhandler(this);
	ViewGroup mRefresh;
	private TextView mTabStatus;
	ImageView mRefreshImage;
	LocalDataStore mDatabase;
	ProgressDialog mProgressDialog;
	ProgressDialog mDeleteProgressDialog;
	/**
	 * Calls setEditEnable whenever the adapter reports a data change, so the edit and refresh
	 * buttons follow the list contents.
	 */
	private DataSetObserver mDataObserver = new MyDataSetObserver(this);
	private ImageView mEdit;
	private ViewGroup mTitle;
	private ImageView mCancelEdit;
	private ImageView mDelete;

	/**
	 * Holds hang tag id strings checked in edit mode. The same list object is handed to
	 * GridAdapter in onCreate, so the adapter sees each toggle, and hideEditMode clears it.
	 */
	private ArrayList mSelectData = new ArrayList();
	
	/**
	 * Message codes handled by Myhandler. REQUEST_DATA_ERROR and REQUEST_DATA_FAIL share one
	 * branch there.
	 */
	private static final int REQUEST_DATA_SUCCESS = 4;
	private static final int REQUEST_DATA_FAIL = 7;
	private static final int DELETE_TAG_SUCCESS = 0;
	private static final int DELETE_TAG_FAIL = 2;
	private static final int REFRESH_OK = 7003;
	private static final int REFRESH_FAIL = 3;
	private static final int REQUEST_DATA_ERROR = 6;
	private static final int NETWORK_NOT_AVAILABLE = -1;
	
	private static final String TAG = "MyHangTagUI";
	/**
	 * mAllTags is the master list; mAlreadyTags and mLocalTags hold subsets of the same objects,
	 * so a setter call on a record shows in every list that holds it.
	 */
	ArrayList mAllTags;
	ArrayList mAlreadyTags;
	ArrayList mLocalTags;
	/**
	 * Replaced as a whole by the parsed server list before REQUEST_DATA_SUCCESS is posted, and
	 * read only by that branch.
	 */
	ArrayList mNetTags = new ArrayList();
	private LinearLayout mEmptyView;
	ViewGroup mNoDataInfo;
	
	private TextView mNoDataTip;
	/**
	 * True while a full server fetch is still owed. It is cleared just before a fetch starts and
	 * set back to true on failure, so the next onResume or tab switch retries.
	 */
	boolean isRequestNetwork = false;
	private boolean isEditMode;
	private MyConnection mConnection;
	UploadService mUploadService;
	private static final int CURRENT_TAB_ALL = 0;
	private static final int CURRENT_TAB_ALREADY = 1;
	private static final int CURRENT_TAB_LOCAL = 2;
	/**
	 * Tracks which list the adapter shows; the tab handlers in onClick skip all work when the
	 * chosen tab is already current.
	 */
	private int mCurrentTag = CURRENT_TAB_ALL;
	private UpdateHangtagReceiver mReceiver;
  private ApiClient mRequestRunner;

	private Animation mAnimation;
	private PopupWindow mPopupWindow;
	/**
	 * Vertical offset of the tab popup, worked out once when the popup is first built.
	 */
	private int mYoffset;
	private AdapterCallback mCallback;
	/**
	 * Grid position saved by a long click outside edit mode and read later by
	 * onContextItemSelected.
	 */
	private int mSelectItemPosition;

	/**
	 * The service is started before binding when it is not running, so it stays alive as a started
	 * service after onDestroy unbinds. mUploadService stays null until
	 * MyConnection.onServiceConnected runs, which is why AdapterCallback checks it for null.
	 */
	private void bindUploadServive() {
		if(!MoreInfoUI.isServiceRunning(mContext, UploadService.class.getName())){
			Intent inent = new Intent();
			inent.setClass(this, UploadService.class);
			startService(inent);
		}
		Intent inent = new Intent();
		inent.setClass(this, UploadService.class);
		mConnection = new MyConnection(this);
		// Bound through the application context; onDestroy unbinds through the application object
		// as well.
		getApplicationContext().bindService(inent, mConnection, Context.BIND_AUTO_CREATE);
		
	}

	/**
	 * For each selected id, finds the matching record in mAllTags. Records with status 1 or 2 are
	 * deleted at once from the lists, the database and their image file; all others are gathered
	 * and sent to the server in one batch, and they stay in the lists until DELETE_TAG_SUCCESS
	 * removes them.
	 */
	final void deleteTag(){
		ArrayList removeData = new ArrayList();
				for (String tagid : (ArrayList<String>) mSelectData) {
					Iterator iterator = mAllTags.iterator();
					while(iterator.hasNext()){
						ProductRecord hangTag = (ProductRecord) iterator.next();
						if (hangTag.getHangTagId().equals(tagid)) {
							if(hangTag.getStatus() == 1 
									|| hangTag.getStatus() == 2){
								// Removes through the iterator so mAllTags is changed without
								// breaking the loop that walks it; mAlreadyTags is not touched
								// because status 1 and 2 records never enter it.
								iterator.remove();
								mLocalTags.remove(hangTag);
								mDatabase.deleteHangTag(hangTag.getHangTagId());
								if(!TextUtil.isBlankText(hangTag.getHangtagPath())){
									File file = new File(hangTag.getHangtagPath());
									if(file.exists()){
										file.delete();
									}
								}
							}else{
								removeData.add(hangTag);
							}
							// Only the first record with this id is handled before moving to the
							// next selected id.
							break;
						}
					} 
				}
		if(removeData.size()>0){
			networkDelete(removeData);
		}
	}

	/**
	 * Undoes everything the edit button set up in onClick. Clearing mSelectData means the next
	 * edit session starts with nothing checked.
	 */
	final void hideEditMode() {
		mMenuRiver.setVisibility(View.VISIBLE);
		isEditMode = false;
		mDelete.setVisibility(View.GONE);
		mCancelEdit.setVisibility(View.GONE);
		mAdapter.setSelectionMode(false);
		mSelectData.clear();
		mTitle.setBackgroundResource(R.drawable.edithangtag_titlebar_bg);
	}

	private void initAnimation() {
		// The one second duration set here replaces whatever the animation resource gives.
		mAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate_animation);
        mAnimation.setDuration(1000);
        //设置匀速旋转  
        LinearInterpolator lin = new LinearInterpolator();
     mAnimation.setInterpolator(lin);
	}
	private void initData() {
		mDatabase = new LocalDataStore(this);
		// Records with a status outside the switch below (such as 3) stay only in mAllTags.
		mAllTags = mDatabase.queryHangTags(null, null);
		mLocalTags = new ArrayList();
		mAlreadyTags = new ArrayList();
		for (int i = 0; i < mAllTags.size(); i++) {
			ProductRecord hangTag = (ProductRecord) mAllTags.get(i);
			// statuses 1 and 2 are local tags, 4 to 7 are already processed ones
			switch (hangTag.getStatus()) {
			case 1:
			case 2:
				mLocalTags.add(hangTag);
				break;

			case 4:
			case 5:
			case 6:
			case 7:
				mAlreadyTags.add(hangTag);
				break;
			default:
				break;
			}
		}
		// When the preference reports the server list was already merged, no fetch is owed and the
		// info panel is shown. This touches mNoDataInfo, so onCreate must look up that view before
		// calling initData.
		if(AppPreferences.getInstance(this).isUpdateForNet()){
			isRequestNetwork = false;
			mNoDataInfo.setVisibility(View.VISIBLE);
		}else{
			isRequestNetwork = true;
		}
		
	}

	/**
	 * Shows the no-network toast and returns false when offline; callers then skip their request.
	 */
	private boolean networkCheck() {
		if (!HttpManager.isNetworkConnected(this)) {
			ToastUtil.makeToast(this, getResources().getString(R.string.no_network)).show();
			return false;
		}
		return true;
	}

	/**
	 * Sends one delete request for every record in list, keyed by server hid. When offline it
	 * posts NETWORK_NOT_AVAILABLE and returns before even checking for an empty list.
	 */
	private void networkDelete(final ArrayList list) {
		if (!HttpManager.isNetworkConnected(mContext)) {
			mHandler.sendEmptyMessage(NETWORK_NOT_AVAILABLE);
			return;
		}

		if ((list == null) || (list.size() <= 0)) {
			return;
		}
		
		StringBuffer strBuffer = new StringBuffer();
		Iterator i = list.iterator();
		while (i.hasNext()) {
			ProductRecord hangTag = (ProductRecord) i.next();
			strBuffer.append(hangTag.getHid() + ",");
		}

		// Drops the trailing comma, so records with hids "a" and "b" give "a,b,", which becomes
		// "a,b".
		if (strBuffer.length() > 1) {
			strBuffer.deleteCharAt(strBuffer.length() - 1);
		}

		
		showDeleteProgress();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tagId", strBuffer.toString()));
		
		// On success the same list goes into msg.obj, so the handler removes exactly the records
		// that were sent.
		mRequestRunner.request(ApiUrls.delTagUrl, "POST", params, new ResponseCallback() {
      
      @Override
      public void onError(ApiException e) {
        mHandler.sendEmptyMessage(DELETE_TAG_FAIL);
      }
      
      @Override
      public void onComplete(String result) {
        // A true result from JsonParser.isEmptyResponse is treated as a successful delete; any
        // other body counts as a failure.
        if(JsonParser.isEmptyResponse(result)){
          Message message = new Message();
          message.obj = list;
          message.what = DELETE_TAG_SUCCESS;
          mHandler.sendMessage(message);
        }else{
          mHandler.sendEmptyMessage(DELETE_TAG_FAIL);
        }
      }
    });
	}
	
	/**
	 * Logs an analytics event with the current hour, spins the refresh icon and disables the
	 * button until the reply comes back. The response body is not read; only success or failure
	 * decides the toast.
	 */
	private void refreash() {
		if (!networkCheck())
			return;

		HashMap map = new HashMap();
		map.put(getResources().getString(R.string.time_interval),
				String.valueOf(com.syrezo.ppg.util.TimeUtil
						.getCurrentHourGmt8()));
		MobclickAgent.onEvent(this.mContext, "P06_C01", map);

		final long startTime = System.currentTimeMillis();
		mRefreshImage.setAnimation(mAnimation);
		mAnimation.start();
		mRefresh.setEnabled(false);
		ApiClient.getInstance(mContext).request(ApiUrls.refreshUrl, "GET", null, new ResponseCallback() {
      
      @Override
      public void onError(ApiException e) {
        mHandler.sendEmptyMessage(REFRESH_FAIL);
      }
      
      @Override
      public void onComplete(String result) {
        long cost = System.currentTimeMillis() - startTime;
        // Keeps the spin visible for at least one second: a reply after 300 ms posts REFRESH_OK
        // with a 700 ms delay, while a cost of 0 or 1000 ms or more posts it at once.
        if (cost < 1000 && cost > 0) {
          mHandler.sendEmptyMessageDelayed(REFRESH_OK, 1000 - cost);
        } else {
          mHandler.sendEmptyMessage(REFRESH_OK);
        }
      }
    });
	}

	/**
	 * Listens for REFRESH_HANGTAG broadcasts for the whole life of the activity; onDestroy
	 * unregisters it.
	 */
	private void registerReceiver() {
		mReceiver = new UpdateHangtagReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syrezo.action.ppg.REFRESH_HANGTAG");
		registerReceiver(mReceiver, filter);
	}

	private void requestDataForNet() {
		mProgressDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Integer.MAX_VALUE as the page size asks for every tag in one page, so one reply holds
		// the whole list.
		params.add(new BasicNameValuePair("pageSize", "" + Integer.MAX_VALUE));
		mRequestRunner.request(ApiUrls.listTagUrl, "GET", params, new ResponseCallback() {
      
      @Override
      public void onError(ApiException e) {
        mHandler.sendEmptyMessage(REQUEST_DATA_ERROR);
      }
      
      @Override
      public void onComplete(String result) {
        if(JsonParser.isEmptyResponse(result)){
          // mNetTags is assigned before the message is sent, so the handler reads the new list.
          mNetTags = JsonParser.parseTags(result);
          mHandler.sendEmptyMessage(REQUEST_DATA_SUCCESS);
        }else{
          mHandler.sendEmptyMessage(REQUEST_DATA_FAIL);
        }
      }
    });
	}
	
	/**
	 * Toggles the row checkbox and mirrors it into mSelectData; positions at or past the item
	 * count are ignored. Status 2 records cannot be checked. The delete button is enabled only
	 * while at least one id is selected.
	 */
	private void selectEditItem(View view, int position) {
		int itemCount = this.mAdapter.getItems().size();
		
		if(itemCount>position){
			ProductRecord tag = mAdapter.getItemAt(position);
			if(tag.getStatus() == 2){
				return;
			}
			CheckBox cb = (CheckBox)view.findViewById(R.id.my_hang_tag_grid_item_checkbox);
			cb.toggle();
			String tagId = tag.getHangTagId();
			if(cb.isChecked()){
				mSelectData.add(tagId);
			}else{
				mSelectData.remove(tagId);
			}
			
			if(mSelectData.size()>0){
				mDelete.setBackgroundResource(R.drawable.delete_selector);
				mDelete.setEnabled(true);
			}else{
				mDelete.setBackgroundResource(R.drawable.ic_delete_disable);
				mDelete.setEnabled(false);
			}
			// Redraws the grid so the adapter paints the checked states from the shared
			// mSelectData.
			mAdapter.notifyDataSetChanged();
		}
		
		
	}

	/**
	 * The edit button follows the list the adapter is showing, while the refresh button follows
	 * mAllTags whatever the tab. It returns early when the adapter holds no list.
	 */
	final void setEditEnable() {
		if(mAdapter.getItems() == null){
			return;
		}
		if(mAdapter.getItems().size()>0){
			mEdit.setEnabled(true);
			mEdit.setBackgroundResource(R.drawable.edit_selector);
		}else{
			mEdit.setEnabled(false);
			mEdit.setBackgroundResource(R.drawable.ic_edit_disable);
		}
		
		if(mAllTags.size()>0){
			mRefresh.setEnabled(true);
			mRefreshImage.setBackgroundResource(R.drawable.refresh_selector);
		}else{
			mRefresh.setEnabled(false);
			mRefreshImage.setBackgroundResource(R.drawable.ic_refresh_disale);
		}
		
	}

	private void showDeleteProgress() {
		mDeleteProgressDialog.show();
		
	}

	/**
	 * Builds the tab popup once and reuses it. Its three labels send their clicks to onClick, and
	 * the popup is focusable so it takes touches while shown.
	 */
	private void showPopupMenu() {
		if (this.mPopupWindow == null) {
			View view = getLayoutInflater().inflate(R.layout.popup, null);
			TextView all = (TextView) view.findViewById(R.id.my_hangtag_tab_all);
			TextView already = (TextView) view
					.findViewById(R.id.my_hangtag_tab_already);
			TextView local = (TextView) view
					.findViewById(R.id.my_hangtag_tab_local);
			all.setOnClickListener(this);
			already.setOnClickListener(this);
			local.setOnClickListener(this);
			this.mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// A background drawable is set because PopupWindow needs one to close on outside
			// touches or back on older platform versions.
			this.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

			this.mPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			this.mPopupWindow
			.setOnDismissListener(new PopupWindow.OnDismissListener() {
        public void onDismiss() {
          // Puts back the arrow drawable that showPopupMenu swapped to menu_above.
          mMenuRiver.setBackgroundResource(R.drawable.menu_below);
        }
      });
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			// The top of the visible frame is the status bar height; adding the title height
			// places the popup just below the title bar, for example 25 + 48 = 73 px.
			int statusBarHeight = frame.top;
			
			int titleHeight = this.mTitle.getHeight();
			
			
			this.mYoffset = (statusBarHeight + titleHeight);
			
		}

		this.mPopupWindow.showAtLocation(this.mTitle, Gravity.TOP, 0, this.mYoffset);
		this.mMenuRiver.setBackgroundResource(R.drawable.menu_above);
	}

	/**
	 * Used when switching to the All or Already tab: starts the owed fetch when online and hides
	 * the info panel, otherwise shows or hides the panel based on the stored update preference.
	 */
	private void syncDataCheck() {
		if (isRequestNetwork && networkCheck()) {
			isRequestNetwork = false;
			mNoDataInfo.setVisibility(View.GONE);
			requestDataForNet();
		} else if(AppPreferences.getInstance(this).isUpdateForNet()){
			mNoDataInfo.setVisibility(View.VISIBLE);
		}else{
			mNoDataInfo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hands every local record with status 2 to the upload service and redraws the grid only when
	 * the service reports that uploading started. mUploadService must already be bound, or the
	 * call throws.
	 */
	void checkUploadStatus() {
		ArrayList list = new ArrayList();
		Iterator iterator = mLocalTags.iterator();
		while(iterator.hasNext()){
			ProductRecord hangtag = (ProductRecord) iterator.next();
			if(hangtag.getStatus() == 2){
				list.add(hangtag);
			}
		}
		if(list.size()>0){
			boolean isStart = mUploadService.uploadTags(list);
			if(isStart){
				if(mAdapter != null){
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * The detail screens are started with request code 0; any RESULT_OK from them makes the parent
	 * MainUI switch to its first page, so this activity must run as a child of MainUI.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			MainUI mainUI = (MainUI) getParent();
			mainUI.setCurrentToFirst();
		}

	}

	/**
	 * Back leaves edit mode first and only goes to BackHandler when not editing.
	 */
	public void onBackPressed() {
		
		if(isEditMode){
			hideEditMode();
		}else{
			
			BackHandler.handleBack(this);
		}
		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mh_layout_titlebar:
			// The tab popup opens only outside edit mode.
			if (!isEditMode) {
				showPopupMenu();
			}
			break;
		case R.id.mh_iv_edit_cancel:
			hideEditMode();
			break;
		case R.id.mh_iv_edit:  
			HashMap map = new HashMap();
			Resources resources1 = getResources();
			map.put(resources1.getString(R.string.old_or_new_tag), resources1.getString(R.string.edit));
			MobclickAgent.onEvent(this.mContext, "P06_C02",  map);
			// Edit mode starts with the delete button shown but disabled; selectEditItem enables
			// it after the first check.
			this.isEditMode = true;
			this.mDelete.setVisibility(View.VISIBLE);
			this.mDelete.setEnabled(false);
			this.mDelete.setBackgroundResource(R.drawable.ic_delete_disable);

			this.mCancelEdit.setVisibility(View.VISIBLE);
			this.mAdapter.setSelectionMode(true);
			this.mMenuRiver.setVisibility(View.INVISIBLE);
			break;
		case R.id.mh_iv_delete:
			Map map1 = new HashMap();
			Resources resources2 = getResources();
			map1.put(resources2.getString(R.string.old_or_new_tag), resources2.getString(R.string.delete));
			MobclickAgent.onEvent(this.mContext, "P06_C02",  map1);
			this.showDeleteDialog();
			break;
		case R.id.iv_refresh:
			this.refreash();
			break;
		case R.id.my_hangtag_tab_all:
			// mPopupWindow is not null here, because the tab labels exist only inside the popup
			// view.
			this.mPopupWindow.dismiss();
			if (this.mCurrentTag != CURRENT_TAB_ALL) {
				this.mTabStatus.setText(this.getString(R.string.all));
				Map map2 = new HashMap();
				Resources resources7 = getResources();
				map2.put(resources7.getString(R.string.all_or_already_or_local), resources7.getString(R.string.stat_all));
				MobclickAgent.onEvent(this.mContext, "P06_C03",  map2);
				this.mCurrentTag = CURRENT_TAB_ALL;
				this.syncDataCheck();
				mNoDataTip.setText(R.string.ui_mytags_data_tip_empty);
				// The adapter is given the list object itself, so later changes to mAllTags show
				// after notifyDataSetChanged.
				this.mAdapter.setItems(mAllTags);
				this.mAdapter.notifyDataSetChanged();
				mRefresh.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.my_hangtag_tab_already:
			this.mPopupWindow.dismiss();
			if (this.mCurrentTag != CURRENT_TAB_ALREADY) {
				this.mTabStatus.setText(this.getString(R.string.already));
				Map map3 = new HashMap();
				Resources resources6 = getResources();
				map3.put(resources6.getString(R.string.all_or_already_or_local), resources6.getString(R.string.stat_already));
				MobclickAgent.onEvent(this.mContext, "P06_C03",  map3);
				this.mCurrentTag = CURRENT_TAB_ALREADY;
				this.syncDataCheck();
				this.mNoDataTip.setText(R.string.ui_mytags_data_tip_check);
				// Sorts mAlreadyTags in place by update time before it is shown, which changes its
				// stored order.
				java.util.Collections.sort(this.mAlreadyTags, new UpdateTimeComparator());
				this.mAdapter.setItems(this.mAlreadyTags);
				this.mAdapter.notifyDataSetChanged();
				this.mRefresh.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.my_hangtag_tab_local:
			this.mPopupWindow.dismiss();
			if (this.mCurrentTag != CURRENT_TAB_LOCAL) {
				this.mTabStatus.setText(this.getString(R.string.local));

				Map map4 = new HashMap();
				Resources resources5 = getResources();
				map4.put(resources5.getString(R.string.all_or_already_or_local), resources5.getString(R.string.stat_local));
				MobclickAgent.onEvent(this.mContext, "P06_C03",  map4);
				this.mCurrentTag = CURRENT_TAB_LOCAL;
				// The local tab always shows the info panel and never starts a server fetch.
				this.mNoDataInfo.setVisibility(View.VISIBLE);
				this.mNoDataTip.setText(R.string.ui_mytags_local_data_tip_empty);
				this.mAdapter.setItems(this.mLocalTags);
				this.mAdapter.notifyDataSetChanged();
				this.mRefresh.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Acts on the record at the position saved by onItemLongClick. Only menu item 0 (delete) has a
	 * branch; item 1 falls through and the event is still consumed by returning true.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		int itemCount = this.mAdapter.getItems().size();
		
		if(itemCount>mSelectItemPosition){
			ProductRecord data = (ProductRecord) mAdapter.getItems()
					.get(mSelectItemPosition);
			if (data != null) {
				ArrayList deleteTags = new ArrayList();
				if (item.getItemId() == 0) {
					Map map = new HashMap();
					Resources resources = getResources();
					map.put(resources.getString(R.string.old_or_new_tag), resources.getString(R.string.delete));
					MobclickAgent.onEvent(this.mContext, "P06_C02",  map);
					// Status 1 records exist only locally, so they are removed from the lists, the
					// database and disk without any request; status 2 is refused with a toast, and
					// any other status goes to the server delete.
					if (data.getStatus() == 1) {
						this.mAllTags.remove(data);
						this.mLocalTags.remove(data);
						this.mAdapter.notifyDataSetChanged();
						mDatabase.deleteHangTag(data.getHangTagId());
						if(!TextUtil.isBlankText(data.getHangtagPath())){
							File file = new File(data.getHangtagPath());
							if(file.exists()){
								file.delete();
							}
						}
					} else if (data.getStatus() == 2) {
						ToastUtil.makeToast(mContext, getResources().getString(R.string.cannot_delete)).show();
					} else {
						deleteTags.add(data);
						networkDelete(deleteTags);
					}
				}
			}
		}
		return true;
	}


	/**
	 * Order matters here: the views are looked up before initData, which touches mNoDataInfo, and
	 * the adapter is built after initData because it needs mAllTags and the shared mSelectData.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_hang_tag_ui);
		mContext = this;
	    registerReceiver();
	    initAnimation();
		mTitle = ((ViewGroup) findViewById(R.id.mh_layout_titlebar));
		mMenuRiver = ((ImageView) findViewById(R.id.mh_titlebar_menu_river));
		mTabStatus = ((TextView) findViewById(R.id.mh_tv_titlemode));
		mRefresh = (ViewGroup) findViewById(R.id.iv_refresh);
		mRefreshImage = (ImageView) findViewById(R.id.iv_refresh_image);
		mEdit = (ImageView) findViewById(R.id.mh_iv_edit);
		mCancelEdit = ((ImageView) findViewById(R.id.mh_iv_edit_cancel));
		mDelete = (ImageView) findViewById(R.id.mh_iv_delete);
		mListview = (GridView) findViewById(R.id.my_hangtag_gridview);
		mEmptyView = ((LinearLayout) findViewById(R.id.emptyview));
		mNoDataInfo = (ViewGroup) findViewById(R.id.ui_mytags_data_tip_container);
		mNoDataTip = (TextView) findViewById(R.id.data_tip);
		initData();
		mTitle.setOnClickListener(this);
		mDelete.setOnClickListener(this);
		mCancelEdit.setOnClickListener(this);
		mEdit.setOnClickListener(this);
		mListview.setOnItemClickListener(this);
		mListview.setOnItemLongClickListener(this);
		mListview.setOnCreateContextMenuListener(this);
		mRefresh.setOnClickListener(this);
		mListview.setEmptyView(mEmptyView);
		mRequestRunner = ApiClient.getInstance(this);
		mCallback = new AdapterCallback(this);
		mAdapter = new GridAdapter(this,mAllTags,mListview,mCallback,mSelectData);
		mListview.setAdapter(mAdapter);
		mAdapter.registerDataSetObserver(mDataObserver);
		setEditEnable();
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(this.getString(R.string.loading));
		mProgressDialog.setCanceledOnTouchOutside(false);
		mDeleteProgressDialog = new ProgressDialog(this);
		mDeleteProgressDialog.setMessage(this.getString(R.string.deleteing));
		mDeleteProgressDialog.setCanceledOnTouchOutside(false);
		mCurrentTag = CURRENT_TAB_ALL;
		bindUploadServive();
		MobclickAgent.onError(mContext);
		MobclickAgent.updateOnlineConfig(mContext);
	}

	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo info) {
		menu.setHeaderTitle(R.string.operation);
		// Item ids 0 and 1 are the values onContextItemSelected compares against getItemId.
		menu.add(0, 0, 0, R.string.delete_tag);
		menu.add(0, 1, 1, R.string.edit_tag);
	}

	/**
	 * mConnection is non-null once bindUploadServive has run, and it unbinds through the
	 * application object the binding used.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		if(mConnection != null){
			getApplication().unbindService(mConnection);
		}
		
	}
	
	/**
	 * In edit mode a tap toggles selection. Otherwise it needs a network, logs the record status,
	 * and opens AlreadyParityUI for status 4 or NotParityUI for any other status, passing the
	 * status and the record.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(isEditMode){
			selectEditItem(view,position);
		}else{
			if(!HttpManager.isNetworkConnected(mContext)){
				ToastUtil.makeToast(mContext, mContext.getResources().getString(R.string.no_network)).show();
				return;
			}
			ProductRecord hangTag = (ProductRecord) mAdapter.getItemList().get(position);
			Intent intent = new Intent();
			int itemStatus = hangTag.getStatus();
			
			HashMap map2 = new HashMap();
			String key = this.getResources().getString(R.string.tag_status);
			String value =null;
			// Statuses outside 1 to 7 leave value null, and the event is logged with that null
			// value.
			switch (itemStatus) {
	      case 1:
	        value = this.getResources().getString(R.string.d_state_upload_fail);
	        break;
	      

	      case 2:
	    	  value = this.getResources().getString(R.string.d_state_uploading);
	        break;


	      case 3:
	    	value = this.getResources().getString(R.string.d_state_load_yet);
	        break;
	      

	      case 4:
	    	value = this.getResources().getString(R.string.d_state_parity_yet);
	        break;
	        

	      case 5:
	    	value = this.getResources().getString(R.string.d_state_parity_over);
	        break;


	      case 6:
	    	value = this.getResources().getString(R.string.d_state_back);
	        break;


	      case 7:
	    	value = this.getResources().getString(R.string.d_state_confirm_yet);
	        break;

	    }
	   
	map2.put(key, value);
	MobclickAgent.onEvent(this.mContext, "P06_C05",  map2);

			if (itemStatus == 4) {
				intent.setClass(this, AlreadyParityUI.class);
			} else {
				intent.setClass(this, NotParityUI.class);
			}
			
			intent.putExtra("status", itemStatus);
			intent.putExtra("hangTag", hangTag);
			// Records marked new have the flag cleared in memory and in the database; the local
			// isNew remembers this so the badge count can be lowered after the screen starts.
			boolean isNew = false;
			if (hangTag.getIsNew() == 1) {
				hangTag.setIsNew(0);
				mDatabase.updateHangTag(hangTag);
				isNew = true;
			}

			startActivityForResult(intent, 0);
			
			if(isNew){
				// Lowers the stored unread count by one and broadcasts HANGTAG_HINT so listeners
				// redraw their badge.
				AppPreferences.getInstance(mContext).addCount(-1);
				Intent intent1 = new Intent();
				intent1.setAction("com.syrezo.action.ppg.HANGTAG_HINT");
				sendBroadcast(intent1);
				mAdapter.notifyDataSetChanged();
			}
			
			
		}
	}
	
	/**
	 * In edit mode a long press toggles selection and returns true, which consumes it so no
	 * context menu opens. Otherwise it saves the position and returns false, letting the context
	 * menu registered in onCreate appear.
	 */
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		boolean isLongClick = false;
		if(isEditMode){
			selectEditItem(view,position);
			isLongClick = true;
		}else{
			mSelectItemPosition = position;
			
		}
		return isLongClick;
		
	}


	protected void onPause() {
		MobclickAgent.onPause(this.mContext);
		super.onPause();
	}

	/**
	 * Each resume broadcasts HANGTAG_HINT and a POOLING request with mode 5, then retries an owed
	 * server fetch when online.
	 */
	protected void onResume() {
		MobclickAgent.onResume(mContext);
		super.onResume();
		Intent intent = new Intent();
		intent.setAction("com.syrezo.action.ppg.HANGTAG_HINT");
		sendBroadcast(intent);
		Intent pooling = new Intent();
		pooling.setAction("com.syrezo.action.ppg.POOLING");
		pooling.putExtra("mode", 5);
		mContext.sendBroadcast(pooling);
		if (isRequestNetwork) {
			if (networkCheck()) {
				isRequestNetwork = false;
				requestDataForNet();
			}
		}
	}
	
	/**
	 * Asks for confirmation before deleting the selected tags.
	 */
	public void showDeleteDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.delete_tag);
		builder.setMessage(R.string.query_delete_tags);
            builder.setPositiveButton(R.string.yes,
            	      new DialogInterface.OnClickListener() {
            	       public void onClick(DialogInterface dialog, int which) {
            	        dialog.dismiss();
            	        // deleteTag must run before hideEditMode, because hideEditMode clears
            	        // mSelectData, the list deleteTag reads.
            	        deleteTag();
            	        hideEditMode();
						
					}
					});
            builder.setNeutralButton(R.string.no,
            	      new DialogInterface.OnClickListener() {
            	       public void onClick(DialogInterface dialog, int which) {
            	        dialog.dismiss();
					}
					});
            
            
            builder.create().show();
           
    }

	/**
	 * Receives button presses from GridAdapter to upload one record again. Offline it posts
	 * NETWORK_NOT_AVAILABLE, and it does nothing while the service is not yet bound.
	 */
	public static class AdapterCallback {
		
		final MyHangTagUI activity;
		
		public AdapterCallback(MyHangTagUI myHangTagUI) {
			this.activity = myHangTagUI;
		}

		
		
		public void onButtonClick(ProductRecord hangTag) {
			if(!HttpManager.isNetworkConnected(activity.mContext)){
				activity.mHandler.sendEmptyMessage(NETWORK_NOT_AVAILABLE);
				return;
			}
			 MobclickAgent.onEvent(activity.mContext, "P06_C04");
		if(activity.mUploadService != null){
				Iterator iterator = activity.mAllTags.iterator();
				while(iterator.hasNext()){
					ProductRecord data = (ProductRecord)iterator.next();
			  // The loop does not stop at the first match, so every record with this id is marked
			  // status 2, saved and queued.
			  if(data.getHangTagId().equals(hangTag.getHangTagId())){
					hangTag.setStatus(2);
					data.setStatus(2);
					activity.mAdapter.notifyDataSetChanged();
					activity.mDatabase.updateHangTag(hangTag);
					// The service is given a new record carrying only the id, save time, status 2
					// and image path, not the list object.
					ProductRecord uploadTag = new ProductRecord();
					uploadTag.setHangTagId(hangTag.getHangTagId());
					uploadTag.setSaveTime(hangTag.getSaveTime());
					uploadTag.setStatus(2);
					uploadTag.setHangtagPath(hangTag.getHangtagPath());
					MoreInfoUI.isServiceRunning(activity.mContext, UploadService.class.getName());
					activity.mUploadService.uploadHangTag(uploadTag);
				}
			}

		}

		}
	}

	/**
	 * Stores the service taken from the binder; onServiceDisconnected leaves mUploadService
	 * unchanged.
	 */
	static class MyConnection implements ServiceConnection {
		
		final MyHangTagUI activity;
		
		 MyConnection(MyHangTagUI activity) {
			this.activity = activity;
		}
		
		public void onServiceConnected(ComponentName componentName,
				IBinder iBinder) {
			activity.mUploadService = ((UploadServiceBinder) iBinder)
					.getService();
		}

		public void onServiceDisconnected(ComponentName componentName) {
		}
		
	}

	static class MyDataSetObserver extends DataSetObserver{
		
		final MyHangTagUI activity;
		
		MyDataSetObserver(MyHangTagUI activity) {
			this.activity = activity;
		}

		public void onChanged() {
			super.onChanged();
			activity.setEditEnable();
		}
	}

	/**
	 * Runs the work posted by the network callbacks on the activity's thread, where lists, dialogs
	 * and views may be changed.
	 */
	static class Myhandler extends Handler{
		
		final MyHangTagUI activity;
		
		Myhandler(MyHangTagUI activity) {
			this.activity = activity;
		}

		 @SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
	   switch (msg.what) {
	    // Removes each deleted record from mAllTags and mAlreadyTags, deletes its database row by
	    // hid and its image file, and collects the hids of status 3 records for the POOLING
	    // broadcast.
	    case DELETE_TAG_SUCCESS:
	     activity.mDeleteProgressDialog.dismiss();
	     ArrayList arrayList = (ArrayList) msg.obj;
	     ArrayList alTag = new ArrayList();
	     Iterator iterator = arrayList.iterator();
	     while (true) {
	      if (iterator.hasNext()) {
	       ProductRecord tag = (ProductRecord) iterator.next();
	       activity.mAllTags.remove(tag);
	       activity.mAlreadyTags.remove(tag);
	       if ((!TextUtil.isBlankText(tag.getHid())) && (tag.getStatus() == 3))
	        alTag.add(tag.getHid());
	       activity.mDatabase.deleteHangTagByHid(tag.getHid());
	       if(!TextUtil.isBlankText(tag.getHangtagPath())){
	    	   File file = new File(tag.getHangtagPath());
	   		if(file.exists()){
	   			file.delete();
	   		}
	       }
	      } else {
	       // Counts records still flagged new in mAlreadyTags; isNew values 1, 0, 1 give a count
	       // of 2. The count is stored, then the branch returns, so it never falls into the next
	       // case.
	       int num = 0;
	          Iterator iterator2 = activity.mAlreadyTags.iterator();         
	       while (true) {
	        if(iterator2.hasNext()){
	         if(((ProductRecord) iterator2.next()).getIsNew()==1){
	          num ++;
	         } 
	        }else{
	         AppPreferences.getInstance(activity.mContext).setCount(num);
	         Intent local = new Intent();
	         local.setAction("com.syrezo.action.ppg.HANGTAG_HINT");
	         activity.sendBroadcast(local);
	         activity.mAdapter.notifyDataSetChanged();
	         Intent remoteIntent = new Intent();
	         remoteIntent.setAction("com.syrezo.action.ppg.POOLING");
	         remoteIntent.putExtra("tagIds", alTag);
	         // Sends the hids of deleted status 3 records in a POOLING broadcast with mode 1.
	         remoteIntent.putExtra("mode", 1);
	         activity.mContext.sendBroadcast(remoteIntent);
	         return;
	        }
	       }
	      }
	     }
	    
	    case NETWORK_NOT_AVAILABLE:
	    {
	     ToastUtil.makeToast(activity.mContext, activity.mContext.getResources().getString(R.string.no_network)).show();
	    }
	           break;
	          
	    case DELETE_TAG_FAIL:
	    {
	     activity.mDeleteProgressDialog.dismiss();
	     ToastUtil.makeToast(activity.mContext, activity.mContext.getResources().getString(R.string.delete_fail)).show();
	    }
	    
	    break; 
	    case REFRESH_OK:
	    {
	     ToastUtil.makeToast(activity.mContext, activity.mContext.getString(R.string.refresh_ok)).show();
	     activity.mRefreshImage.clearAnimation();
	     activity.mRefresh.setEnabled(true);
	    }
	    break;
	    // Merges the server list: each server record whose hid matches no local record is inserted
	    // into the database and collected as new. Server records need a non-null hid for the
	    // equals call.
	    case REQUEST_DATA_SUCCESS:
	    {
		  	activity.mNoDataInfo.setVisibility(View.VISIBLE);
		  	ArrayList NewTag = new ArrayList();
		  	for (ProductRecord update : (ArrayList<ProductRecord>) activity.mNetTags) {
		  		boolean isNew = true;
		  		for (ProductRecord local : (ArrayList<ProductRecord>) activity.mAllTags) {
		  			if(update.getHid().equals(local.getHid())){
		  				isNew = false;
		  				break;
		  			}
		  		}
		  		if(isNew){
		  			activity.mDatabase.insertHangTag(update);
		  			NewTag.add(update);
		  		}
		  	}
		      activity.mProgressDialog.dismiss();
		      activity.mNoDataInfo.setVisibility(View.VISIBLE);
		      // Marks the server merge as done, so initData on later launches does not queue
		      // another fetch.
		      AppPreferences.getInstance(activity.mContext).setUpdateForNet();
		      activity.isRequestNetwork = false;
		      ArrayList pooling = new ArrayList();
		      Iterator iterator1 = NewTag.iterator();
		      while (iterator1.hasNext()) {
		    	  ProductRecord tag = (ProductRecord) iterator1.next();
		    	  // New status 3 records are sent for polling with mode 2; every other new record,
		    	  // whatever its status, is added to mAlreadyTags.
		    	  if (tag.getStatus() == 3) {
		    		  pooling.add(tag.getHid());
		    	  } else {
		    		  activity.mAlreadyTags.add(tag);
		    	  }
		      }
		      
		      activity.mAllTags.addAll(NewTag);
		      java.util.Collections.sort(activity.mAlreadyTags, new UpdateTimeComparator());
		      // mAllTags uses the natural order of ProductRecord, while mAlreadyTags uses
		      // UpdateTimeComparator.
		      java.util.Collections.sort(activity.mAllTags);
		      activity.mAdapter.notifyDataSetChanged();
		      
		
		      if(pooling.size()>0){
		       Intent pooingIntent = new Intent();
		       pooingIntent.setAction("com.syrezo.action.ppg.POOLING");
		       pooingIntent.putExtra("tagIds", pooling);
		       pooingIntent.putExtra("mode", 2);
		       activity.mContext.sendBroadcast(pooingIntent);
		      }
		      Intent local = new Intent();
		      local.setAction("com.syrezo.action.ppg.HANGTAG_HINT");
		      activity.getApplicationContext().sendBroadcast(local);
	   
	    }break;
	    
	    // Both failure codes close the dialog and set isRequestNetwork back to true, so the fetch
	    // is retried later.
	    case REQUEST_DATA_ERROR:
	    
	    case REQUEST_DATA_FAIL:
	    {
	     activity.mProgressDialog.dismiss();
	     activity.isRequestNetwork = true;
	     ToastUtil.makeToast(activity.mContext, activity.mContext.getResources().getString(R.string.connection_error)).show();
	    }
	    break;
	   
	    // Stops the spin and re-enables refresh, just as REFRESH_OK does, but with the failure
	    // toast.
	    case REFRESH_FAIL:
	    {
	     ToastUtil.makeToast(activity.mContext, activity.mContext.getString(R.string.refresh_fail)).show();
	     activity.mRefreshImage.clearAnimation();
	     activity.mRefresh.setEnabled(true);
	    }
	    
	   }
	  }
	}

	/**
	 * Applies changes sent by other components. The mode extra picks the change, defaulting to -1,
	 * which reaches the default branch, and the hangTag extra carries the record. Every branch
	 * except default reads that record.
	 */
	public static class UpdateHangtagReceiver extends BroadcastReceiver{
	    
		final MyHangTagUI activity;
		
		 
		 
		public UpdateHangtagReceiver(MyHangTagUI myHangTagUI) {
			this.activity = myHangTagUI;
		}



		public void onReceive(Context context, Intent intent) {
			if(intent != null){
				int mode = intent.getIntExtra("mode", -1);
				ProductRecord item = (ProductRecord) intent.getSerializableExtra("hangTag");
				switch (mode) {
				// Mode 2 adds a new record at the front of mAllTags and of the list its status
				// belongs to. It then sorts whichever list the adapter is showing, so mAllTags is
				// not sorted while another tab is shown.
				case 2:
				    activity.mAllTags.add(0, item);
					switch (item.getStatus()) {
					case 1:
					case 2:
						
						activity.mLocalTags.add(0, item);
						break;
					case 4:
						
					case 5:
					case 6:
					case 7:
						
						activity.mAlreadyTags.add(item);
						break;
					default:
						break;
					}
					java.util.Collections.sort(activity.mAdapter.getItems());
					java.util.Collections.sort(activity.mAlreadyTags,
							new UpdateTimeComparator());
					activity.mAdapter.notifyDataSetChanged();
					break;
				// Mode 1 finds the status 3 record with the same hid, moves it into mAlreadyTags
				// and copies the server's result fields onto it.
				case 1:
					if (activity.mAllTags != null
							&& !TextUtil.isBlankText(item.getHid())) {
						Iterator iterator4 = activity.mAllTags.iterator();
						while (iterator4.hasNext()) {
							ProductRecord product = (ProductRecord) iterator4.next();
							if (product.getStatus() == 3
									&& product.getHid().equals(item.getHid())) {
								activity.mAlreadyTags.add(product);
								product.setStatus(item.getStatus());
								product.setParityResult(item.getParityResult());
								product.setIsNew(item.getIsNew());
								product.setConfirmState(item.getConfirmState());
								product.setParityPrice(item.getParityPrice());
								product.setReturnState(item.getReturnState());
								product.setReturnTime(item.getReturnTime());
								product.setUpdateTime(item.getUpdateTime());

								product.setInput(item.getInput());
								java.util.Collections.sort(activity.mAlreadyTags,
										new UpdateTimeComparator());
								activity.mAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
					break;
				// Mode 4 copies the confirm state onto the record with the same hang tag id.
				case 4:
					Iterator iterator = activity.mAllTags.iterator();
					while (iterator.hasNext()) {
						ProductRecord product = (ProductRecord) iterator.next();
						if (!TextUtil.isBlankText(product.getHangTagId())
								&& product.getHangTagId().equals(item.getHangTagId())) {
							product.setConfirmState(item.getConfirmState());
							activity.mAdapter.notifyDataSetChanged();
							break;
						}
					}
					break;
				// Mode 3 copies the update time onto the record with the same hid, without
				// re-sorting.
				case 3:
					Iterator iterator1 = activity.mAllTags.iterator();
					while (iterator1.hasNext()) {
						ProductRecord product = (ProductRecord) iterator1.next();
						if (!TextUtil.isBlankText(product.getHid())
								&& product.getHid().equals(item.getHid())) {
							product.setUpdateTime(item.getUpdateTime());
							activity.mAdapter.notifyDataSetChanged();
							break;
						}
					}
					break;
				// Mode 5 copies the new flag onto the record with the same hid.
				case 5:
					Iterator iterator2 = activity.mAllTags.iterator();
					while (iterator2.hasNext()) {
						ProductRecord product = (ProductRecord) iterator2.next();
						if (!TextUtil.isBlankText(product.getHid())
								&& product.getHid().equals(item.getHid())) {
							product.setIsNew(item.getIsNew());
							activity.mAdapter.notifyDataSetChanged();
							break;
						}
					}
					break;
				// Mode 6 removes the record with the same hang tag id from every list. The break
				// right after mAllTags.remove stops the iterator from advancing over the changed
				// list.
				case 6:
					Iterator iterator6 = activity.mAllTags.iterator();
					while (iterator6.hasNext()) {
						ProductRecord product = (ProductRecord) iterator6.next();
						if (!TextUtil.isBlankText(product.getHangTagId())
								&& product.getHangTagId().equals(item.getHangTagId())) {
							activity.mAllTags.remove(product);
							activity.mAlreadyTags.remove(product);
							activity.mLocalTags.remove(product);
							activity.mAdapter.notifyDataSetChanged();

							break;
						}
					}
					break;
				// Mode 8 copies the update time and input by hid, then re-sorts mAlreadyTags.
				case 8:
					Iterator iterator3 = activity.mAllTags.iterator();
					while (iterator3.hasNext()) {
						ProductRecord product = (ProductRecord) iterator3.next();
						if (!TextUtil.isBlankText(product.getHid())
								&& product.getHid().equals(item.getHid())) {
							product.setUpdateTime(item.getUpdateTime());
							product.setInput(item.getInput());
							java.util.Collections.sort(activity.mAlreadyTags,
									new UpdateTimeComparator());
							activity.mAdapter.notifyDataSetChanged();
							break;
						}

					}
					break;
				// Mode 9 copies the return url, state and time by hang tag id.
				case 9:
					Iterator iterator5 = activity.mAllTags.iterator();
					while (iterator5.hasNext()) {
						ProductRecord product = (ProductRecord) iterator5.next();
						if (!TextUtil.isBlankText(product.getHangTagId())
								&& product.getHangTagId().equals(item.getHangTagId())) {
							product.setReturnUrl(item.getReturnUrl());
							product.setReturnState(item.getReturnState());
							product.setReturnTime(item.getReturnTime());
							activity.mAdapter.notifyDataSetChanged();
							break;
						}
					}
					break;
				// Case labels match by value, not position, so mode 0 still reaches the case
				// placed after default.
				default:
					
					break;
				// Mode 0 sets a new status on the record with the same hang tag id. A local record
				// whose new status is neither 1 nor 2 leaves mLocalTags, takes the server hid and
				// save time, and mAllTags is re-sorted; it is not added to mAlreadyTags here. For
				// example, old status 2 and new status 3 leaves local, while old 2 and new 1 stays
				// local.
				case 0:
				
					int newStatus = item.getStatus();
					if (activity.mAllTags != null
							&& !TextUtil.isBlankText(item.getHangTagId())) {
						Iterator iterator0 = activity.mAllTags.iterator();
						 while (iterator0.hasNext()) {
							ProductRecord product = (ProductRecord) iterator0.next();
							if (!TextUtil.isBlankText(product.getHangTagId())
									&& product.getHangTagId().equals(item.getHangTagId())) {
								int oldStatus = product.getStatus();
								product.setStatus(newStatus);
								switch (oldStatus) {
								case 1:
								case 2:
									if (newStatus != 1 && newStatus != 2) {
										activity.mLocalTags.remove(product);
										product.setHid(item.getHid());
										product.setSaveTime(item.getSaveTime());
										java.util.Collections.sort(activity.mAllTags);
										activity.mAdapter.notifyDataSetChanged();
									}
									
									if (newStatus == 1) {
										activity.mAdapter.notifyDataSetChanged();
									}
									// Any status change on a record that was local broadcasts
									// HANGTAG_HINT, whether or not it left the local list.
									Intent hint = new Intent();
									hint.setAction("com.syrezo.action.ppg.HANGTAG_HINT");
									activity.getApplicationContext().sendBroadcast(hint);
									
									break;

								default:
									break;
								}

								if (activity.mAdapter != null) {
									activity.mAdapter.notifyDataSetChanged();
								}
								break;
							}
						}
					}
					break;
				}
			}
		}

	}
	
}
