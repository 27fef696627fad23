package com.syrezo.ppg.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.syrezo.ppg.R;
import com.syrezo.ppg.network.ApiClient;
import com.syrezo.ppg.network.ApiException;
import com.syrezo.ppg.network.ApiUrls;
import com.syrezo.ppg.network.ResponseCallback;
import com.syrezo.ppg.util.JsonParser;
import com.syrezo.ppg.util.TextUtil;
import com.syrezo.ppg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 意见反馈: the text goes to ApiUrls.adviceUrl; a toast tells the outcome and a sent text closes
 * the screen. Blank text is not sent.
 * Left open, taken here: POST with the one field "content"; a reply without a response code, or
 * with code 0, counts as sent; blank text shows the feedback_hint toast; no word counter.
 */
public class FeedbackUI extends Activity implements View.OnClickListener {
	private static final int MSG_SENT = 1;
	private static final int MSG_FAILED = 2;

	EditText mInput;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SENT) {
				ToastUtil.makeToast(FeedbackUI.this,
						getString(R.string.feedback_submit_success)).show();
				finish();
			} else if (msg.what == MSG_FAILED) {
				ToastUtil.makeToast(FeedbackUI.this,
						getString(R.string.feedback_submit_failed)).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_feedback);
		mInput = (EditText) findViewById(R.id.feedback_input);
		findViewById(R.id.feedback_btnSubmit).setOnClickListener(this);
		findViewById(R.id.feedback_btnCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.feedback_btnCancel) {
			finish();
			return;
		}
		String content = mInput.getText().toString();
		if (TextUtil.isBlankText(content)) {
			ToastUtil.makeToast(this, getString(R.string.feedback_hint)).show();
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("content", content));
		ApiClient.getInstance(this).request(ApiUrls.adviceUrl, "POST", params,
				new ResponseCallback() {
					@Override
					public void onComplete(String response) {
						mHandler.sendEmptyMessage(JsonParser.isEmptyResponse(response)
								? MSG_SENT : MSG_FAILED);
					}

					@Override
					public void onError(ApiException exception) {
						mHandler.sendEmptyMessage(MSG_FAILED);
					}
				});
	}
}
