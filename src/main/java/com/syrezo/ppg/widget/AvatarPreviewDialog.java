package com.syrezo.ppg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.syrezo.ppg.R;
import com.syrezo.ppg.util.ImageLoader;

/**
 * Shows the user's large avatar (dlg_picture_preview) with a progress bar until it has loaded; a
 * tap on the picture's background closes it.
 */
public class AvatarPreviewDialog extends Dialog {
	private final ImageView mPicture;
	private final ProgressBar mProgress;

	public AvatarPreviewDialog(Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_picture_preview);
		mPicture = (ImageView) findViewById(R.id.preview_picture);
		mProgress = (ProgressBar) findViewById(R.id.loading_progress);
		findViewById(R.id.popup_bg).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * false picks the same cache directory as MoreInfoUI's avatar (showAd), so a shown avatar is
	 * found on disk. A null URL is passed as "", as MoreInfoUI does; with no address the
	 * placeholder shows without the progress bar.
	 */
	public void setAvatarUrl(String url) {
		if (url == null || url.length() == 0) {
			mProgress.setVisibility(View.INVISIBLE);
		}
		new ImageLoader().showWithProgress(getContext(), url == null ? "" : url, mPicture, mProgress, false);
	}
}
