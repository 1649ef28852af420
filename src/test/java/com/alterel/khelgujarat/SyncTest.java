/*
 * Checks the app's catalogue sync against the stub web service: AppDriver.startApp() runs the
 * app's start, and StubWebService records each request it serves. Before each test, startStub
 * reloads the stub and reads a private copy of the catalogue. Two helpers then describe what a
 * full first sync and an incremental second sync must look like: rows counts local SQLite rows,
 * and newest finds the latest modified stamp in that copy.
 */
package com.alterel.khelgujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.alterel.khelgujarat.database.DatabaseHelper;
import com.alterel.khelgujarat.stub.StubWebService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start syncs the catalogue from the web service, then only what is newer. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	/**
	 * Pairs each catalogue list, named as the service action, with the local table it fills; the
	 * tests count rows and build expected requests from these pairs.
	 */
	static final String[][] TABLES = { { "ws_listSports", "listSports" }, { "ws_listSubSports", "listSubSport" },
			{ "ws_listDistics", "listDistics" }, { "ws_listCounties", "listCounties" },
			{ "ws_listVenues", "listVenue" }, { "ws_listCoaches", "listcoach" }, { "ws_listBatches", "listEvent" } };

	JSONObject catalogue;

	@Before
	public void startStub() throws Exception {
		StubWebService.start();
		catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/catalogue.json")), "UTF-8"));
	}

	long rows(String table) {
		SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		long count = DatabaseUtils.queryNumEntries(db, table);
		db.close();
		return count;
	}

	/**
	 * Text comparison picks the latest stamp, which holds only while all stamps share one
	 * fixed-width format; an empty list gives "0", the value a first sync sends.
	 */
	String newest(String list) throws Exception {
		JSONArray rows = catalogue.getJSONArray(list);
		String newest = "0";
		for (int i = 0; i < rows.length(); i++) {
			String modified = rows.getJSONObject(i).getString("modified");
			newest = modified.compareTo(newest) > 0 ? modified : newest;
		}
		return newest;
	}

	@Test
	public void firstStartFillsAllSevenTables() throws Exception {
		AppDriver.startApp();

		for (String[] table : TABLES) {
			assertEquals(table[1], catalogue.getJSONArray(table[0]).length(), rows(table[1]));
		}
		List<String> requests = StubWebService.requests();
		assertTrue(requests.contains("ws_listSports.json?data=0"));
		assertTrue(requests.contains("ws_listBatches.json?data=0"));
		assertTrue(requests.contains("ws_listSubSports.json"));
	}

	@Test
	public void secondStartAsksOnlyForNewerRowsAndReplacesUpdatedOnes() throws Exception {
		AppDriver.startApp();
		// Calling start again reloads the stub's catalogue and clears its request log, so the
		// checks below see only the second start's requests, while the test's own copy keeps the
		// original stamps.
		StubWebService.start();
		StubWebService.update("ws_listVenues", 1, "name", "Sardar Patel Stadium Renewed");

		AppDriver.startApp();

		List<String> requests = StubWebService.requests();
		for (String[] table : TABLES) {
			if (!table[0].equals("ws_listSubSports")) {
				// newest reads that unchanged copy, so the expected data value is the latest stamp
				// the first sync stored, not the stamp update just set.
				assertTrue(requests.toString(), requests.contains(table[0] + ".json?data=" + newest(table[0])));
			}
		}
		// The sub-sports came with the first start, and the "SubSport" preference stops a second fetch.
		assertFalse(requests.contains("ws_listSubSports.json"));
		// An unchanged count shows the updated venue replaced its old row rather than adding one.
		assertEquals(catalogue.getJSONArray("ws_listVenues").length(), rows("listVenue"));
		SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		assertEquals("Sardar Patel Stadium Renewed",
				DatabaseUtils.stringForQuery(db, "select name from listVenue where id = ?", new String[] { "1" }));
		db.close();
	}
}
