/*
 * Starts the splash with no active network and checks that it waits out its delay before launching
 * the dashboard. It then builds that dashboard from the launched intent and checks that the three
 * main buttons are visible.
 */
package com.alterel.khelgujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.alterel.khelgujarat.dashboard.DashboardActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** With no network the splash syncs nothing and opens the dashboard after its delay. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {

	@Test
	public void offlineStartOpensDashboardAfterDelay() {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what the app reads as being offline.
		shadowOf(connectivityManager).setActiveNetworkInfo(null);

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// After 2 s the splash is still waiting; after 4 s in all it has started the dashboard, so
		// its delay lies between the two.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
		// Built from the splash's own intent, so the dashboard starts with whatever extras the
		// splash passed.
		DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
		ShadowLooper.idleMainLooper();
		for (int id : new int[] { R.id.btnPlayer, R.id.btnCoach, R.id.btnOraganization }) {
			assertEquals(View.VISIBLE, dashboard.findViewById(id).getVisibility());
		}
	}
}
