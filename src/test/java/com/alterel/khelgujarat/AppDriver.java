package com.alterel.khelgujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alterel.khelgujarat.dashboard.DashboardActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user would, from its own start, for the tests and the start command. */
public class AppDriver {

	/** Moves the main looper on until the condition holds; background work runs on real threads. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	public static void setOnline(boolean online) {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!online) {
			shadowOf(connectivityManager).setActiveNetworkInfo(null);
		}
	}

	/** Starts SplashActivity and returns the activity it opens once it is done. */
	public static Intent startSplash() throws Exception {
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/** Clicks the view of that id on the screen, and lets what it starts run. */
	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The text of the text view of that id on the screen. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks the item at that position of the list or grid of that id. */
	public static void clickItem(Activity activity, int adapterViewId, int position) {
		AdapterView<?> adapterView = (AdapterView<?>) activity.findViewById(adapterViewId);
		adapterView.performItemClick(null, position, position);
		ShadowLooper.idleMainLooper();
	}

	/** The message of the newest alert on screen. */
	public static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Waits for an alert with that message, as background work ends. */
	public static void waitForAlert(final String message) throws Exception {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(alert()));
	}

	/** The screen shown in the dashboard's main frame. */
	public static Fragment screen(DashboardActivity dashboard) {
		return dashboard.getSupportFragmentManager().findFragmentById(R.id.flMain);
	}

	/** From the player dashboard: the district-level sport at that place, then its venue at that place. */
	public static void openVenue(DashboardActivity dashboard, int sportPosition, int venuePosition) {
		click(dashboard, R.id.btnDistrictSport);
		clickItem(dashboard, R.id.gvSports, sportPosition);
		clickItem(dashboard, R.id.gvVenues, venuePosition);
	}

	/** Starts the app, syncing from the stub when online, and returns the dashboard it opens. */
	public static DashboardActivity startApp() throws Exception {
		DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, startSplash()).setup().get();
		ShadowLooper.idleMainLooper();
		return dashboard;
	}
}
