/*
 * Each test starts the app offline, puts a form in the dashboard's main frame with a back-stack
 * entry, and checks the note the form writes into the dashboard's indicator view. It then drives
 * the form's file button and submits. pickerAsksForOrAlerts and submitClosesWithToast hold the
 * steps both tests share.
 */
package com.alterel.khelgujarat;

import static com.alterel.khelgujarat.AppDriver.click;
import static com.alterel.khelgujarat.AppDriver.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alterel.khelgujarat.dashboard.DashboardActivity;
import com.alterel.khelgujarat.dashboard.MainDashboardFragment;
import com.alterel.khelgujarat.registration.CoachRegistrationFragment;
import com.alterel.khelgujarat.venues.VenueRegistrationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The coach and venue application forms, which nothing in the app opens; the test opens them
 * on the dashboard as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFormsTest {

	DashboardActivity dashboard;
	TextView tvIndicatorLevel;

	@Before
	public void startOffline() throws Exception {
		// Offline before the start, so startApp runs without the stub web service.
		AppDriver.setOnline(false);
		dashboard = AppDriver.startApp();
		tvIndicatorLevel = (TextView) dashboard.findViewById(R.id.tvIndicatorLevel);
	}

	void open(Fragment form) {
		// The back-stack entry lets popping it bring back the screen that was in flMain before.
		dashboard.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.flMain, form)
				.commit();
		// commit is asynchronous; idling the looper runs it before the form's views are looked up.
		ShadowLooper.idleMainLooper();
	}

	/** The button opens a picker for that type, and alerts where no app can pick. */
	void pickerAsksForOrAlerts(int buttonId, String type) {
		click(dashboard, buttonId);
		// Robolectric starts the picker here without resolving it, so its intent is recorded.
		Intent picker = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals(type, picker.getType());
		// From here on, startActivity throws when no activity matches the intent, as on a device
		// with no picker, so the second click takes the alert path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(dashboard, buttonId);
		assertEquals(dashboard.getString(R.string.alert_no_file_picker), AppDriver.alert());
	}

	void submitClosesWithToast(String label) {
		assertEquals(label, ((TextView) dashboard.findViewById(R.id.btnSubmit)).getText().toString());
		click(dashboard, R.id.btnSubmit);
		// Submitting must leave the main dashboard screen in flMain.
		assertTrue(screen(dashboard) instanceof MainDashboardFragment);
		assertEquals("Registration successfully completed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void coachFormPicksAResumeAndSubmits() {
		// The form gets the fragment manager and the indicator view it writes its note into.
		open(new CoachRegistrationFragment(dashboard.getSupportFragmentManager(), tvIndicatorLevel));
		assertEquals(dashboard.getString(R.string.lable_note_coach_application), tvIndicatorLevel.getText().toString());

		// The coach form accepts any file type for the resume.
		pickerAsksForOrAlerts(R.id.btnResume, "*/*");
		submitClosesWithToast("Submit Resume");
	}

	@Test
	public void venueFormPicksImagesAndSubmits() {
		open(new VenueRegistrationFragment(dashboard.getSupportFragmentManager(), tvIndicatorLevel));
		assertEquals(dashboard.getString(R.string.lable_note_venue_application), tvIndicatorLevel.getText().toString());

		pickerAsksForOrAlerts(R.id.btnImages, "image/*");
		submitClosesWithToast("Submit Venue");
	}
}
