/*
 * Converts JSON response text into model objects and answers single-key questions about it. Each
 * method builds a new JSONObject from the text on every call, so nothing is cached between calls.
 * Most methods catch JSONException, print it and return a default or a partly filled object;
 * parseItems instead lets it reach the caller. getConfigInt chains hasJsonKey and getJsonString,
 * so the same text is parsed twice. The record parsers copy fields through opt* accessors, which
 * give 0, 0.0 or "" for missing keys rather than throwing.
 */
package com.syrezo.ppg.util;

import android.text.Html;

import com.syrezo.ppg.SyrezoApp;
import com.syrezo.ppg.model.ItemList;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.model.RecordGroup;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;
import com.syrezo.ppg.network.ApiUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    /**
     * Returns the value under ApiUrls.responseCodeKey as an int, or ApiUrls.codeUnknown when the text is
     * null, blank, unparsable or has no such key. A present but non-numeric value makes
     * Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static int getConfigInt(String json) {
        // hasJsonKey is checked first so that getJsonString is only asked for a key already seen
        // in the text; each helper parses the text on its own.
        if (hasJsonKey(ApiUrls.responseCodeKey, json))
            return Integer.parseInt(getJsonString(ApiUrls.responseCodeKey, json));
        else
            return ApiUrls.codeUnknown;
    }

    /**
     * The platform argument is stored whatever the JSON holds. Missing scalar fields fall back
     * to the opt* defaults, 0 or "". Only the JSONObject constructor can throw here, so malformed
     * text yields a UserInfo with no fields set.
     */
    public static UserInfo parseUserInfo(String json, int platform) {
        UserInfo userInfo = new UserInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            userInfo.setUid(jsonObject.optInt("uid"));
            userInfo.setNickname(jsonObject.optString("nickname"));
            userInfo.setGender(jsonObject.optInt("gender"));
            userInfo.setDescription(jsonObject.optString("description"));
            userInfo.setAvatarLargeCut(jsonObject.optString("avatarLargeCut"));
            userInfo.setAvatarMedium(jsonObject.optString("avatarMedium"));
            userInfo.setAvatarTiny(jsonObject.optString("avatarTiny"));
            userInfo.setCertifyType(jsonObject.optInt("certifyType"));
            userInfo.setPlatform(platform);
            // If "platform" is present but not an array, optJSONArray returns null and the bind
            // platforms stay unset; an empty array sets an empty list.
            if (jsonObject.has("platform")) {
                JSONArray jsonArray = jsonObject.optJSONArray("platform");
                ArrayList list = new ArrayList();
                if (jsonArray != null)
                    for (int j = 0; ; j++) {
                        // The list is attached only once the index passes the last element, which
                        // also covers a zero-length array. Each element goes through optInt, so a
                        // non-numeric entry is stored as 0.
                        if (j >= jsonArray.length()) {
                            userInfo.setBindPlatforms(list);
                            break;
                        }
                        list.add(Integer.valueOf(jsonArray.optInt(j)));
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * 获取Json String
     *
     * @param key json key
     * @param text json text
     * @return String
     */
    public static String getJsonString(String key,
                                       String text) {
        // Null or blank text returns null without parsing. getString throws for a missing key, and
        // the catch also returns null; for example, key "a" on "{}" gives null.
        if ((text != null) && (!text.trim().equals("")))
            try {
                return new JSONObject(text)
                        .getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    /**
     * Builds a RecordGroup from the top-level totals and the "items" array. The text must hold an
     * "items" array of objects: the array is used without a null check, and each element is cast
     * to JSONObject.
     */
    public static RecordGroup parseSearchResult(String json) {
        RecordGroup group = new RecordGroup();

        ArrayList list = new ArrayList();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // total_results is always set, as 0 when absent. tagId and save_time below are set
            // only when their keys exist, leaving the group's own defaults otherwise.
            group.setTotalResults(jsonObject
                    .optLong("total_results"));
            if (jsonObject.has("tagId"))
                group.setTagId(jsonObject.optString("tagId"));
            if (jsonObject.has("save_time"))
                group.setSaveTime(Long.valueOf(jsonObject
                        .optLong("save_time")));
            JSONArray jsonArray = jsonObject.optJSONArray("items");
            // The records list is handed to the group once the index reaches the array's length,
            // so a zero-length array gives an empty list rather than none. No opt* call in the
            // body throws JSONException.
            for (int i = 0; ; i++) {
                if (i < jsonArray.length()) {
                    JSONObject element = (JSONObject) jsonArray
                            .opt(i);
                    RecordItem record = new RecordItem();
                    // The image path appends a fixed suffix to pic_url: "a.jpg" becomes
                    // "a.jpg_60x60.jpg", and a missing pic_url gives just "_60x60.jpg".
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(
                            element.optString("pic_url")).append(
                            "_60x60.jpg");
                    // Html.fromHtml turns the title into styled text and String.valueOf flattens
                    // it, so tags are dropped and entities decoded: "<b>Tea</b> &amp; Cup" becomes
                    // "Tea & Cup".
                    record.setDescription(String.valueOf(Html
                            .fromHtml(element.optString("title"))));
                    record.setImagePath(buffer.toString());
                    record.setPrice(element
                            .optDouble("price"));
                    record.setCommission(element
                            .optDouble("commission"));
                    record.setLocation(element
                            .optString("item_location"));
                    record.setLevel(element
                            .optInt("seller_credit_score"));
                    record.setCount(element
                            .optInt("volume"));
                    record.setDetailUrl(element
                            .optString("wap_detail_url"));
                    record.setSerial(element
                            .optString("num_iid"));
                    list.add(record);
                    continue;
                }
                group.setRecords(list);
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * Returns false for null or blank text and for malformed JSON. It also returns false when
     * getBoolean throws on a missing key or on a value it cannot read as a boolean.
     */
    public static boolean getJsonBoolean(String key, String text) {
        if ((text == null) || (text.trim().equals("")))
            return false;
        try {
            return new JSONObject(text).getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps the same keys to the same RecordGroup and RecordItem fields as parseSearchResult. Like
     * that method, it needs an "items" array of objects.
     */
    public static RecordGroup parseItemResult(String json) {
        RecordGroup group = new RecordGroup();

        ArrayList list = new ArrayList();

        try {
            JSONObject jsonObject = new JSONObject(json);
            group.setTotalResults(jsonObject
                    .optLong("total_results"));
            if (jsonObject.has("tagId"))
                group.setTagId(jsonObject.optString("tagId"));
            if (jsonObject.has("save_time"))
                group.setSaveTime(Long.valueOf(jsonObject
                        .optLong("save_time")));
            JSONArray jsonArray = jsonObject.optJSONArray("items");
            for (int i = 0; ; i++) {
                if (i < jsonArray.length()) {
                    JSONObject element = (JSONObject) jsonArray
                            .opt(i);
                    RecordItem record = new RecordItem();
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(
                            element.optString("pic_url")).append(
                            "_60x60.jpg");
                    record.setDescription(String.valueOf(Html
                            .fromHtml(element.optString("title"))));
                    record.setImagePath(buffer.toString());
                    record.setPrice(element
                            .optDouble("price"));
                    record.setCommission(element
                            .optDouble("commission"));
                    record.setLocation(element
                            .optString("item_location"));
                    record.setLevel(element
                            .optInt("seller_credit_score"));
                    record.setCount(element
                            .optInt("volume"));
                    record.setDetailUrl(element
                            .optString("wap_detail_url"));
                    record.setSerial(element
                            .optString("num_iid"));
                    list.add(record);
                    continue;
                }
                group.setRecords(list);
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * has reports a key whose value is JSON null as present, so {"k":null} gives true for "k".
     * Null, blank or malformed text gives false.
     */
    public static boolean hasJsonKey(String key, String text) {
        if ((text == null) || (text.trim().equals("")))
            return false;
        try {
            return new JSONObject(text).has(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike the other parsers, this one does not catch JSONException, so malformed text throws to
     * the caller. The "items" array must be present.
     */
    public static ArrayList parseItems(String json) throws JSONException {
        ArrayList list = new ArrayList();
        JSONArray jsonArray = new JSONObject(json)
                .optJSONArray("items");
        int count = jsonArray.length();
        for (int i = 0; i < count; i++) {
            RecordItem record = new RecordItem();
            JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
            record.setSerial(jsonObject.optString("num_iid"));
            record.setDescription(String.valueOf(Html
                    .fromHtml(jsonObject.optString("title"))));
            // Price is read with optInt, so a fractional price is truncated: 12.5 becomes 12.
            // Commission is not read here.
            record.setPrice(jsonObject.optInt("price"));
            record.setDetailUrl(jsonObject.optString("wap_detail_url"));
            record.setLocation(jsonObject.optString("item_location"));
            record.setCount(jsonObject.optInt("volume"));
            record.setLevel(jsonObject
                    .optInt("seller_credit_score"));
            StringBuffer buffer = new StringBuffer();
            buffer.append(jsonObject.optString("pic_url")).append(
                    "_60x60.jpg");
            record.setImagePath(buffer.toString());
            // Every record returned from this method is marked selected.
            record.markSelected();
            list.add(record);
        }
        return list;
    }

    /**
     * Builds an ItemList whose timestamp is the top-level "poll" value and whose items are
     * ProductRecords from the "tags" array. That array must be present and hold objects.
     */
    public static ItemList parseTagPoll(String json) {
        ItemList itemList = new ItemList();
        ArrayList list = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(json);
            itemList.setTimestamp(jsonObject.optLong("poll"));
            JSONArray jsonArray = jsonObject.optJSONArray("tags");
            for (int i = 0; ; i++) {
                if (i < jsonArray.length()) {
                    JSONObject element = (JSONObject) jsonArray
                            .opt(i);
                    ProductRecord tag = new ProductRecord();
                    tag.setItemNumber(element
                            .optString("name"));
                    // Here pic_url goes to the net picture URL, whereas parseTags stores the same
                    // key as the hang tag path.
                    tag.setNetPicUrl(element
                            .optString("pic_url"));
                    tag
                            .setStatus(element.optInt("status"));
                    tag.setHid(element
                            .optString("tagId"));
                    // isNull is true both for an absent key and for an explicit JSON null. In
                    // either case the setter is skipped and the record keeps its default.
                    if (!element.isNull("update_time"))
                        tag.setUpdateTime(element
                                .optLong("update_time"));
                    tag.setSaveTime(element
                            .optLong("save_time"));
                    if (!element.isNull("brand"))
                        tag.setBrand(element
                                .optString("brand"));
                    if (!element.isNull("addr"))
                        tag.setAddress(element
                                .optString("addr"));
                    if (!element.isNull("lat"))
                        tag.setLatitude(element
                                .optDouble("lat"));
                    if (!element.isNull("lon"))
                        tag.setLongitude(element
                                .optDouble("lon"));
                    if (!element.isNull("total_results"))
                        tag.setResultNumber(element
                                .optLong("total_results"));
                    list.add(tag);
                    continue;
                }
                itemList.setItems(list);
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemList;
    }

    /**
     * Returns the tag records as a bare list; the "tags" array must be present. Malformed text
     * gives an empty list, because only the JSONObject constructor can throw, and it runs before
     * any record is added.
     */
    public static ArrayList parseTags(String json) {
        ArrayList list = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.optJSONArray("tags");
            for (int i = 0; ; i++) {
                if (i >= jsonArray.length())
                    break;
                JSONObject element = (JSONObject) jsonArray.opt(i);
                ProductRecord tag = new ProductRecord();
                if (!element.isNull("total_results"))
                    tag
                            .setResultNumber(element
                                    .optLong("total_results"));
                if (!element.isNull("fav_pic"))
                    tag.setCommodityPath(element
                            .optString("fav_pic"));
                if (!element.isNull("update_time"))
                    tag.setUpdateTime(element
                            .optLong("update_time"));
                tag.setItemNumber(element
                        .optString("name"));
                tag.setHangtagPath(element
                        .optString("pic_url"));
                tag.setStatus(element.optInt("status"));
                tag.setHid(element.optString("tagId"));
                tag.setSaveTime(element
                        .optLong("save_time"));
                // The hang tag id comes from SyrezoApp.generateRequestId() for each record at
                // parse time, not from the JSON.
                tag.setHangTagId(SyrezoApp.generateRequestId());
                if (!element.isNull("brand"))
                    tag.setBrand(element
                            .optString("brand"));
                if (!element.isNull("addr"))
                    tag.setAddress(element
                            .optString("addr"));
                if (!element.isNull("lat"))
                    tag.setLatitude(element
                            .optDouble("lat"));
                if (!element.isNull("lon"))
                    tag.setLongitude(element
                            .optDouble("lon"));
                list.add(tag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * True when the response-code key is missing or null, or when optInt reads its value as 0.
     * optInt also yields 0 for a non-numeric string, so a value of "abc" counts as empty, as does
     * "0". Malformed text returns false.
     */
    public static boolean isEmptyResponse(String json) {
        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.isNull(ApiUrls.responseCodeKey);
            if (!result && jsonObject.optInt(ApiUrls.responseCodeKey) == 0)
                result = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true when "responseCode" is absent or JSON null.
     */
    public static boolean hasNoResponseCode(String json) {
        boolean result = false;
        try {
            // Checks the literal key "responseCode", not ApiUrls.responseCodeKey. Malformed text returns
            // false.
            result = new JSONObject(json).isNull("responseCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Null or blank text returns null, but malformed text returns an empty ProductRecord, so a
     * non-null result does not mean the text parsed. Only tagId, save_time and pic_url are copied.
     */
    public static ProductRecord parseTag(String json) {
        if ((json == null) || (json.trim().equals(""))) {
            return null;
        }
        ProductRecord tag = new ProductRecord();
        try {
            JSONObject jsonObject = new JSONObject(json);
            tag.setHid(jsonObject.optString("tagId"));
            tag.setSaveTime(jsonObject
                    .optLong("save_time"));
            tag.setNetPicUrl(jsonObject.optString("pic_url"));
            return tag;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tag;
    }
}
