/*
 * Starts the app against the stub web service and opens the player dashboard before each test. The
 * tests then follow a player through sport and venue lists at district, municipal and taluka
 * level, through the spinner and search filters, through a district preselected from the device
 * location, and onto a venue's detail screen. The location comes from a simulated fix that the
 * PlaceGeocoder shadow resolves. That shadow's static locality, like
 * DashboardActivity.userLocality, is cleared after each test. The helpers read adapters rather
 * than drawn views and turn list items into names.
 */
package com.alterel.khelgujarat;

import static com.alterel.khelgujarat.AppDriver.alert;
import static com.alterel.khelgujarat.AppDriver.click;
import static com.alterel.khelgujarat.AppDriver.clickItem;
import static com.alterel.khelgujarat.AppDriver.screen;
import static com.alterel.khelgujarat.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.bean.VenueBean;
import com.alterel.khelgujarat.dashboard.DashboardActivity;
import com.alterel.khelgujarat.dashboard.DashboardFragment;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.alterel.khelgujarat.sports.SportsListFragment;
import com.alterel.khelgujarat.stub.StubWebService;
import com.alterel.khelgujarat.venues.VenueDetailsFragment;
import com.alterel.khelgujarat.venues.VenuesListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The player browses sports and venues by level and place, and a venue's batches. */
@RunWith(RobolectricTestRunner.class)
public class PlayerBrowsingTest {

	DashboardActivity dashboard;

	@Before
	public void startAsPlayer() throws Exception {
		StubWebService.start();
		dashboard = AppDriver.startApp();
		// Every test starts one click in, on the player dashboard.
		click(dashboard, R.id.btnPlayer);
	}

	@After
	public void forgetPlace() {
		// Both fields are static and survive into the next test; left set, they would preselect a
		// district there.
		PlaceGeocoder.locality = null;
		DashboardActivity.userLocality = "";
	}

	static List<String> names(Adapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			// Venue items are named by getName; other items, such as spinner strings, by toString.
			names.add(item instanceof VenueBean ? ((VenueBean) item).getName() : item.toString());
		}
		return names;
	}

	void select(int spinnerId, String name) {
		Spinner spinner = (Spinner) dashboard.findViewById(spinnerId);
		// indexOf gives -1 for a name that is not in the list. The idle lets the spinner's
		// selection listener refilter the list before the test reads it.
		spinner.setSelection(names(spinner.getAdapter()).indexOf(name));
		ShadowLooper.idleMainLooper();
	}

	List<String> venues() {
		return names(((AdapterView<?>) dashboard.findViewById(R.id.gvVenues)).getAdapter());
	}

	@Test
	public void playerDashboardShowsSixLevelButtons() {
		assertTrue(screen(dashboard) instanceof DashboardFragment);
		for (int id : new int[] { R.id.btnDistrictVenue, R.id.btnDistrictSport, R.id.btnMnpVenue, R.id.btnMnpSport,
				R.id.btnTalukaVenue, R.id.btnTalukaSport }) {
			assertEquals(View.VISIBLE, dashboard.findViewById(id).getVisibility());
		}
	}

	@Test
	public void sportsGridShowsEverySyncedSportAsItsPicture() {
		click(dashboard, R.id.btnTalukaSport);

		assertTrue(screen(dashboard) instanceof SportsListFragment);
		AdapterView<?> gvSports = (AdapterView<?>) dashboard.findViewById(R.id.gvSports);
		// All five sports from the stub sync appear. Each grid cell is an ImageView whose picture
		// comes from its sport.
		assertEquals(5, gvSports.getAdapter().getCount());
		ImageView first = (ImageView) gvSports.getAdapter().getView(0, null, gvSports);
		assertEquals(R.drawable.sport_athletics, shadowOf(first.getDrawable()).getCreatedFromResId());
		assertEquals("Level : Taluka", text(dashboard, R.id.tvIndicatorLevel));
		// The database also maps sport 15 to its small black icon resource.
		assertEquals(R.drawable.icon_table_tennis_black,
				new DataBaseAdapter(dashboard).getSportsDetailsFromId(15).getResIdSmall());
	}

	@Test
	public void venuesOfASportNarrowByDistrictAndByName() {
		click(dashboard, R.id.btnDistrictSport);
		// Position 0 of the sport grid is Athletics, as the sport indicator then shows.
		clickItem(dashboard, R.id.gvSports, 0);

		assertTrue(screen(dashboard) instanceof VenuesListFragment);
		assertEquals("Sport : Athletics", text(dashboard, R.id.tvIndicatorSport));
		// The district spinner starts with All, and with All selected both Athletics venues are
		// listed; choosing VADODARA leaves none.
		assertEquals(List.of("All", "AHMADABAD", "VADODARA"),
				names(((Spinner) dashboard.findViewById(R.id.snrDistrict)).getAdapter()));
		assertEquals(List.of("Sanand Sports Ground", "Sardar Patel Stadium"), venues());
		select(R.id.snrDistrict, "VADODARA");
		assertEquals(List.of(), venues());
		select(R.id.snrDistrict, "AHMADABAD");

		// The search button hides the spinner row, and the search matches lowercase text against a
		// capitalised venue name.
		click(dashboard, R.id.ibSearch);
		assertEquals(View.GONE, dashboard.findViewById(R.id.llSpinner).getVisibility());
		((TextView) dashboard.findViewById(R.id.etSearchVenues)).setText("sanand");
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("Sanand Sports Ground"), venues());
	}

	@Test
	public void venuesAtTalukaLevelNarrowByTaluka() {
		click(dashboard, R.id.btnTalukaVenue);

		// Only the taluka level shows the taluka spinner, whose entries follow the chosen
		// district.
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.llTalukaSnr).getVisibility());
		select(R.id.snrDistrict, "AHMADABAD");
		assertEquals(List.of("All", "Daskroi", "Dholka", "Sanand"),
				names(((Spinner) dashboard.findViewById(R.id.snrTaluka)).getAdapter()));
		select(R.id.snrTaluka, "Sanand");
		assertEquals(List.of("Sanand Sports Ground"), venues());
	}

	@Test
	public void venuesAtMunicipalLevelListTheMunicipalCorporations() {
		click(dashboard, R.id.btnMnpVenue);

		assertEquals(List.of("All", "AHMADABAD MNP"),
				names(((Spinner) dashboard.findViewById(R.id.snrDistrict)).getAdapter()));
		assertEquals(List.of("Kankaria Sports Complex"), venues());
	}

	@Test
	public void districtOfTheUsersLocalityIsPreselected() {
		LocationManager locationManager = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
		// The geocoder answers with this locality for any coordinates, and the app maps it onto
		// the AHMADABAD district even though the two spellings differ.
		PlaceGeocoder.locality = "Ahmedabad City";
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(23.02);
		location.setLongitude(72.57);
		shadowOf(locationManager).simulateLocation(location);
		// Lets the location listener run before the venue list opens.
		ShadowLooper.idleMainLooper();

		click(dashboard, R.id.btnDistrictVenue);
		assertEquals("AHMADABAD", ((Spinner) dashboard.findViewById(R.id.snrDistrict)).getSelectedItem());
		assertEquals(List.of("Sanand Sports Ground", "Sardar Patel Stadium"), venues());
	}

	@Test
	public void venueDetailsShowTheVenueItsBatchesAndTheClosedRegistration() throws Exception {
		// openVenue, given 0 and 1, lands on the stadium's detail screen.
		AppDriver.openVenue(dashboard, 0, 1);

		assertTrue(screen(dashboard) instanceof VenueDetailsFragment);
		assertEquals("Sardar Patel Stadium", text(dashboard, R.id.tvVenueName));
		assertEquals("Navrangpura, Ahmadabad", text(dashboard, R.id.tvAdd1));
		assertEquals("079 2640 0001", text(dashboard, R.id.tvContactNumber));
		assertEquals("Level : District (AHMADABAD)", text(dashboard, R.id.tvIndicatorLevel));
		final ImageView ivVenueLogo = (ImageView) dashboard.findViewById(R.id.ivVenueLogo);
		// The logo loads off the main thread, so the test polls until a bitmap 64 pixels wide is
		// set.
		AppDriver.waitFor(() -> ivVenueLogo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ivVenueLogo.getDrawable()).getBitmap().getWidth() == 64);

		View sportPanel = dashboard.findViewById(R.id.llFootballDetails);
		View allPanel = dashboard.findViewById(R.id.llOtherSports);
		// The first panel lists only the chosen sport's batch, and the hidden all-sports panel
		// lists both batches; the all-sports button swaps which panel is shown.
		assertEquals("Athletics", text(dashboard, R.id.btnFootball));
		assertEquals(List.of("Athletics Morning Batch"), batches(sportPanel));
		assertEquals(List.of("Athletics Morning Batch", "Football Evening Batch"), batches(allPanel));
		assertEquals(View.GONE, allPanel.getVisibility());
		click(dashboard, R.id.btnAllSports);
		assertEquals(View.VISIBLE, allPanel.getVisibility());
		assertEquals(View.GONE, sportPanel.getVisibility());

		ListView lvBatch = (ListView) allPanel.findViewById(R.id.lvBatch);
		View row = lvBatch.getAdapter().getView(1, null, lvBatch);
		assertEquals("Anil Joshi", ((TextView) row.findViewById(R.id.tvCoachName)).getText().toString());
		// Registration is closed, so the button only alerts; RegistrationTest reaches the form
		// another way.
		row.findViewById(R.id.btnRegister).performClick();
		assertEquals(dashboard.getString(R.string.btn_register_closed), alert());

		// The location button starts an ACTION_VIEW geo intent built from the venue's coordinates
		// and its URL-encoded name and address.
		click(dashboard, R.id.ibLocation);
		Intent map = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertEquals("geo:23.022505,72.571362?q=Sardar%20Patel%20Stadium%2C%20Navrangpura%2C%20Ahmadabad",
				map.getData().toString());
	}

	static List<String> batches(View panel) {
		// Batch rows are VenueBatchBean items, named through their event bean.
		Adapter adapter = ((ListView) panel.findViewById(R.id.lvBatch)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((VenueBatchBean) adapter.getItem(i)).getEventBean().getEventName());
		}
		return names;
	}
}
