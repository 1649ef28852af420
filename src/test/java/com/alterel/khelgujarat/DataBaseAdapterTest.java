package com.alterel.khelgujarat;

import static org.junit.Assert.assertEquals;

import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.TalukaBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the sync rests on: upserts by id, and the newest timestamp of a table. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseAdapterTest {

	DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(RuntimeEnvironment.getApplication());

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
		assertEquals(7f, dataBaseAdapter.addSports(sport(7, " Chess ", "2026-04-01T09:00:00")), 0f);
		assertEquals(1f, dataBaseAdapter.addSports(sport(7, "Chess Rapid", "2026-04-05T09:00:00")), 0f);

		assertEquals(1, dataBaseAdapter.getAllSports().size());
		assertEquals("Chess Rapid", dataBaseAdapter.getSportsDetailsFromId(7).getName());
		assertEquals(7, dataBaseAdapter.getSportIdFromName("Chess Rapid"));
	}

	@Test
	public void newestTimestampIsZeroForAnEmptyTableThenTheLatest() {
		assertEquals("0", dataBaseAdapter.getMaximumTimeStampForSports());
		assertEquals("0", dataBaseAdapter.getMaximumTimeStampForCounties());

		dataBaseAdapter.addSports(sport(1, "Athletics", "2026-04-10T09:00:00"));
		dataBaseAdapter.addSports(sport(2, "Kabaddi", "2026-04-02T09:00:00"));
		TalukaBean taluka = new TalukaBean("4", "Padra", "2", "2026-04-01T09:00:00", "2026-04-06T09:00:00",
				"VADODARA", 0, "T4", "Padra");
		dataBaseAdapter.addCounty(taluka);

		assertEquals("2026-04-10T09:00:00", dataBaseAdapter.getMaximumTimeStampForSports());
		assertEquals("2026-04-06T09:00:00", dataBaseAdapter.getMaximumTimeStampForCounties());
	}
}
