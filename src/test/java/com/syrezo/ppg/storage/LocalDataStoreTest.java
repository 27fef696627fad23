/*
 * Robolectric tests for LocalDataStore on the app's SQLite database. The tests assume the store
 * starts empty. The tag helper builds ProductRecord rows for the hang-tag tests, which check
 * insert order, selections, pending counts and lookups, and check that each update or delete
 * touches only its own columns and rows. Further tests cover the single user row and its
 * bind-platform list, and brand and item-number lists returned newest first. The last test writes
 * a version-1 schema by hand and checks the upgrade that follows.
 */
package com.syrezo.ppg.storage;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syrezo.ppg.model.BrandRecord;
import com.syrezo.ppg.model.ItemRecord;
import com.syrezo.ppg.model.ProductRecord;
import com.syrezo.ppg.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataStoreTest {
	/**
	 * Each test instance gets its own application context and store.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The upgrade test relies on this store not opening the database file until its first call.
	 */
	private final LocalDataStore store = new LocalDataStore(context);

	/**
	 * Only the id, hid, item number, brand, status and save time are set; every other column keeps
	 * the record's defaults.
	 */
	private static ProductRecord tag(String id, String hid, String number, String brand, int status, long saved) {
		ProductRecord t = new ProductRecord();
		t.setHangTagId(id);
		t.setHid(hid);
		t.setItemNumber(number);
		t.setBrand(brand);
		t.setStatus(status);
		t.setSaveTime(saved);
		return t;
	}

	@Test
	public void hangTagsAreStoredQueriedAndCounted() {
		assertTrue(store.insertHangTag(tag("t1", "h1", "N1", "", 2, 100)));
		assertTrue(store.insertHangTag(tag("t2", "h2", "N2", "Acme", 3, 300)));
		assertTrue(store.insertHangTag(tag("t3", null, "N3", "Acme", 1, 200)));

		// A null selection returns every row, newest save time first: t2 (300), then t3 (200),
		// then t1 (100).
		ArrayList all = store.queryHangTags(null, null);
		assertEquals(3, all.size());
		assertEquals("t2", ((ProductRecord) all.get(0)).getHangTagId());
		assertEquals("t1", ((ProductRecord) all.get(2)).getHangTagId());
		// update_time defaults to save_time
		assertEquals(300, ((ProductRecord) all.get(0)).getUpdateTime());
		// The selection names a column and the argument gives its value, so status "3" matches
		// only t2.
		ArrayList uploaded = store.queryHangTags("status", new String[]{"3"});
		assertEquals(1, uploaded.size());
		assertEquals("h2", ((ProductRecord) uploaded.get(0)).getHid());
		// Only t1 (status 2) and t3 (status 1) count as pending; t2 at status 3 does not.
		assertEquals(2, store.countPendingHangTags());

		assertEquals("t2", store.findHangTag("N2", "Acme").getHangTagId());
		// A null brand still finds t1, whose stored brand is the empty text.
		assertEquals("t1", store.findHangTag("N1", null).getHangTagId());
		// A brand that differs from the stored one gives no match, even when the item number does
		// match.
		assertNull(store.findHangTag("N2", "Other"));
		assertEquals("N3", store.findHangTagByTagId("t3").getItemNumber());
		assertNull(store.findHangTagByTagId("nope"));
		// A blank tag id finds nothing rather than matching a row.
		assertNull(store.findHangTagByTagId(" "));
	}

	@Test
	public void updatesTouchOnlyTheirColumnsAndRows() {
		store.insertHangTag(tag("t1", "h1", "N1", "A", 1, 100));
		store.insertHangTag(tag("t2", "h2", "N2", "B", 3, 200));

		// Only the tag id and the location fields are filled in, and updateLocation writes just
		// those fields for that id. Status and item number keep their stored values, as the next
		// checks show.
		ProductRecord loc = tag("t1", null, null, null, 0, 0);
		loc.setLatitude(30.5);
		loc.setLongitude(120.25);
		loc.setAddress("Street 1");
		store.updateLocation(loc);
		ProductRecord t1 = store.findHangTagByTagId("t1");
		assertEquals(30.5, t1.getLatitude(), 0);
		assertEquals(120.25, t1.getLongitude(), 0);
		assertEquals("Street 1", t1.getAddress());
		assertEquals(1, t1.getStatus());
		assertEquals("N1", t1.getItemNumber());

		// The brand update is keyed by tag id and leaves the status alone.
		store.updateHangTagBrand(tag("t1", null, null, "New", 0, 0));
		t1 = store.findHangTagByTagId("t1");
		assertEquals("New", t1.getBrand());
		assertEquals(1, t1.getStatus());

		// t1 was read back with its location, so the full-record update changes status and hid
		// while keeping the latitude.
		t1.setStatus(3);
		t1.setHid("h1b");
		store.updateHangTag(t1);
		t1 = store.findHangTagByTagId("t1");
		assertEquals(3, t1.getStatus());
		assertEquals("h1b", t1.getHid());
		assertEquals(30.5, t1.getLatitude(), 0);

		// This update matches on hid "h2", not on tag id, and writes both the result number and
		// the status.
		ProductRecord byHid = tag("t2", "h2", "N2", "B", 5, 200);
		byHid.setResultNumber(4);
		store.updateHangTagByHid(byHid);
		assertEquals(4, store.findHangTagByTagId("t2").getResultNumber());
		assertEquals(5, store.findHangTagByTagId("t2").getStatus());

		store.deleteHangTagByHid("h2");
		assertNull(store.findHangTagByTagId("t2"));
		store.deleteHangTag("t1");
		// An empty selection string behaves like null and selects every row; none are left here.
		assertTrue(store.queryHangTags("", null).isEmpty());
	}

	@Test
	public void userRowKeepsBindPlatforms() {
		UserInfo u = new UserInfo();
		u.setUid(42);
		u.setNickname("Li");
		u.setPlatform(2);
		// The stored user has two bound platforms, 2 and 16, and must read back in that order.
		u.setBindPlatforms(new ArrayList(Arrays.asList(2, 16)));
		assertTrue(store.insertUser(u));
		UserInfo read = store.getUser();
		assertEquals(42, read.getUid());
		assertEquals("Li", read.getNickname());
		assertEquals(2, read.getPlatform());
		assertEquals(Arrays.asList(2, 16), read.getBindPlatforms());

		// uid 7 does not match the stored user 42, so the platform list stays as it was.
		store.updateUserPlatforms(new ArrayList(Arrays.asList(8)), 7);
		assertEquals(Arrays.asList(2, 16), store.getUser().getBindPlatforms());
		store.updateUserPlatforms(new ArrayList(Arrays.asList(8)), 42);
		assertEquals(Arrays.asList(8), store.getUser().getBindPlatforms());

		store.clearUsers();
		// After clearUsers, getUser still returns an object, but with uid 0 and a null nickname.
		assertEquals(0, store.getUser().getUid());
		assertNull(store.getUser().getNickname());
	}

	@Test
	public void brandsAndItemNumbersNewestFirst() {
		// Save times 1 and 2 are used, so B2 and N2 have to come out first.
		for (int i = 1; i <= 2; i++) {
			BrandRecord b = new BrandRecord();
			b.setBrand("B" + i);
			b.setSaveTime(i);
			assertTrue(store.insertBrand(b));
			ItemRecord n = new ItemRecord();
			n.setItemNumber("N" + i);
			n.setSaveTime(i);
			assertTrue(store.insertItemNumber(n));
		}
		ArrayList brands = store.queryBrands();
		assertEquals("B2", ((BrandRecord) brands.get(0)).getBrand());
		assertEquals("B1", ((BrandRecord) brands.get(1)).getBrand());
		ArrayList numbers = store.queryItemNumbers();
		assertEquals("N2", ((ItemRecord) numbers.get(0)).getItemNumber());
		assertEquals(2, numbers.size());
	}

	@Test
	public void upgradeFromVersionOneEmptiesTablesAndAddsUpdateTime() {
		// The file is created under the store's database name before the store touches it, so the
		// store's first open sees version 1 and upgrades it.
		File path = context.getDatabasePath("syrezo_app");
		path.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
		// This is the version-1 hang-tag table, which has no update_time column.
		old.execSQL("CREATE TABLE my_hang_tag (id integer primary key autoincrement, hid varchar, net_pic_url varchar,"
				+ " hang_tag_id varchar, item_number varchar, brand varchar, save_time long, longitude double,"
				+ " latitude double, address varchar, status integer, result_number long, hangtag_path varchar,"
				+ " is_new integer, commodity_path varchar)");
		old.execSQL("CREATE TABLE item_num (id integer primary key autoincrement, item_number varchar, save_time long)");
		old.execSQL("CREATE TABLE brand (id integer primary key autoincrement, brand varchar, save_time long)");
		old.execSQL("CREATE TABLE user (id integer primary key autoincrement, user_uid integer)");
		// This old row must not survive the upgrade.
		old.execSQL("INSERT INTO my_hang_tag (hang_tag_id, save_time) VALUES ('old', 1)");
		old.setVersion(1);
		old.close();

		// The first query opens the database, runs the upgrade and finds the tables empty.
		assertTrue(store.queryHangTags(null, null).isEmpty());
		store.insertHangTag(tag("t1", "h1", "N1", "A", 1, 100));
		// The new update_time column exists and takes the save time of 100.
		assertEquals(100, ((ProductRecord) store.queryHangTags(null, null).get(0)).getUpdateTime());
	}
}
