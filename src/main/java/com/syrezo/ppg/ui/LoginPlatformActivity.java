package com.syrezo.ppg.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrezo.ppg.R;

/**
 * 选择登录平台: Sina (2), QZone (8) or Taobao (16), then LoginUI. A login hands "user_info" back
 * with the result code the caller reads: MoreInfoUI ("start_from_another") gets
 * RESULT_CODE_AFTER_LOGIN, MainUI (no extra) RESULT_CODE_LOGIN_SUCCESS, any other caller RESULT_OK.
 * Left open, taken here: a LoginUI that ends without a user leaves the chooser open; back gives
 * MainUI RESULT_CODE_LOGIN_CANCEL and other callers RESULT_CANCELED.
 */
public class LoginPlatformActivity extends Activity implements View.OnClickListener {
	private static final int REQUEST_CODE_LOGIN = 1;
	private String mStartFrom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login_platform);
		mStartFrom = getIntent().getStringExtra("start_from_another");
		findViewById(R.id.login_sina).setOnClickListener(this);
		findViewById(R.id.login_qzone).setOnClickListener(this);
		findViewById(R.id.login_taobao).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int platform;
		switch (v.getId()) {
		case R.id.login_sina:
			platform = 2;
			break;
		case R.id.login_qzone:
			platform = 8;
			break;
		default:
			platform = 16;
			break;
		}
		Intent intent = new Intent(this, LoginUI.class);
		intent.putExtra("platform_type", platform);
		startActivityForResult(intent, REQUEST_CODE_LOGIN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK
				&& data != null) {
			if (mStartFrom == null) {
				setResult(MainUI.RESULT_CODE_LOGIN_SUCCESS, data);
			} else if (mStartFrom.equals("MoreInfoUI")) {
				setResult(MoreInfoUI.RESULT_CODE_AFTER_LOGIN, data);
			} else {
				setResult(RESULT_OK, data);
			}
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		setResult(mStartFrom == null ? MainUI.RESULT_CODE_LOGIN_CANCEL
				: RESULT_CANCELED);
		finish();
	}
}
