/*
 * Persists small app flags, counters, the user id and ad fields as key-value pairs in one private
 * SharedPreferences file. Callers get the shared instance through getInstance and then use paired
 * getters and setters. Each getter supplies its own default when the key is absent, so a fresh
 * install reads first-run and show-guide as true, login as false and strings as empty. clear wipes
 * everything back to those defaults.
 */
package com.syrezo.ppg.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the one preferences file "AndroidSyrezoPrefs". Every setter writes with commit(),
 * which blocks the calling thread until the value is on disk.
 */
public final class AppPreferences {
    /**
     * Set by the first getInstance call and kept for the life of the process.
     */
    private static AppPreferences instance;
    /**
     * Key names as stored on disk; renaming one orphans any values saved under the old name.
     */
    private final String firstRunKey = "first_run";
    private final String firstUploadKey = "first_upload";
    private final String loginStateKey = "login_state";
    private final String lastOpenNotifyTimeKey = "last_open_notify_time";
    private final String hasNewNotifyKey = "has_new_notify";
    private final String visiableKey = "isVisiable";
    private final String randomKey = "radom";
    private final String countKey = "count";
    private final String showGuideKey = "show_guide";
    private final String intagTabKey = "isIntagTab";
    private final String userUidKey = "user_uid";
    private final String updateForNetKey = "update_for_net";
    private final String currentVersionKey = "current_version";
    private final String copyHelpStateKey = "COPY_HELP_STATE";
    private final String adPicUrlKey = "ad_pic_url";
    private final String adUrlKey = "ad_url";
    private final String adMsgKey = "ad_msg";

    /**
     * Opened in the constructor; each method repeats the same open call if this field is null
     * before using it.
     */
    private SharedPreferences prefs;
    /**
     * Held for the re-open path above; it is whatever context the first caller passed.
     */
    private Context context;

    private AppPreferences(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
    }

    /**
     * The context from the first call is the one used for good; later calls return the same object
     * whatever they pass.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Returns true until markFirstRunDone has stored false, and returns true again after clear.
     */
    public final boolean isFirstRun() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(firstRunKey, true);
    }

    public final void markFirstRunDone() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        // Each setter opens its own editor and commits it, so setting several values costs one
        // synchronous disk write per call.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(firstRunKey, false).commit();
    }

    /**
     * Same pattern as first run: true until markFirstUploadDone, and true again after clear.
     */
    public final boolean isFirstUpload() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(firstUploadKey, true);
    }

    public final void markFirstUploadDone() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(firstUploadKey, false).commit();
    }

    /**
     * False on a fresh install or after clear, until setLoginState(true) is stored.
     */
    public final boolean isLoginState() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(loginStateKey, false);
    }

    public final void setLoginState(boolean state) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(loginStateKey, state).commit();
    }

    /**
     * Returns an empty string rather than null when no uid has been saved.
     */
    public final String getUserUid() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getString(userUidKey, "");
    }

    public final void setUserUid(String userUid) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(userUidKey, userUid).commit();
    }

    /**
     * With nothing stored, the default is the current clock, so each call returns a fresh now and
     * the absent case cannot be told apart from a just-saved time.
     */
    public final long getLastOpenNotifyTime() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getLong(lastOpenNotifyTimeKey, System.currentTimeMillis());
    }

    /**
     * Stores whatever long is passed, and getLastOpenNotifyTime returns it unchanged from then on.
     */
    public final void setLastOpenNotifyTime(long lastOpenNotifyTime) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(lastOpenNotifyTimeKey, lastOpenNotifyTime).commit();
    }

    /**
     * False until setHasNewNotify(true) is stored.
     */
    public final boolean isHasNewNotify() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(hasNewNotifyKey, false);
    }

    public final void setHasNewNotify(boolean hasNewNotify) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(hasNewNotifyKey, hasNewNotify).commit();
    }

    /**
     * Only ever stores true; no method here sets it back to false other than clear.
     */
    public final void setVisiable() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(visiableKey, true).commit();
    }

    /**
     * Returns -1 when the key is absent.
     */
    public final int getRandom() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getInt(randomKey, -1);
    }

    /**
     * Zero when absent; setCount and addCount keep the stored value at zero or above.
     */
    public final int getCount() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getInt(countKey, 0);
    }

    public final void setCount(int count) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        // Negative input is clamped, so setCount(-3) stores 0 and setCount(7) stores 7.
        if (count <= 0) {
            count = 0;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(countKey, count).commit();
    }

    // A zero delta resets the stored count; the result never goes below zero.
    public final void addCount(int count) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        // Trace with 5 stored: addCount(3) stores 8, addCount(-7) computes -2 and stores 0, and
        // addCount(0) skips the read and stores 0.
        if (count != 0) {
            count += prefs.getInt(countKey, 0);
        }
        // If the sum overflows int, it wraps negative and is clamped here too: a stored
        // Integer.MAX_VALUE plus 1 stores 0.
        if (count <= 0) {
            count = 0;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(countKey, count).commit();
    }

    /**
     * True until hideGuide stores false; clear makes it true again.
     */
    public final boolean isShowGuide() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(showGuideKey, true);
    }

    public final void hideGuide() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(showGuideKey, false).commit();
    }

    /**
     * Empty string until setCurrentVersion stores a value.
     */
    public final String getCurrentVersion() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getString(currentVersionKey, "");
    }

    /**
     * Overwrites the stored value; storing an empty string is indistinguishable from never having
     * stored one.
     */
    public final void setCurrentVersion(String currentVersion) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(currentVersionKey, currentVersion).commit();
    }

    /**
     * False until setUpdateForNet, which can only store true.
     */
    public final boolean isUpdateForNet() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(updateForNetKey, false);
    }

    public final void setUpdateForNet() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(updateForNetKey, true).commit();
    }

    public final boolean isCopyHelpState() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(copyHelpStateKey, false);
    }

    /**
     * Unlike setUpdateForNet, this flag can be set either way.
     */
    public final void setCopyHelpState(boolean copyHelpState) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(copyHelpStateKey, copyHelpState).commit();
    }

    /**
     * The three ad getters each return an empty string when nothing is stored.
     */
    public final String getAdPicUrl() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getString(adPicUrlKey, "");
    }

    /**
     * Each ad field is stored independently, so a partial update can leave picture, link and
     * message from different saves.
     */
    public final void setAdPicUrl(String adPicUrl) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(adPicUrlKey, adPicUrl).commit();
    }

    public final String getAdUrl() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getString(adUrlKey, "");
    }

    public final void setAdUrl(String adUrl) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(adUrlKey, adUrl).commit();
    }

    public final String getAdMsg() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getString(adMsgKey, "");
    }

    public final void setAdMsg(String adMsg) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(adMsgKey, adMsg).commit();
    }

    /**
     * Removes every key in the file at once, including login state and uid, so every getter falls
     * back to its default afterwards.
     */
    public final void clear() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("AndroidSyrezoPrefs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear().commit();
    }
}
