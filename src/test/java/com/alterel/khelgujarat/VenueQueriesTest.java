/*
 * Checks the venue, district and taluka lookups of DataBaseAdapter against the catalogue the app
 * syncs from the stub at the start of each test. Every list check also compares order, so the
 * expected orders are the ones the adapter's queries return.
 */
package com.alterel.khelgujarat;

import static org.junit.Assert.assertEquals;

import com.alterel.khelgujarat.bean.VenueBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.alterel.khelgujarat.stub.StubWebService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The queries the venue screens rest on, over the catalogue synced from the stub: venue 6 is
 * inactive, venue 7 deleted, venue 5 municipal.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueQueriesTest {

	/**
	 * String resource ids passed as the level argument; a venue's getLevelStrId gives one of them
	 * back, as the MNP check shows.
	 */
	static final int DISTRICT = R.string.lable_district_level, MNP = R.string.lable_mnp_level,
			TALUKA = R.string.lable_taluka_level;

	DataBaseAdapter dataBaseAdapter;

	@Before
	public void sync() throws Exception {
		StubWebService.start();
		dataBaseAdapter = new DataBaseAdapter(AppDriver.startApp());
	}

	static List<String> ids(List<VenueBean> venues) {
		List<String> ids = new ArrayList<String>();
		for (VenueBean venueBean : venues) {
			ids.add(venueBean.getId());
		}
		return ids;
	}

	@Test
	public void levelsSplitMunicipalVenuesAndLeaveOutInactiveAndDeletedOnes() {
		// Judging by the sport checks below, 0 as the second argument applies no sport filter;
		// district and taluka levels give the same non-municipal venues, without 6 and 7.
		assertEquals(List.of("4", "2", "1", "3"), ids(dataBaseAdapter.getAllVenues(DISTRICT, 0)));
		assertEquals(List.of("4", "2", "1", "3"), ids(dataBaseAdapter.getAllVenues(TALUKA, 0)));
		assertEquals(List.of("5"), ids(dataBaseAdapter.getAllVenues(MNP, 0)));
		assertEquals(MNP, dataBaseAdapter.getAllVenues(MNP, 0).get(0).getLevelStrId());
	}

	@Test
	public void venuesNarrowByDistrictTalukaAndTheSportInTheirList() {
		assertEquals(List.of("4", "3"), ids(dataBaseAdapter.getDistrictVenues(DISTRICT, 0, 2)));
		assertEquals(List.of("2"), ids(dataBaseAdapter.getTalukaVenues(TALUKA, 0, 1, 2)));
		// A nonzero second argument keeps only venues whose list holds that sport: 1 keeps 2 and
		// 1, 13 keeps 1, and 3 matches none.
		assertEquals(List.of("2", "1"), ids(dataBaseAdapter.getAllVenues(DISTRICT, 1)));
		assertEquals(List.of("1"), ids(dataBaseAdapter.getAllVenues(DISTRICT, 13)));
		assertEquals(List.of(), ids(dataBaseAdapter.getAllVenues(DISTRICT, 3)));
	}

	@Test
	public void districtsAndMunicipalCorporationsAreApartAndTalukasBelongToTheirDistrict() {
		assertEquals(List.of("AHMADABAD", "VADODARA"), dataBaseAdapter.getAllDisticsName());
		assertEquals(List.of("AHMADABAD MNP"), dataBaseAdapter.getAllMNPName());
		assertEquals(List.of("Daskroi", "Dholka", "Sanand"), dataBaseAdapter.getAllTalukaFromDistrictId(1));
		assertEquals(List.of("Padra", "Savli"), dataBaseAdapter.getAllTalukaFromDistrictId(2));
		// The lookup needs the district the taluka belongs to; the same name under district 2
		// gives 0.
		assertEquals(3, dataBaseAdapter.getTalukaIdFromName("Dholka", 1));
		assertEquals(0, dataBaseAdapter.getTalukaIdFromName("Dholka", 2));
	}
}
