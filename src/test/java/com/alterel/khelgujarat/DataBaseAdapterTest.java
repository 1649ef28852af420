/*
 * Runs DataBaseAdapter against the Robolectric application's database and checks three rules the
 * sync rests on. Adding a row with a known id replaces that row. A table's newest timestamp is its
 * largest modified value, or "0" when the table is empty. A lookup by event id closes its cursor.
 * The sport helper fills a whole SportBean, so only the id, name and timestamp vary between rows.
 */
package com.alterel.khelgujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alterel.khelgujarat.bean.EventBean;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.TalukaBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

/** The rules the sync rests on: upserts by id, the newest timestamp of a table; and a batch lookup closes its cursor. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseAdapterTest {

	/**
	 * Each JUnit test runs on a fresh instance of the class, so each gets its own adapter.
	 */
	DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(RuntimeEnvironment.getApplication());

	/**
	 * Sets created and modified to the same value, so the modified argument alone drives the
	 * timestamp checks.
	 */
	static SportBean sport(int id, String name, String modified) {
		SportBean sportBean = new SportBean();
		sportBean.setId(id);
		sportBean.setName(name);
		sportBean.setNameGuj(name);
		sportBean.setSportCode("C");
		sportBean.setAgeGroupCode("U14");
		sportBean.setGameType("Outdoor");
		sportBean.setLevel("District");
		sportBean.setMinPlayer("1");
		sportBean.setMaxPlayer("2");
		sportBean.setParentId("0");
		sportBean.setCreated(modified);
		sportBean.setModified(modified);
		return sportBean;
	}

	@Test
	public void upsertInsertsANewIdAndReplacesAKnownOne() {
		// The returns are compared as floats with a delta of zero. The first add of id 7 returns
		// 7; a second add of the same id returns 1 and leaves a single row, whose name and
		// name-to-id lookup follow the newer bean.
		assertEquals(7f, dataBaseAdapter.addSports(sport(7, " Chess ", "2026-04-01T09:00:00")), 0f);
		assertEquals(1f, dataBaseAdapter.addSports(sport(7, "Chess Rapid", "2026-04-05T09:00:00")), 0f);

		assertEquals(1, dataBaseAdapter.getAllSports().size());
		assertEquals("Chess Rapid", dataBaseAdapter.getSportsDetailsFromId(7).getName());
		assertEquals(7, dataBaseAdapter.getSportIdFromName("Chess Rapid"));
	}

	@Test
	public void newestTimestampIsZeroForAnEmptyTableThenTheLatest() {
		// An empty table reports the string "0" rather than null.
		assertEquals("0", dataBaseAdapter.getMaximumTimeStampForSports());
		assertEquals("0", dataBaseAdapter.getMaximumTimeStampForCounties());

		dataBaseAdapter.addSports(sport(1, "Athletics", "2026-04-10T09:00:00"));
		// This sport is added later but carries the older modified value, so the maximum is taken
		// by value and not by insertion order. For talukas, the fifth constructor argument is the
		// value the counties maximum reports.
		dataBaseAdapter.addSports(sport(2, "Kabaddi", "2026-04-02T09:00:00"));
		TalukaBean taluka = new TalukaBean("4", "Padra", "2", "2026-04-01T09:00:00", "2026-04-06T09:00:00",
				"VADODARA", 0, "T4", "Padra");
		dataBaseAdapter.addCounty(taluka);

		assertEquals("2026-04-10T09:00:00", dataBaseAdapter.getMaximumTimeStampForSports());
		assertEquals("2026-04-06T09:00:00", dataBaseAdapter.getMaximumTimeStampForCounties());
	}

	@Test
	public void batchLookupClosesItsCursor() {
		EventBean eventBean = new EventBean();
		eventBean.setId(3);
		eventBean.setEventName("Chess Morning Batch");
		eventBean.setAgeGroup("U14");
		eventBean.setIsActive(1);
		eventBean.setCreated("2026-04-01 09:00:00");
		eventBean.setModified("2026-04-01 09:00:00");
		dataBaseAdapter.addEvent(eventBean);
		// Reset after the insert, so only resources opened by the lookup are checked.
		ShadowCloseGuard.reset();

		assertEquals("Chess Morning Batch", dataBaseAdapter.getEventDetailsByID(3).getEventBean().getEventName());
		// Each recorded CloseGuard error carries the stack of the place where an unclosed resource
		// was opened; any trace that names getEventDetailsByID fails the test.
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			String openedAt = Arrays.toString(open.getStackTrace());
			assertFalse(open + " " + openedAt, openedAt.contains("getEventDetailsByID"));
		}
	}
}
