/*
 * Tests registration end to end against the stub web service: the venue's confirm dialog, the user
 * form and its checks, the KMK ID search that fills the form, sending the form, and looking a
 * registration up by its ID on My Registration. Each test starts on the main dashboard. openForm
 * must run before submitForm, and answers that come back from background work are awaited with
 * waitFor or waitForAlert rather than read at once. Some tests change the stub's data first to get
 * a refusal or a closed venue, and one pauses the async executor so it can leave the screen
 * mid-lookup.
 */
package com.alterel.khelgujarat;

import static com.alterel.khelgujarat.AppDriver.alert;
import static com.alterel.khelgujarat.AppDriver.click;
import static com.alterel.khelgujarat.AppDriver.clickItem;
import static com.alterel.khelgujarat.AppDriver.screen;
import static com.alterel.khelgujarat.AppDriver.text;
import static com.alterel.khelgujarat.AppDriver.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.dashboard.DashboardActivity;
import com.alterel.khelgujarat.dashboard.MainDashboardFragment;
import com.alterel.khelgujarat.registration.MyRegistrationFragment;
import com.alterel.khelgujarat.registration.UserRegisterFragment;
import com.alterel.khelgujarat.stub.StubWebService;
import com.alterel.khelgujarat.venues.VenueDetailsAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The registration behind the closed Register button (VenueDetailsAdapter's
 * registerOnServer), the KMK ID search, and My Registration's lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	DashboardActivity dashboard;

	@Before
	public void startApp() throws Exception {
		StubWebService.start();
		dashboard = AppDriver.startApp();
	}

	/** Opens the athletics batch of Sardar Patel Stadium and confirms its registration. */
	void openForm() {
		// A venue can be opened only from the player dashboard.
		click(dashboard, R.id.btnPlayer);
		AppDriver.openVenue(dashboard, 0, 1);
		ListView lvBatch = (ListView) dashboard.findViewById(R.id.llFootballDetails).findViewById(R.id.lvBatch);
		VenueDetailsAdapter adapter = (VenueDetailsAdapter) lvBatch.getAdapter();
		// Calls registerOnServer directly because the Register button only shows the closed alert;
		// item 0 is the athletics batch.
		adapter.registerOnServer((VenueBatchBean) adapter.getItem(0));
		assertEquals("Register for Athletics at Sardar Patel Stadium (District Level, AHMADABAD)?", alert());
		// Once the looper runs, accepting the confirmation opens the user form.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(screen(dashboard) instanceof UserRegisterFragment);
	}

	void type(int id, String text) {
		((TextView) dashboard.findViewById(id)).setText(text);
	}

	void pickDateOfBirth() {
		long now = SystemClock.uptimeMillis();
		// The date dialog opens on a touch-down event, not on a click. Its submit keeps the preset
		// date, which later shows as the date of birth.
		dashboard.findViewById(R.id.etDOB).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Window window = ShadowAlertDialog.getLatestAlertDialog().getWindow();
		window.findViewById(R.id.btnSubmit).performClick();
	}

	void select(int spinnerId, int position) {
		((Spinner) dashboard.findViewById(spinnerId)).setSelection(position);
		// Idling lets the selection listener run, so a dependent spinner such as the sub-sport one
		// is refilled before it is set.
		ShadowLooper.idleMainLooper();
	}

	/** Fills the form, confirms it, and waits for the web service's answer. */
	void submitForm() {
		type(R.id.etName, "Isha Parmar");
		pickDateOfBirth();
		type(R.id.etPhone, "98790 22222");
		type(R.id.etCity, "Ahmadabad");
		click(dashboard, R.id.rbYesWinner);
		// The sport must be chosen before its sub-sport. Sport position 1 and sub-sport position 0
		// reach the service as sport 10 and sub-sport 105.
		select(R.id.snrSport, 1);
		select(R.id.snrSubSport, 0);
		click(dashboard, R.id.btnSubmit);
		// The confirmation dialog repeats the entered name, and its Register button sends the
		// form.
		Window confirmation = ShadowAlertDialog.getLatestAlertDialog().getWindow();
		assertEquals("Isha Parmar", ((TextView) confirmation.findViewById(R.id.tvName)).getText().toString());
		confirmation.findViewById(R.id.btnRegister).performClick();
	}

	void lookUp(String registrationId) {
		// Drawer row 1 opens My Registration, whose etKMKId field takes the registration ID.
		clickItem(dashboard, R.id.lvDrawerMenu, 1);
		assertTrue(screen(dashboard) instanceof MyRegistrationFragment);
		type(R.id.etKMKId, registrationId);
		click(dashboard, R.id.btnSubmit);
	}

	@Test
	public void registrationIsSentKeptAndThenFoundByItsNewId() throws Exception {
		openForm();
		submitForm();

		// The service's new ID shows up in the completion alert, in the saved preferences under
		// registration_id, and in the stub's stored record.
		waitForAlert(dashboard.getString(R.string.alert_register_completed, "SC1004"));
		assertTrue(screen(dashboard) instanceof MyRegistrationFragment);
		assertEquals("Pending", text(dashboard, R.id.tvStatus));
		assertEquals("Isha Parmar", text(dashboard, R.id.tvName));
		assertEquals("1-1-1999", text(dashboard, R.id.tvDob));
		assertEquals("Registration ID : SC1004", text(dashboard, R.id.tvIndicatorLevel));
		assertEquals("SC1004", dashboard.getSharedPreferences("khelgujarat", 0).getString("registration_id", ""));
		JSONObject stored = StubWebService.registration("SC1004");
		assertEquals("98790 22222", stored.getString("phone"));
		assertEquals(10, stored.getInt("winner_sport_id"));
		assertEquals(105, stored.getInt("winner_subsport_id"));
		assertEquals(1, stored.getInt("iswinner"));

		// Looking up the new ID shows the entry with its venue, batch and winning sport.
		lookUp("SC1004");
		AppDriver.waitFor(() -> text(dashboard, R.id.tvStatus).equals("Pending") && text(dashboard, R.id.tvName).equals("Isha Parmar"));
		assertEquals("Sardar Patel Stadium", text(dashboard, R.id.tvVenueName));
		assertEquals("Athletics Morning Batch", text(dashboard, R.id.tvSportName));
		assertEquals("Badminton", text(dashboard, R.id.tvWinningYear));
	}

	@Test
	public void formAlertsForAMissingNameDateOfBirthOrPhone() {
		openForm();
		// The checks run in the order name, date of birth, phone, and each submit stops at the
		// first empty field.
		click(dashboard, R.id.btnSubmit);
		assertEquals(dashboard.getString(R.string.alert_empty_name), alert());
		type(R.id.etName, "Isha Parmar");
		click(dashboard, R.id.btnSubmit);
		assertEquals(dashboard.getString(R.string.alert_empty_dob), alert());
		pickDateOfBirth();
		click(dashboard, R.id.btnSubmit);
		assertEquals(dashboard.getString(R.string.alert_empty_phone), alert());
	}

	@Test
	public void refusedRegistrationShowsTheServicesMessage() throws Exception {
		openForm();
		// Closing the batch on the stub after the form has opened makes the service refuse. Its
		// message is shown, the form stays open and no ID is saved.
		StubWebService.update("ws_listBatches", 1, "is_active", 0);
		submitForm();

		waitForAlert("This batch is not open at this venue");
		assertTrue(screen(dashboard) instanceof UserRegisterFragment);
		assertEquals("", dashboard.getSharedPreferences("khelgujarat", 0).getString("registration_id", ""));
	}

	@Test
	public void kmkIdSearchFillsTheFormOrAlerts() throws Exception {
		openForm();
		click(dashboard, R.id.btnSubmitKMK);
		assertEquals(dashboard.getString(R.string.alert_provide_kmkid), alert());
		click(dashboard, R.id.ibKMKInfo);
		assertEquals(dashboard.getString(R.string.alert_kmk_info), alert());

		type(R.id.etKMKId, "KMK9999");
		click(dashboard, R.id.btnSubmitKMK);
		waitForAlert("No player found for KMK ID KMK9999");

		// Surrounding spaces are trimmed before the search. A found player fills the name, shows
		// the winning panel and selects the sport.
		type(R.id.etKMKId, " KMK1001 ");
		click(dashboard, R.id.btnSubmitKMK);
		AppDriver.waitFor(() -> text(dashboard, R.id.etName).equals("Ravi Patel"));
		// Lets the spinner selection settle after the fields are filled.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.llWinningInfo).getVisibility());
		assertEquals("Athletics", ((Spinner) dashboard.findViewById(R.id.snrSport)).getSelectedItem());
	}

	@Test
	public void myRegistrationShowsApprovedEntryAndFoldsItsPanels() throws Exception {
		lookUp("SC1001");
		AppDriver.waitFor(() -> text(dashboard, R.id.tvStatus).equals("Approved"));
		assertEquals("Aarav Mehta", text(dashboard, R.id.tvName));
		assertEquals("Male", text(dashboard, R.id.tvGender));
		assertEquals("Athletics", text(dashboard, R.id.tvWinningYear));
		assertEquals("Mehul Shah", text(dashboard, R.id.tvCoachName));

		View llPersonalInfo = dashboard.findViewById(R.id.llPersonalInfo);
		// Personal info starts folded, and each click toggles it; the event panel starts open, so
		// one click folds it.
		assertEquals(View.GONE, llPersonalInfo.getVisibility());
		click(dashboard, R.id.btnPersonalInfo);
		assertEquals(View.VISIBLE, llPersonalInfo.getVisibility());
		click(dashboard, R.id.btnPersonalInfo);
		assertEquals(View.GONE, llPersonalInfo.getVisibility());
		click(dashboard, R.id.btnVenueInfo);
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.llVenueInfo).getVisibility());
		click(dashboard, R.id.btnEventInfo);
		assertEquals(View.GONE, dashboard.findViewById(R.id.llEventInfo).getVisibility());
	}

	@Test
	public void myRegistrationAlertsForAnEmptyUnknownOrDeletedId() throws Exception {
		// An ID made only of spaces alerts without sending any ws_registrationid request.
		lookUp("   ");
		assertEquals(dashboard.getString(R.string.alert_provide_register_id), alert());
		assertFalse(StubWebService.requests().toString().contains("ws_registrationid"));

		type(R.id.etKMKId, "SC9999");
		click(dashboard, R.id.btnSubmit);
		waitForAlert("No registration found for ID SC9999");

		// A deleted entry gets an alert of its own.
		type(R.id.etKMKId, "SC1003");
		click(dashboard, R.id.btnSubmit);
		waitForAlert(dashboard.getString(R.string.alert_delete_player_entry));
	}

	@Test
	public void myRegistrationShowsAnEntryWhoseVenueAndBatchHaveClosed() throws Exception {
		// Closing the venue and batch before the restart means the sync brings them in as
		// inactive; the lookup still shows the entry.
		StubWebService.update("ws_listVenues", 1, "is_active", 0);
		StubWebService.update("ws_listBatches", 1, "is_active", 0);
		dashboard = AppDriver.startApp();

		lookUp("SC1001");
		AppDriver.waitFor(() -> text(dashboard, R.id.tvStatus).equals("Approved"));
		assertEquals("Aarav Mehta", text(dashboard, R.id.tvName));
	}

	@Test
	public void myRegistrationLeftWhileItsLookupRunsEndsQuietly() {
		// The paused executor holds the lookup's AsyncTask, so the screen can be left while the
		// progress dialog shows.
		PausedExecutorService lookups = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(lookups);
		lookUp("SC1001");
		Dialog searching = ShadowDialog.getLatestDialog();
		assertTrue(searching.isShowing());

		// Leaving dismisses the dialog. Running the held task afterwards must not throw or change
		// the screen, which stays on the main dashboard.
		dashboard.HandleBackEvent();
		assertFalse(searching.isShowing());
		lookups.runAll();
		ShadowLooper.idleMainLooper();
		assertTrue(screen(dashboard) instanceof MainDashboardFragment);
	}
}
