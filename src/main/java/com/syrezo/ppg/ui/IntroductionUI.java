package com.syrezo.ppg.ui;

import android.app.Activity;
import android.os.Bundle;

import com.syrezo.ppg.R;
import com.syrezo.ppg.adapter.GuideAdapter;
import com.syrezo.ppg.widget.CircleFlowIndicator;
import com.syrezo.ppg.widget.ViewFlow;

/**
 * 比价引导: GuideAdapter's pages in a ViewFlow with a CircleFlowIndicator. The last page's button
 * (GuideButtonListener) sets RESULT_OK and finishes, which starts the parity in TakePictureUI.
 * Left open, taken here: "intro_type" (0 help, 1 before the first parity) is not read, both show
 * the same pages and only the caller that asked for a result reads it.
 */
public class IntroductionUI extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_introduction);
		ViewFlow viewFlow = (ViewFlow) findViewById(R.id.viewFlowHangTag);
		viewFlow.setAdapter(new GuideAdapter(this));
		viewFlow.setFlowIndicator((CircleFlowIndicator) findViewById(R.id.viewFlowIndicHangTag));
	}
}
