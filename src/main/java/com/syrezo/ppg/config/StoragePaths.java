package com.syrezo.ppg.config;

import android.os.Environment;

import com.syrezo.ppg.SyrezoApp;

public final class StoragePaths {

    public static final String externalStorageDir = Environment
			.getExternalStorageDirectory().getAbsolutePath();

    public static String downloadDir = externalStorageDir + "/Syrezo/download";
    public static String downloadCacheDir = Environment
            .getDownloadCacheDirectory().getAbsolutePath();

    public static String imageCacheDir = externalStorageDir
            + "/Syrezo/image_cache/";

    public static String takePicCacheDir = externalStorageDir
            + "/Syrezo/take_pic_cache/";
    public static String dataDir = Environment
			.getDataDirectory().getAbsolutePath();
	/**
	 * Built once when this class is first loaded, so SyrezoApp.packageName must already be set by
	 * then or the path keeps the earlier value.
	 */
	public static String helpPagePath = dataDir+"/data/"+ SyrezoApp.packageName+"/ppg_help.html";
}
