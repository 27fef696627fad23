/*
 * Unit tests for JsonParser's helpers and model parsers, fed hand-written JSON. They check how
 * each helper and parser reads fields and how nulls and missing keys map onto defaults. They also
 * check what each one returns or throws on input that is not JSON. Shared item fields are checked
 * once in assertItem.
 */
package com.syrezo.ppg.util;

import static org.junit.Assert.*;

import com.syrezo.ppg.model.ItemList;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.model.RecordGroup;
import com.syrezo.ppg.model.RecordItem;
import com.syrezo.ppg.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {
	/**
	 * The title holds markup and an HTML entity, which assertItem expects to come out as plain
	 * "Tea & Co".
	 */
	private static final String ITEM = "{\"num_iid\":\"9\",\"title\":\"<b>Tea</b> &amp; Co\",\"price\":19.5,"
			+ "\"wap_detail_url\":\"http://d\",\"item_location\":\"Hangzhou\",\"volume\":7,"
			+ "\"seller_credit_score\":4,\"pic_url\":\"a.jpg\"}";

	@Test
	public void codeChecks() {
		// responseCode is read both as a number and as a numeric string.
		assertEquals(2, JsonParser.getConfigInt("{\"responseCode\":2}"));
		assertEquals(3, JsonParser.getConfigInt("{\"responseCode\":\"3\"}"));
		// Null, blank, code-less and non-JSON input all give -1.
		for (String none : new String[]{null, " ", "{}", "not json"})
			assertEquals(-1, JsonParser.getConfigInt(none));
		// A non-numeric code string is not caught and surfaces as NumberFormatException.
		assertThrows(NumberFormatException.class, () -> JsonParser.getConfigInt("{\"responseCode\":\"x\"}"));

		// success answers: code absent, null or 0
		assertTrue(JsonParser.isEmptyResponse("{\"tagId\":\"h\"}"));
		assertTrue(JsonParser.isEmptyResponse("{\"responseCode\":null}"));
		assertTrue(JsonParser.isEmptyResponse("{\"responseCode\":0}"));
		assertFalse(JsonParser.isEmptyResponse("{\"responseCode\":3}"));
		// Text that is not JSON does not count as a success answer.
		assertFalse(JsonParser.isEmptyResponse("<html>"));

		// The key counts as present even when its value is null.
		assertTrue(JsonParser.hasJsonKey("items", "{\"items\":null}"));
		assertFalse(JsonParser.hasJsonKey("items", "{\"x\":1}"));
		assertFalse(JsonParser.hasJsonKey("items", "items"));
		assertFalse(JsonParser.hasJsonKey("items", null));

		// A numeric value comes back as its string form; a missing key or blank input gives null.
		assertEquals("5", JsonParser.getJsonString("a", "{\"a\":5}"));
		assertNull(JsonParser.getJsonString("b", "{\"a\":5}"));
		assertNull(JsonParser.getJsonString("a", "  "));

		assertTrue(JsonParser.getJsonBoolean("notify", "{\"notify\":true}"));
		assertFalse(JsonParser.getJsonBoolean("notify", "{\"notify\":false}"));
		// A missing key and an empty input both default to false.
		assertFalse(JsonParser.getJsonBoolean("notify", "{}"));
		assertFalse(JsonParser.getJsonBoolean("notify", ""));
	}

	@Test
	public void parseUserInfo() {
		UserInfo u = JsonParser.parseUserInfo("{\"uid\":42,\"nickname\":\"Li\",\"certifyType\":1,"
				+ "\"avatarLargeCut\":\"L\",\"platform\":[2,\"x\",16]}", 8);
		assertEquals(42, u.getUid());
		assertEquals("Li", u.getNickname());
		assertEquals(1, u.getCertifyType());
		assertEquals("L", u.getAvatarLargeCut());
		assertEquals(8, u.getPlatform());
		// The JSON array becomes the bound platforms, and the non-number entry "x" is read as 0.
		assertEquals(Arrays.asList(2, 0, 16), u.getBindPlatforms());
		// A platform value that is not an array leaves the bound platforms null.
		assertNull(JsonParser.parseUserInfo("{\"uid\":1,\"platform\":\"2\"}", 2).getBindPlatforms());
		// Unparseable input yields an empty UserInfo rather than null.
		UserInfo bad = JsonParser.parseUserInfo("oops", 2);
		assertEquals(0, bad.getUid());
		assertNull(bad.getNickname());
	}

	@Test
	public void searchAndItemResultsMapItems() throws JSONException {
		String text = "{\"total_results\":1,\"tagId\":\"h1\",\"items\":[" + ITEM + "]}";
		// Both parsers map the same payload the same way, so one loop checks them together.
		for (RecordGroup g : new RecordGroup[]{JsonParser.parseSearchResult(text), JsonParser.parseItemResult(text)}) {
			assertEquals("h1", g.getTagId());
			assertEquals(1, g.getRecords().size());
			RecordItem r = (RecordItem) g.getRecords().get(0);
			assertItem(r);
			assertEquals(19.5, r.getPrice(), 0);
		}
		// On bad input both parsers return a group whose record list is null.
		assertNull(JsonParser.parseSearchResult("oops").getRecords());
		assertNull(JsonParser.parseItemResult("oops").getRecords());

		// Replacing the price with an integer checks that whole prices parse too.
		ArrayList items = JsonParser.parseItems("{\"items\":[" + ITEM.replace("19.5", "19") + "]}");
		assertEquals(1, items.size());
		assertItem((RecordItem) items.get(0));
		assertEquals(19, ((RecordItem) items.get(0)).getPrice(), 0);
		// Unlike the group parsers, parseItems lets the JSONException through.
		assertThrows(JSONException.class, () -> JsonParser.parseItems("oops"));
	}

	private static void assertItem(RecordItem r) {
		assertEquals("9", r.getSerial());
		assertEquals("Tea & Co", r.getDescription());
		// The image path gets the "_60x60.jpg" suffix appended to pic_url.
		assertEquals("a.jpg_60x60.jpg", r.getImagePath());
		assertEquals("http://d", r.getDetailUrl());
		assertEquals("Hangzhou", r.getLocation());
		assertEquals(7, r.getCount());
		assertEquals(4, r.getLevel());
	}

	@Test
	public void parseTagPollKeepsOwnValuesForNulls() {
		ItemList list = JsonParser.parseTagPoll("{\"poll\":77,\"tags\":[{\"tagId\":\"h1\",\"name\":\"N1\","
				+ "\"pic_url\":\"p\",\"status\":4,\"update_time\":null,\"save_time\":5,\"brand\":null,"
				+ "\"addr\":\"A\",\"lat\":1.5,\"total_results\":3},{\"tagId\":\"h2\",\"update_time\":9,\"brand\":\"B\"}]}");
		// The top-level "poll" value becomes the list timestamp.
		assertEquals(77, list.getTimestamp());
		assertEquals(2, list.getItems().size());
		ProductRecord t = (ProductRecord) list.getItems().get(0);
		assertEquals("h1", t.getHid());
		// "name" maps to the item number and "pic_url" to the network picture URL.
		assertEquals("N1", t.getItemNumber());
		assertEquals("p", t.getNetPicUrl());
		assertEquals(4, t.getStatus());
		assertEquals(5, t.getSaveTime());
		// JSON nulls leave the field at its default (0 or null), and the absent longitude stays 0.
		assertEquals(0, t.getUpdateTime());
		assertNull(t.getBrand());
		assertEquals("A", t.getAddress());
		assertEquals(1.5, t.getLatitude(), 0);
		assertEquals(0, t.getLongitude(), 0);
		assertEquals(3, t.getResultNumber());
		ProductRecord t2 = (ProductRecord) list.getItems().get(1);
		assertEquals(9, t2.getUpdateTime());
		assertEquals("B", t2.getBrand());
		// Bad input gives a list whose items are null.
		assertNull(JsonParser.parseTagPoll("oops").getItems());
	}

	@Test
	public void parseTagsGivesEachTagItsOwnLocalId() {
		ArrayList tags = JsonParser.parseTags("{\"tags\":[{\"tagId\":\"h1\",\"pic_url\":\"p1\",\"status\":5,"
				+ "\"brand\":null,\"total_results\":2},{\"tagId\":\"h2\",\"brand\":\"B\"}]}");
		assertEquals(2, tags.size());
		ProductRecord a = (ProductRecord) tags.get(0), b = (ProductRecord) tags.get(1);
		assertEquals("h1", a.getHid());
		// Here "pic_url" fills the hang tag path, unlike parseTagPoll, which fills the network
		// URL.
		assertEquals("p1", a.getHangtagPath());
		assertEquals(5, a.getStatus());
		assertEquals(2, a.getResultNumber());
		assertNull(a.getBrand());
		assertEquals("B", b.getBrand());
		// Each parsed tag gets its own non-blank local id, distinct between the two tags.
		assertFalse(TextUtil.isBlankText(a.getHangTagId()));
		assertNotEquals(a.getHangTagId(), b.getHangTagId());
		// Bad input gives an empty list rather than null.
		assertTrue(JsonParser.parseTags("oops").isEmpty());
	}

	@Test
	public void parseTag() {
		ProductRecord t = JsonParser.parseTag("{\"tagId\":\"h9\",\"save_time\":12,\"pic_url\":\"http://p\"}");
		assertEquals("h9", t.getHid());
		assertEquals(12, t.getSaveTime());
		assertEquals("http://p", t.getNetPicUrl());
		// Null or blank input returns null, but non-JSON input still returns a record with no hid.
		assertNull(JsonParser.parseTag(null));
		assertNull(JsonParser.parseTag(" "));
		assertNull(JsonParser.parseTag("oops").getHid());
	}
}
