/*
 * Stores and reads hang tags, brands, item numbers and the user in the SQLite database that
 * DatabaseHelper opens, one table per record type: my_hang_tag, brand, item_num and user. Every
 * method gets its own readable or writable database from the helper, runs one query, insert,
 * update or delete, and closes the cursor and then the database in a finally block, so no
 * connection or cursor outlives a call. Reads copy cursor columns by name into ProductRecord,
 * ItemRecord, BrandRecord or UserInfo, and writes go through each record's toContentValues. A
 * failure never reaches the caller: it becomes null, an empty or partial list, false, zero or a
 * default object, and the four insert methods are synchronized on the instance.
 */
package com.syrezo.ppg.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrezo.ppg.model.BrandRecord;
import com.syrezo.ppg.model.ItemRecord;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.util.TextUtil;

import java.util.ArrayList;

public final class LocalDataStore {
    /**
     * Kept only for reference here; the database itself is reached through dbHelper, which the
     * constructor builds from this same context.
     */
    protected Context context;
    private DatabaseHelper dbHelper;

    public LocalDataStore(Context context) {
        dbHelper = new DatabaseHelper(context);
        this.context = context;
    }

    /**
     * Skips a null or already closed cursor and prints rather than rethrows a close error, so the
     * finally blocks that call this still go on to close the database.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like closeCursor, a null database is skipped and a close error is only printed, so a failed
     * open (db still null) passes through the finally blocks without a second exception.
     */
    private static void closeDatabase(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up a hang tag by item number and brand. When several rows match, each pass of the loop
     * builds a new record over the last, so the last row returned by the query wins; no match
     * returns null. If reading a column throws, the catch returns whatever tag holds by then,
     * which can be a record with only some fields set.
     */
    public final ProductRecord findHangTag(String itemNumber, String brand) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ProductRecord tag = null;
        try {
            db = dbHelper.getReadableDatabase();
            // A blank brand is searched as the empty string, so a blank brand only finds rows
            // whose brand column holds "" and not rows where it is NULL, since brand=? never
            // matches NULL in SQL.
            if (TextUtil.isBlankText(brand)) {
                cursor = db.query("my_hang_tag", null, "item_number=? and brand=?", new String[]{
                        itemNumber, ""}, null, null, null);
            } else {
                cursor = db.query("my_hang_tag", null, "item_number=? and brand=?", new String[]{
                        itemNumber, brand}, null, null, null);
            }
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and tag stays null.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                tag = new ProductRecord();
                tag.setHid(cursor.getString(cursor.getColumnIndex("hid")));
                tag.setHangTagId(cursor.getString(cursor.getColumnIndex("hang_tag_id")));
                tag.setItemNumber(cursor.getString(cursor.getColumnIndex("item_number")));
                tag.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                tag.setSaveTime(cursor.getLong(cursor.getColumnIndex("save_time")));
                tag.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                tag.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                tag.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                tag.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                tag.setResultNumber(cursor.getLong(cursor.getColumnIndex("result_number")));
                tag.setHangtagPath(cursor.getString(cursor.getColumnIndex("hangtag_path")));
                tag.setCommodityPath(cursor.getString(cursor.getColumnIndex("commodity_path")));
                tag.setIsNew(cursor.getInt(cursor.getColumnIndex("is_new")));
                cursor.moveToNext();
            }
            return tag;
        } catch (Exception e) {
            return tag;
        } finally {
            closeCursor(cursor);
            closeDatabase(db);
        }
    }

    /**
     * Returns ProductRecord objects in a raw ArrayList, newest save_time first. A blank param
     * selects every row and ignores queryValue; otherwise param is used as a column name in the
     * where clause and queryValue supplies its one bound value. Unlike the single-tag lookups,
     * this one also reads update_time. If anything throws, the list keeps the rows already added.
     */
    public final ArrayList queryHangTags(String param, String queryValue[]) {
        SQLiteDatabase db = null;
        ArrayList tagList = new ArrayList();
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (TextUtil.isBlankText(param)) {
                cursor = db.query("my_hang_tag", null, null, null, null,
                        null, "save_time desc", null);
            } else {
                // For example param "status" with queryValue {"2"} gives the clause status=? bound
                // to "2". The clause has one placeholder, so queryValue must hold exactly one
                // value or the query throws and an empty list is returned.
                cursor = db.query("my_hang_tag", null,
                        param + "=?",
                        queryValue, null, null, "save_time desc", null);
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ProductRecord tag = new ProductRecord();
                tag.setHid(cursor.getString(cursor.getColumnIndex("hid")));
                tag.setHangTagId(cursor.getString(cursor.getColumnIndex("hang_tag_id")));
                tag.setItemNumber(cursor.getString(cursor.getColumnIndex("item_number")));
                tag.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                tag.setSaveTime(cursor.getLong(cursor.getColumnIndex("save_time")));
                tag.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                tag.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                tag.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                tag.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                tag.setResultNumber(cursor.getLong(cursor.getColumnIndex("result_number")));
                tag.setHangtagPath(cursor.getString(cursor.getColumnIndex("hangtag_path")));
                tag.setCommodityPath(cursor.getString(cursor.getColumnIndex("commodity_path")));
                tag.setIsNew(cursor.getInt(cursor.getColumnIndex("is_new")));
                tag.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                tagList.add(tag);
                cursor.moveToNext();
            }

        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
            closeDatabase(db);
        }
        return tagList;
    }

    // 清空用户表。
    public final void clearUsers() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // A null where clause removes every row of the user table.
            db.delete("user", null, null);
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }
    }

    /**
     * Removes every row whose hang_tag_id equals the argument; failures are ignored, so the caller
     * cannot tell whether anything was deleted.
     */
    public final void deleteHangTag(String hangTagId) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.delete("my_hang_tag", "hang_tag_id=?", new String[]{hangTagId});
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }

    }

    /**
     * Stores the platform list as one text column, each value followed by a comma: [1, 3] becomes
     * "1,3," and an empty list becomes "". getUser splits this back apart, and its parsing depends
     * on the values being integers. Only the row whose user_uid equals uid is changed.
     */
    public final void updateUserPlatforms(ArrayList platforms, int uid) {
        SQLiteDatabase db = null;
        try {
            ContentValues values = new ContentValues();
            db = dbHelper.getWritableDatabase();
            StringBuffer buffer = new StringBuffer();
            // platforms must not be null; a null list throws here and the catch leaves the row
            // unchanged.
            for (int i = 0; i < platforms.size(); i++) {
                buffer.append(platforms.get(i));
                buffer.append(",");
            }
            values.put("user_bind_platforms", buffer.toString());
            db.update("user", values, "user_uid=?", new String[]{
                    String.valueOf(uid)});
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }
    }

    /**
     * Adds one brand row. SQLiteDatabase.insert returns -1 on failure, which maps to false, and
     * any exception also yields false. Being synchronized, it never runs at the same time as
     * another synchronized insert on the same instance, but reads and updates are not held back by
     * it.
     */
    public final synchronized boolean insertBrand(BrandRecord tag) {
        SQLiteDatabase db = null;
        try {
            ContentValues values = tag.toContentValues();
            db = dbHelper.getWritableDatabase();
            long result = db.insert("brand", null, values);
            if (result == -1)
                return false;
            else
                return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeCursor(null);
            closeDatabase(db);
        }
    }

    /**
     * Adds one hang tag row built by ProductRecord.toContentValues; returns true for any row id
     * other than -1 and false on an exception.
     */
    public final synchronized boolean insertHangTag(ProductRecord tag) {
        SQLiteDatabase db = null;
        try {
            ContentValues values = tag.toContentValues();
            db = dbHelper.getWritableDatabase();
            long result = db.insert("my_hang_tag", null, values);
            if (result == -1)
                return false;
            else
                return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeCursor(null);
            closeDatabase(db);
        }

    }

    /**
     * Adds one item number row; same result rules as insertBrand.
     */
    public final synchronized boolean insertItemNumber(ItemRecord tag) {
        SQLiteDatabase db = null;
        try {
            ContentValues values = tag.toContentValues();
            db = dbHelper.getWritableDatabase();
            long result = db.insert("item_num", null, values);
            if (result == -1)
                return false;
            else
                return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeCursor(null);
            closeDatabase(db);
        }

    }

    /**
     * Builds the values through the static UserInfo.toContentValues and adds one user row; the
     * database is opened before the values are built, so a failure in either is caught the same
     * way and gives false after printing the stack trace.
     */
    public final synchronized boolean insertUser(UserInfo user) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues values = UserInfo.toContentValues(user);
            long result = db.insert("user", null, values);
            if (result == -1)
                return false;
            else
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeCursor(null);
            closeDatabase(db);
        }
    }

    /**
     * Reads only the first row of the user table. An empty table or any failure returns a fresh
     * UserInfo left at its defaults, so callers get an object and never null. Because the fields
     * are filled in order, a throw part way through returns a user with only the earlier fields
     * set.
     */
    public final UserInfo getUser() {
        SQLiteDatabase db = null;
        UserInfo user = new UserInfo();
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            cursor = db.query("user", null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    user.setUserId(cursor.getInt(cursor.getColumnIndex("user_id")));
                    user.setUid(cursor.getInt(cursor.getColumnIndex("user_uid")));
                    user.setNickname(cursor.getString(cursor.getColumnIndex("user_nickname")));
                    user.setGender(cursor.getInt(cursor.getColumnIndex("user_gender")));
                    user.setDescription(cursor.getString(cursor.getColumnIndex("user_description")));
                    user.setAvatarTiny(cursor.getString(cursor.getColumnIndex("user_avatar_tiny")));
                    user.setAvatarMedium(cursor.getString(cursor.getColumnIndex("user_avatar_medium")));
                    user.setAvatarLargeCut(cursor.getString(cursor
                            .getColumnIndex("user_avatar_large_cut")));
                    user.setAvatarLarge(cursor.getString(cursor.getColumnIndex("user_avatar_large")));
                    user.setPlatform(cursor.getInt(cursor.getColumnIndex("user_platform")));
                    user.setCertifyType(cursor.getInt(cursor.getColumnIndex("user_certify_type")));
                    ArrayList bindPlatforms = new ArrayList();
                    // split drops trailing empty strings, so "1,3," yields ["1", "3"], and an
                    // empty column, split into one empty part, yields an empty list. A null
                    // column or a non-numeric part throws, and bind platforms are then left unset.
                    String platforms[] = cursor.getString(cursor.getColumnIndex("user_bind_platforms"))
                            .split(",");
                    // Empty parts are skipped so stray separators add nothing to the list.
                    for (int i = 0; i < platforms.length; i++) {
                        if (platforms[i].length() > 0)
                            bindPlatforms.add(Integer.parseInt(platforms[i]));
                    }
                    user.setBindPlatforms(bindPlatforms);
                }
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
            closeDatabase(db);
        }
        return user;
    }

    /**
     * Overwrites all columns that toContentValues produces on each row with the tag's hang_tag_id;
     * no row matching leaves the table as is.
     */
    public final void updateHangTag(ProductRecord tag) {
        SQLiteDatabase db = null;
        try {
            ContentValues values = tag.toContentValues();
            db = dbHelper.getWritableDatabase();
            db.update("my_hang_tag", values, "hang_tag_id=?", new String[]{
                    tag.getHangTagId()});
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }

    }

    /**
     * Same as deleteHangTag but keyed on the hid column instead of hang_tag_id.
     */
    public final void deleteHangTagByHid(String hid) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.delete("my_hang_tag", "hid=?", new String[]{hid});
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }

    }

    /**
     * Returns null for a blank id before any query runs; the database opened just above is still
     * closed by the finally block. For a real id it returns the last matching row, or null when
     * none matches, and unlike queryHangTags it leaves update_time unset.
     */
    public final ProductRecord findHangTagByTagId(String hangTagId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ProductRecord tag = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (TextUtil.isBlankText(hangTagId)) {
                return null;
            }
            cursor = db.query("my_hang_tag", null, "hang_tag_id=?", new String[]{
                    hangTagId}, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                tag = new ProductRecord();
                tag.setHid(cursor.getString(cursor.getColumnIndex("hid")));
                tag.setHangTagId(cursor.getString(cursor.getColumnIndex("hang_tag_id")));
                tag.setItemNumber(cursor.getString(cursor.getColumnIndex("item_number")));
                tag.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                tag.setSaveTime(cursor.getLong(cursor.getColumnIndex("save_time")));
                tag.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                tag.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                tag.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                tag.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                tag.setResultNumber(cursor.getLong(cursor.getColumnIndex("result_number")));
                tag.setHangtagPath(cursor.getString(cursor.getColumnIndex("hangtag_path")));
                tag.setCommodityPath(cursor.getString(cursor.getColumnIndex("commodity_path")));
                tag.setIsNew(cursor.getInt(cursor.getColumnIndex("is_new")));
                cursor.moveToNext();
            }
            return tag;
        } catch (Exception e) {
            return tag;
        } finally {
            closeCursor(cursor);
            closeDatabase(db);
        }

    }

    /**
     * Lists item numbers newest save_time first, copying only item_number and save_time into each
     * ItemRecord; on failure the rows read so far are returned.
     */
    public final ArrayList queryItemNumbers() {
        SQLiteDatabase db = null;
        ArrayList itemNums = new ArrayList();
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            cursor = db.query("item_num", null, null, null, null, null, "save_time desc");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ItemRecord itemNum = new ItemRecord();
                itemNum.setItemNumber(cursor.getString(cursor.getColumnIndex("item_number")));
                itemNum.setSaveTime(cursor.getLong(cursor.getColumnIndex("save_time")));
                itemNums.add(itemNum);
                cursor.moveToNext();
            }
            return itemNums;
        } catch (Exception e) {
            return itemNums;
        } finally {
            closeCursor(cursor);
            closeDatabase(db);
        }
    }

    /**
     * Changes only latitude, longitude and address on the rows matching the tag's hang_tag_id,
     * leaving every other column as stored.
     */
    public final void updateLocation(ProductRecord tag) {
        SQLiteDatabase db = null;
        try {
            ContentValues values = new ContentValues();
            values.put("latitude", tag.getLatitude());
            values.put("longitude", tag.getLongitude());
            values.put("address", tag.getAddress());
            db = dbHelper.getWritableDatabase();
            db.update("my_hang_tag", values, "hang_tag_id=?", new String[]{tag.getHangTagId()});
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }
    }

    /**
     * Lists brands newest save_time first. The integer id column of each row is copied into the
     * record through setType, so the type field of each returned BrandRecord holds that row id.
     */
    public final ArrayList queryBrands() {
        SQLiteDatabase db = null;
        ArrayList brands = new ArrayList();
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            cursor = db.query("brand", null, null, null, null, null, "save_time desc");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BrandRecord brand = new BrandRecord();
                brand.setType(cursor.getInt(cursor.getColumnIndex("id")));
                brand.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                brand.setSaveTime(cursor.getLong(cursor.getColumnIndex("save_time")));
                brands.add(brand);
                cursor.moveToNext();
            }
            return brands;
        } catch (Exception e) {
            return brands;
        } finally {
            closeCursor(cursor);
            closeDatabase(db);
        }
    }

    /**
     * Like updateHangTag but keyed on hid, so it reaches rows whose hang_tag_id differs from the
     * value in tag.
     */
    public final void updateHangTagByHid(ProductRecord tag) {
        SQLiteDatabase db = null;
        try {
            ContentValues values = tag.toContentValues();
            db = dbHelper.getWritableDatabase();
            db.update("my_hang_tag", values, "hid=?", new String[]{tag.getHid()});
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }
    }

    /**
     * Writes hang_tag_id back with the same value it matches on, so on the matching rows only
     * brand changes in effect.
     */
    public final void updateHangTagBrand(ProductRecord tag) {
        SQLiteDatabase db = null;
        ContentValues values = new ContentValues();
        try {
            db = dbHelper.getWritableDatabase();
            values.put("hang_tag_id", tag.getHangTagId());
            values.put("brand", tag.getBrand());
            db.update("my_hang_tag", values, "hang_tag_id=?", new String[]{tag.getHangTagId()});
        } catch (Exception e) {
        } finally {
            closeDatabase(db);
        }
    }

    /**
     * Counts hang tags whose status is 2 or 3 in one count(*) query. That query yields a single
     * row, so the loop reads it once; on an exception the count stays 0.
     */
    public final int countPendingHangTags() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int size = 0;
        try {
            db = dbHelper.getReadableDatabase();
            cursor = db.query("my_hang_tag", new String[]{"count(*)"}, "status=? or status=?", new String[]{
                    "2", "3"}, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                size = cursor.getInt(0);
                cursor.moveToNext();
            }
            return size;
        } catch (Exception e) {
            return size;
        } finally {
            closeCursor(cursor);
            closeDatabase(db);
        }

    }

}
