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

/**
 * Static helpers that turn server JSON text into model objects. Apart from parseItems, they catch
 * JSONException, log it and return whatever was built, so callers get an empty or partial object
 * instead of an exception.
 */
public final class JsonParser {
    /**
     * Returns the value under ApiUrls.responseCodeKey as an int, or ApiUrls.codeUnknown when the text is
     * null, blank, unparsable or has no such key. A present but non-numeric value makes
     * Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static int getConfigInt(String json) {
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
        UserInfo localUserInfo = new UserInfo();
        try {
            JSONObject localJSONObject = new JSONObject(json);
            localUserInfo.setUid(localJSONObject.optInt("uid"));
            localUserInfo.setNickname(localJSONObject.optString("nickname"));
            localUserInfo.setGender(localJSONObject.optInt("gender"));
            localUserInfo.setDescription(localJSONObject.optString("description"));
            localUserInfo.setAvatarLargeCut(localJSONObject.optString("avatarLargeCut"));
            localUserInfo.setAvatarMedium(localJSONObject.optString("avatarMedium"));
            localUserInfo.setAvatarTiny(localJSONObject.optString("avatarTiny"));
            localUserInfo.setCertifyType(localJSONObject.optInt("certifyType"));
            localUserInfo.setPlatform(platform);
            // Bind platforms are set only when "platform" is present and is an array; any other
            // value leaves them untouched.
            if (localJSONObject.has("platform")) {
                JSONArray localJSONArray = localJSONObject.optJSONArray("platform");
                ArrayList localArrayList = new ArrayList();
                if (localJSONArray != null)
                    for (int j = 0; ; j++) {
                        if (j >= localJSONArray.length()) {
                            localUserInfo.setBindPlatforms(localArrayList);
                            break;
                        }
                        // A non-numeric element becomes 0 through optInt rather than being
                        // skipped.
                        localArrayList.add(Integer.valueOf(localJSONArray.optInt(j)));
                    }
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localUserInfo;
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
        // Null or whitespace-only text returns null without parsing. A missing key or malformed
        // text also returns null, after logging. Non-string values come back in their string form
        // through getString.
        if ((text != null) && (!text.trim().equals("")))
            try {
                return new JSONObject(text)
                        .getString(key);
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }
        return null;
    }

    /**
     * Callers must pass a response with an "items" array whose elements are objects. Without it,
     * length() on the null array throws an uncaught NullPointerException, and a non-object element
     * throws ClassCastException.
     */
    public static RecordGroup parseSearchResult(String json) {
        RecordGroup localRecordGroup = new RecordGroup();

        ArrayList localArrayList = new ArrayList();

        try {
            JSONObject localJSONObject = new JSONObject(json);
            localRecordGroup.setTotalResults(localJSONObject
                    .optLong("total_results"));
            if (localJSONObject.has("tagId"))
                localRecordGroup.setTagId(localJSONObject.optString("tagId"));
            if (localJSONObject.has("save_time"))
                localRecordGroup.setSaveTime(Long.valueOf(localJSONObject
                        .optLong("save_time")));
            JSONArray localJSONArray = localJSONObject.optJSONArray("items");
            for (int i = 0; ; i++) {
                if (i < localJSONArray.length()) {
                    JSONObject localJSONObject2 = (JSONObject) localJSONArray
                            .opt(i);
                    RecordItem localRecordItem = new RecordItem();
                    StringBuffer localStringBuffer = new StringBuffer();
                    // The image path is pic_url with a fixed suffix appended, e.g. "a.jpg" becomes
                    // "a.jpg_60x60.jpg".
                    localStringBuffer.append(
                            localJSONObject2.optString("pic_url")).append(
                            "_60x60.jpg");
                    // Html.fromHtml strips markup and decodes entities, e.g. "<b>Tea</b>" becomes
                    // "Tea".
                    localRecordItem.setDescription(String.valueOf(Html
                            .fromHtml(localJSONObject2.optString("title"))));
                    localRecordItem.setImagePath(localStringBuffer.toString());
                    localRecordItem.setPrice(localJSONObject2
                            .optDouble("price"));
                    localRecordItem.setCommission(localJSONObject2
                            .optDouble("commission"));
                    localRecordItem.setLocation(localJSONObject2
                            .optString("item_location"));
                    localRecordItem.setLevel(localJSONObject2
                            .optInt("seller_credit_score"));
                    localRecordItem.setCount(localJSONObject2
                            .optInt("volume"));
                    localRecordItem.setDetailUrl(localJSONObject2
                            .optString("wap_detail_url"));
                    localRecordItem.setSerial(localJSONObject2
                            .optString("num_iid"));
                    localArrayList.add(localRecordItem);
                    continue;
                }
                // Records are attached only after the loop ends, so malformed text leaves the
                // group with no record list set.
                localRecordGroup.setRecords(localArrayList);
                break;
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localRecordGroup;
    }

    /**
     * Returns false for null or blank text, malformed text, a missing key or a value that can't be
     * read as a boolean. The caller cannot tell these cases from a real false.
     */
    public static boolean getJsonBoolean(String key, String text) {
        if ((text == null) || (text.trim().equals("")))
            return false;
        try {
            return new JSONObject(text).getBoolean(key);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return false;
    }

    /**
     * Same field mapping as parseSearchResult; a change to one should be made in both.
     */
    public static RecordGroup parseItemResult(String json) {
        RecordGroup localRecordGroup = new RecordGroup();

        ArrayList localArrayList = new ArrayList();

        try {
            JSONObject localJSONObject = new JSONObject(json);
            localRecordGroup.setTotalResults(localJSONObject
                    .optLong("total_results"));
            if (localJSONObject.has("tagId"))
                localRecordGroup.setTagId(localJSONObject.optString("tagId"));
            if (localJSONObject.has("save_time"))
                localRecordGroup.setSaveTime(Long.valueOf(localJSONObject
                        .optLong("save_time")));
            JSONArray localJSONArray = localJSONObject.optJSONArray("items");
            for (int i = 0; ; i++) {
                if (i < localJSONArray.length()) {
                    JSONObject localJSONObject2 = (JSONObject) localJSONArray
                            .opt(i);
                    RecordItem localRecordItem = new RecordItem();
                    StringBuffer localStringBuffer = new StringBuffer();
                    localStringBuffer.append(
                            localJSONObject2.optString("pic_url")).append(
                            "_60x60.jpg");
                    localRecordItem.setDescription(String.valueOf(Html
                            .fromHtml(localJSONObject2.optString("title"))));
                    localRecordItem.setImagePath(localStringBuffer.toString());
                    localRecordItem.setPrice(localJSONObject2
                            .optDouble("price"));
                    localRecordItem.setCommission(localJSONObject2
                            .optDouble("commission"));
                    localRecordItem.setLocation(localJSONObject2
                            .optString("item_location"));
                    localRecordItem.setLevel(localJSONObject2
                            .optInt("seller_credit_score"));
                    localRecordItem.setCount(localJSONObject2
                            .optInt("volume"));
                    localRecordItem.setDetailUrl(localJSONObject2
                            .optString("wap_detail_url"));
                    localRecordItem.setSerial(localJSONObject2
                            .optString("num_iid"));
                    localArrayList.add(localRecordItem);
                    continue;
                }
                localRecordGroup.setRecords(localArrayList);
                break;
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localRecordGroup;
    }

    /**
     * Returns true even when the key maps to JSON null, because has() checks only for presence.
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
     * Unlike the other parsers, malformed text throws JSONException to the caller. Price is read
     * with optInt, so decimals are truncated, e.g. 19.9 becomes 19. Every item is marked selected
     * before it is returned.
     */
    public static ArrayList parseItems(String json) throws JSONException {
        ArrayList localArrayList = new ArrayList();
        JSONArray localJSONArray = new JSONObject(json)
                .optJSONArray("items");
        int count = localJSONArray.length();
        for (int i = 0; i < count; i++) {
            RecordItem localRecordItem = new RecordItem();
            JSONObject localJSONObject = (JSONObject) localJSONArray.opt(i);
            localRecordItem.setSerial(localJSONObject.optString("num_iid"));
            localRecordItem.setDescription(String.valueOf(Html
                    .fromHtml(localJSONObject.optString("title"))));
            localRecordItem.setPrice(localJSONObject.optInt("price"));
            localRecordItem.setDetailUrl(localJSONObject.optString("wap_detail_url"));
            localRecordItem.setLocation(localJSONObject.optString("item_location"));
            localRecordItem.setCount(localJSONObject.optInt("volume"));
            localRecordItem.setLevel(localJSONObject
                    .optInt("seller_credit_score"));
            StringBuffer localStringBuffer = new StringBuffer();
            localStringBuffer.append(localJSONObject.optString("pic_url")).append(
                    "_60x60.jpg");
            localRecordItem.setImagePath(localStringBuffer.toString());
            localRecordItem.markSelected();
            localArrayList.add(localRecordItem);
        }
        return localArrayList;
    }

    /**
     * The isNull guards mean an absent or explicit null value leaves the record's own value,
     * instead of storing an opt* default such as 0, NaN or the text "null".
     */
    public static ItemList parseTagPoll(String json) {
        ItemList localItemList = new ItemList();
        ArrayList localArrayList = new ArrayList();
        try {
            JSONObject localJSONObject = new JSONObject(json);
            localItemList.setTimestamp(localJSONObject.optLong("poll"));
            JSONArray localJSONArray = localJSONObject.optJSONArray("tags");
            for (int i = 0; ; i++) {
                if (i < localJSONArray.length()) {
                    JSONObject localJSONObject2 = (JSONObject) localJSONArray
                            .opt(i);
                    ProductRecord localProductRecord = new ProductRecord();
                    localProductRecord.setItemNumber(localJSONObject2
                            .optString("name"));
                    localProductRecord.setNetPicUrl(localJSONObject2
                            .optString("pic_url"));
                    localProductRecord
                            .setStatus(localJSONObject2.optInt("status"));
                    localProductRecord.setHid(localJSONObject2
                            .optString("tagId"));
                    if (!localJSONObject2.isNull("update_time"))
                        localProductRecord.setUpdateTime(localJSONObject2
                                .optLong("update_time"));
                    localProductRecord.setSaveTime(localJSONObject2
                            .optLong("save_time"));
                    if (!localJSONObject2.isNull("brand"))
                        localProductRecord.setBrand(localJSONObject2
                                .optString("brand"));
                    if (!localJSONObject2.isNull("addr"))
                        localProductRecord.setAddress(localJSONObject2
                                .optString("addr"));
                    if (!localJSONObject2.isNull("lat"))
                        localProductRecord.setLatitude(localJSONObject2
                                .optDouble("lat"));
                    if (!localJSONObject2.isNull("lon"))
                        localProductRecord.setLongitude(localJSONObject2
                                .optDouble("lon"));
                    if (!localJSONObject2.isNull("total_results"))
                        localProductRecord.setResultNumber(localJSONObject2
                                .optLong("total_results"));
                    localArrayList.add(localProductRecord);
                    continue;
                }
                // Items are attached only after every tag is read; malformed text leaves them
                // unset.
                localItemList.setItems(localArrayList);
                break;
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localItemList;
    }

    /**
     * pic_url goes to the hang tag path here, while parseTagPoll puts it in the net picture URL.
     * Malformed text returns an empty list.
     */
    public static ArrayList parseTags(String json) {
        ArrayList localArrayList = new ArrayList();
        try {
            JSONObject localJSONObject = new JSONObject(json);
            JSONArray localJSONArray = localJSONObject.optJSONArray("tags");
            for (int i = 0; ; i++) {
                if (i >= localJSONArray.length())
                    break;
                JSONObject localJSONObject2 = (JSONObject) localJSONArray.opt(i);
                ProductRecord localProductRecord = new ProductRecord();
                if (!localJSONObject2.isNull("total_results"))
                    localProductRecord
                            .setResultNumber(localJSONObject2
                                    .optLong("total_results"));
                if (!localJSONObject2.isNull("fav_pic"))
                    localProductRecord.setCommodityPath(localJSONObject2
                            .optString("fav_pic"));
                if (!localJSONObject2.isNull("update_time"))
                    localProductRecord.setUpdateTime(localJSONObject2
                            .optLong("update_time"));
                localProductRecord.setItemNumber(localJSONObject2
                        .optString("name"));
                localProductRecord.setHangtagPath(localJSONObject2
                        .optString("pic_url"));
                localProductRecord.setStatus(localJSONObject2.optInt("status"));
                localProductRecord.setHid(localJSONObject2.optString("tagId"));
                localProductRecord.setSaveTime(localJSONObject2
                        .optLong("save_time"));
                // The hang tag id comes from SyrezoApp.generateRequestId() for each record at
                // parse time, not from the JSON.
                localProductRecord.setHangTagId(SyrezoApp.generateRequestId());
                if (!localJSONObject2.isNull("brand"))
                    localProductRecord.setBrand(localJSONObject2
                            .optString("brand"));
                if (!localJSONObject2.isNull("addr"))
                    localProductRecord.setAddress(localJSONObject2
                            .optString("addr"));
                if (!localJSONObject2.isNull("lat"))
                    localProductRecord.setLatitude(localJSONObject2
                            .optDouble("lat"));
                if (!localJSONObject2.isNull("lon"))
                    localProductRecord.setLongitude(localJSONObject2
                            .optDouble("lon"));
                localArrayList.add(localProductRecord);
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localArrayList;
    }

    /**
     * True when the code key is absent, null or reads as 0. A non-numeric code also counts, since
     * optInt turns it into 0. Malformed text returns false.
     */
    public static boolean isEmptyResponse(String json) {
        boolean result = false;
        try {
            JSONObject localJSONObject = new JSONObject(json);
            result = localJSONObject.isNull(ApiUrls.responseCodeKey);
            if (!result && localJSONObject.optInt(ApiUrls.responseCodeKey) == 0)
                result = true;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return result;
    }

    public static boolean hasNoResponseCode(String json) {
        boolean result = false;
        try {
            // Checks the literal key "responseCode", not ApiUrls.responseCodeKey. Malformed text returns
            // false.
            result = new JSONObject(json).isNull("responseCode");
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return result;
    }

    /**
     * Null or blank text returns null. Malformed non-blank text returns an empty record, not null.
     */
    public static ProductRecord parseTag(String json) {
        if ((json == null) || (json.trim().equals(""))) {
            return null;
        }
        ProductRecord localProductRecord = new ProductRecord();
        try {
            JSONObject localJSONObject = new JSONObject(json);
            localProductRecord.setHid(localJSONObject.optString("tagId"));
            localProductRecord.setSaveTime(localJSONObject
                    .optLong("save_time"));
            localProductRecord.setNetPicUrl(localJSONObject.optString("pic_url"));
            return localProductRecord;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localProductRecord;
    }
}
