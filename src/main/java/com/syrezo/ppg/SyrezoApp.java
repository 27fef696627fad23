/*
 * Application subclass that, on startup, fills shared static fields describing the device, app
 * version and platform, then starts the polling service. Other code reads these statics and calls
 * the static helpers to sign strings, build tokens and make request IDs. Those helpers depend on
 * onCreate having run first, because they use instance and deviceId. When the stored version
 * differs from the running one, onCreate calls clear on the preferences and stores the new
 * version.
 */
package com.syrezo.ppg;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.syrezo.ppg.service.PoolingService;
import com.syrezo.ppg.storage.AppPreferences;
import com.syrezo.ppg.util.Base64Encoder;
import com.syrezo.ppg.util.Md5Util;
import com.syrezo.ppg.util.Rc4Cipher;

import java.util.Random;

public class SyrezoApp extends Application {

	/**
	 * Incremented on each generateRequestId call; onCreate seeds it from stored preferences or
	 * from a random value below 100.
	 */
	private static int requestCounter;
	public static String appVersion;
	public static String screenSize;
	public static String cachedToken;
	public static String deviceModel;
	public static String protocolVersion = "1.1";
	public static String charset = "UTF-8";
	public static String language = "zh";
	public static String channelCode = "IM20";
	public static String deviceId;
	public static String platform;
	private static String signSecret = "YOUR_SIGN_SECRET";
	public static double latitude;
	public static double longitude;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static boolean debugEnabled = true;
	public static boolean fallbackFlag = false;
	private static SyrezoApp instance;
	private AppPreferences settings;
	public static String appName;
	public static String packageName;
	public static boolean isSoldInChina = false;

	public static SyrezoApp getInstance() {
		return instance;
	}

	/**
	 * Hashes the input with deviceId and the secret appended, so the signature depends on the
	 * device as well as the string.
	 */
	public static String sign(String str) {
		return Md5Util.md5Hex(str + deviceId + signSecret);
	}

	/**
	 * 获得精确时间戳
	 */
	public static String currentTimeString() {
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * Returns an empty string when no user uid is stored; otherwise encrypts "uid-millis" with
	 * Rc4Cipher and Base64-encodes the output, so each call gives a different token. Needs
	 * instance, which onCreate sets.
	 */
	public static String generateToken() {
		String token = "";
		AppPreferences settings = AppPreferences.getInstance(instance);
		if (settings.getUserUid().equals("")) {
			return token;
		}
		Rc4Cipher cipher = new Rc4Cipher(settings.getUserUid() + "-"
				+ String.valueOf(System.currentTimeMillis()), "YOUR_TOKEN_KEY");
		token = Base64Encoder.encode(cipher.output);
		return token;
	}

	/**
	 * Builds "seconds-hash-counter": for example, time 1700000000, deviceId hash 12345 and counter
	 * 7 give "1700000000-12345-7", and the counter then becomes 8.
	 */
	public static String generateRequestId() {
		StringBuffer sb = new StringBuffer();
		int time = (int) (System.currentTimeMillis() / 1000);
		long random;
		// Without a device id, the middle part is the current time in milliseconds instead of the
		// hash.
		if (deviceId != null)
			random = Math.abs(deviceId.hashCode());
		else
			random = Long.valueOf(System.currentTimeMillis() + "");
		sb.append(time).append("-").append(random).append("-")
				.append(requestCounter++);
		return sb.toString();
	}

	/**
	 * Reads versionName from the package manager and returns null if the package lookup fails.
	 */
	private String getVersionName() {
		String version = null;
		try {
			PackageInfo pkgInfo = getPackageManager().getPackageInfo(
					instance.getPackageName(), 0);
			version = pkgInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set first: getInstance, generateToken and getVersionName all go through
		// instance.
		instance = this;
		packageName = this.getPackageName();
		settings = AppPreferences.getInstance(instance);
		appName = getString(R.string.app_name);
		appVersion = getVersionName();
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId may return null, so deviceId is stored as an empty string in that case, and
		// sign and generateRequestId use that value.
		String did = tm.getDeviceId();
		if (did == null) {
			deviceId = "";
		} else {
			deviceId = did;
		}
		deviceModel = android.os.Build.MODEL;
		// Uses whatever screenWidth and screenHeight hold at this moment; with their initial
		// values this gives "0*0".
		screenSize = screenWidth + "*" + screenHeight;
		int rand = AppPreferences.getInstance(instance).getRandom();
		// A stored value of -1 means no saved seed, so the counter starts at a random 0 to 99.
		if (rand == -1) {
			Random random = new Random();
			requestCounter = random.nextInt(100);
		} else {
			requestCounter = rand;
		}
		// Only API level 7 maps to android2.1; every other level, newer ones included, reports
		// android2.2.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ECLAIR_MR1) {
			platform = "android2.1";
		} else {
			platform = "android2.2";
		}
		String lastSaveVersion = settings.getCurrentVersion();
		// When the stored version and the running version differ, all preferences are cleared and
		// the new version is recorded.
		if (!lastSaveVersion.equals(getVersionName())) {
			settings.clear();
			settings.setCurrentVersion(getVersionName());
		}
		// 轮询服务随应用启动
		startService(new Intent(this, PoolingService.class));
	}
}
