/*
 * Creates and versions the app's local SQLite store of four tables: my_hang_tag, item_num, brand
 * and user. onCreate builds all four on a fresh install. onUpgrade runs when the stored version is
 * lower than 2; it empties every table and adds the update_time column.
 */
package com.syrezo.ppg.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database "syrezo_app" at schema version 2. Raising this number makes existing installs run
 * onUpgrade on next open.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        this(context, "syrezo_app");
    }

    private DatabaseHelper(Context context, String name) {
        super(context, name, null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The four CREATE statements run in one transaction; marking it successful before
        // endTransaction is what commits them.
        sqLiteDatabase.beginTransaction();
        // A fresh install gets update_time here directly, matching what the version 2 upgrade adds
        // to older databases.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_hang_tag (id integer primary key autoincrement, hid varchar," +
                "net_pic_url varchar," +
                "hang_tag_id varchar," +
                "item_number varchar," +
                "brand varchar," +
                "save_time long," +
                "update_time long," +
                "longitude double," +
                "latitude double," +
                "address varchar," +
                "status integer," +
                "result_number long," +
                "hangtag_path varchar," +
                "is_new integer," +
                "commodity_path varchar)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS item_num (id integer primary key autoincrement, item_number varchar,save_time long)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS brand (id integer primary key autoincrement, brand varchar,save_time long)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user (id integer primary key autoincrement, user_id integer," +
                "user_uid integer," +
                "user_nickname varchar," +
                "user_gender integer," +
                "user_description varchar," +
                "user_avatar_tiny varchar," +
                "user_avatar_medium varchar," +
                "user_avatar_large_cut varchar," +
                "user_avatar_large varchar," +
                "user_platform integer," +
                "user_certify_type integer," +
                "user_bind_platforms varchar)");
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Delete with a null clause removes every row but keeps each table, so upgrading from 1 to
        // 2 loses all saved tags, entries and the cached user.
        if (newVersion > oldVersion) {
            sqLiteDatabase.delete("my_hang_tag", null, null);
            sqLiteDatabase.delete("brand", null, null);
            sqLiteDatabase.delete("item_num", null, null);
            sqLiteDatabase.delete("user", null, null);
        }

        // Switches on the target version only; an install moving from 1 to 2 gets the update_time
        // column after its rows are cleared.
        switch (newVersion) {
            case 2:
                sqLiteDatabase.execSQL("alter table my_hang_tag add update_time long");
                break;
        }
    }
}
