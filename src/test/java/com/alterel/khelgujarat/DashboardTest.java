/*
 * Drives the dashboard through AppDriver's helpers against the stub web service, which is started
 * before each test. It then reads what the app shows: the current screen, the header colour, the
 * last page a WebView loaded, alerts and started intents. Each test begins on the main dashboard
 * that AppDriver.startApp returns, and every helper below reads that one field, so a test that
 * starts the app again reassigns it. Screens change through button clicks, drawer rows clicked by
 * position, the back key and, in one test, recreation of the activity.
 */
package com.alterel.khelgujarat;

import static com.alterel.khelgujarat.AppDriver.alert;
import static com.alterel.khelgujarat.AppDriver.click;
import static com.alterel.khelgujarat.AppDriver.clickItem;
import static com.alterel.khelgujarat.AppDriver.screen;
import static com.alterel.khelgujarat.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.khelgujarat.base.BaseFragmentActivity;
import com.alterel.khelgujarat.base.HelplineFragment;
import com.alterel.khelgujarat.dashboard.DashboardActivity;
import com.alterel.khelgujarat.dashboard.DashboardFragment;
import com.alterel.khelgujarat.dashboard.MainDashboardFragment;
import com.alterel.khelgujarat.stub.StubWebService;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard, its drawer, web pages, helpline, theme, info and back. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Drawer row positions, counted from zero. Position 1 has no name here and is clicked by
	 * number. The ten rows 0 to 9 match the adapter count asserted in the drawer test.
	 */
	static final int HOME = 0, COACH_APPLICATION = 2, VENUE_APPLICATION = 3, FACEBOOK = 4, WEBSITE = 5,
			HELPLINE = 6, FAQ = 7, ABOUT = 8, THEME = 9;

	/**
	 * The activity every helper reads; a test that restarts the app replaces it.
	 */
	DashboardActivity dashboard;

	@Before
	public void startApp() throws Exception {
		// Started before the app, so the requests the app makes while starting reach it.
		StubWebService.start();
		dashboard = AppDriver.startApp();
	}

	int headerColor() {
		// Casts the header's background to ColorDrawable, so this works only while the header is
		// painted a plain colour.
		return ((ColorDrawable) dashboard.findViewById(R.id.llHeader).getBackground()).getColor();
	}

	String page() {
		// The current screen's root view must be a WebView; its shadow reports the URL last loaded
		// into it.
		return shadowOf((WebView) screen(dashboard).getView()).getLastLoadedUrl();
	}

	void back() {
		// Sends only the key-down event, straight to onKeyDown. It then idles the main looper so
		// posted work, such as fragment pops and dialogs, finishes before the test asserts.
		dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	/** Lets the drawer slide as the screen's frames would draw it. */
	static void settle(DrawerLayout drawer) {
		// Robolectric draws no frames, so the drawer's scroller moves only when computeScroll is
		// called; 60 steps of 16 ms give the slide about 960 ms of clock time.
		for (int frame = 0; frame < 60; frame++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	static View viewOfColor(View view, int color) {
		// Searches depth-first and pre-order: a view is checked before its children, and the first
		// match in child order wins. Null means no view in the tree has that colour.
		if (view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == color) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = viewOfColor(((ViewGroup) view).getChildAt(i), color);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void dashboardShowsItsButtonsUnderTheAppColour() {
		assertTrue(screen(dashboard) instanceof MainDashboardFragment);
		assertEquals("Khel Gujarat", text(dashboard, R.id.tvTitle));
		// With no theme chosen, the header uses the app's header colour resource.
		assertEquals(dashboard.getResources().getColor(R.color.header), headerColor());
		for (int id : new int[] { R.id.btnPlayer, R.id.btnCoach, R.id.btnOraganization }) {
			assertTrue(dashboard.findViewById(id).isShown());
		}
	}

	@Test
	public void drawerListsItsItemsOpensClosesAndGoesHome() {
		ListView lvDrawerMenu = (ListView) dashboard.findViewById(R.id.lvDrawerMenu);
		DrawerLayout drawer = (DrawerLayout) dashboard.findViewById(R.id.drawer_layout);
		ImageButton ibMenu = (ImageButton) dashboard.findViewById(R.id.ibMenu);
		assertEquals(10, lvDrawerMenu.getAdapter().getCount());
		// Builds a row outside the list to read its label and its left compound drawable, which is
		// index 0 of getCompoundDrawables.
		TextView row = (TextView) lvDrawerMenu.getAdapter().getView(THEME, null, lvDrawerMenu);
		assertEquals("Theme", row.getText().toString());
		assertEquals(R.drawable.menu_theme, shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());

		click(dashboard, R.id.ibMenu);
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(lvDrawerMenu));
		// While the drawer is open, the menu button shows btnmenu.
		assertEquals(R.drawable.btnmenu, shadowOf(ibMenu.getDrawable()).getCreatedFromResId());
		click(dashboard, R.id.ibMenu);
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(lvDrawerMenu));

		// A swipe ends as openDrawer does; the listener keeps the menu button in step, and back closes it.
		drawer.openDrawer(lvDrawerMenu);
		settle(drawer);
		assertEquals(R.drawable.btnmenu, shadowOf(ibMenu.getDrawable()).getCreatedFromResId());
		back();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(lvDrawerMenu));
		// Once back has closed the drawer, the button switches to its selected image.
		assertEquals(R.drawable.btnmenuselected, shadowOf(ibMenu.getDrawable()).getCreatedFromResId());

		// Two screens deep, the Home row must pop back to the root, leaving one back-stack entry.
		click(dashboard, R.id.btnPlayer);
		click(dashboard, R.id.btnMnpSport);
		clickItem(dashboard, R.id.lvDrawerMenu, HOME);
		assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
		assertTrue(screen(dashboard) instanceof MainDashboardFragment);
	}

	@Test
	public void coachAndOrganisationOpenTheirWebFormsFromButtonsAndDrawer() {
		click(dashboard, R.id.btnCoach);
		assertEquals("http://sportsportal.example/summercamp/ws_applycoach", page());
		// Returns from the coach form to the dashboard before the organisation button is pressed.
		back();
		click(dashboard, R.id.btnOraganization);
		assertEquals("http://sportsportal.example/summercamp/ws_offervenue", page());
		// The drawer rows open the same forms as the buttons, and they also set the title.
		clickItem(dashboard, R.id.lvDrawerMenu, COACH_APPLICATION);
		assertEquals("http://sportsportal.example/summercamp/ws_applycoach", page());
		assertEquals("Coach Application", text(dashboard, R.id.tvTitle));
		clickItem(dashboard, R.id.lvDrawerMenu, VENUE_APPLICATION);
		assertEquals("http://sportsportal.example/summercamp/ws_offervenue", page());
		assertEquals("Venue Application", text(dashboard, R.id.tvTitle));
	}

	@Test
	public void facebookFaqAboutOpenPagesAndWebsiteTheBrowser() {
		clickItem(dashboard, R.id.lvDrawerMenu, FACEBOOK);
		assertEquals("https://www.facebook.com/exampleorganisation", page());
		clickItem(dashboard, R.id.lvDrawerMenu, FAQ);
		assertEquals("http://sportsportal.example/summercamp/faqs", page());
		clickItem(dashboard, R.id.lvDrawerMenu, ABOUT);
		assertEquals("http://sportsportal.example/summercamp/about-us", page());
		assertEquals("About", text(dashboard, R.id.tvTitle));

		// The website row hands the address to another app through an ACTION_VIEW intent instead
		// of loading it into a WebView.
		clickItem(dashboard, R.id.lvDrawerMenu, WEBSITE);
		Intent browser = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://sportsportal.example/", browser.getDataString());
	}

	@Test
	public void offlineTheWebItemsShowTheNetworkAlert() {
		AppDriver.setOnline(false);
		String networkAlert = dashboard.getString(R.string.alert_network);
		click(dashboard, R.id.btnCoach);
		assertEquals(networkAlert, alert());
		// Clears the recorded dialog before each step, so the next assertion reads the alert that
		// step raised and not an earlier one.
		ShadowAlertDialog.reset();
		click(dashboard, R.id.btnOraganization);
		assertEquals(networkAlert, alert());
		for (int item : new int[] { COACH_APPLICATION, VENUE_APPLICATION, FACEBOOK, WEBSITE }) {
			ShadowAlertDialog.reset();
			clickItem(dashboard, R.id.lvDrawerMenu, item);
			assertEquals(networkAlert, alert());
		}
		// While offline, no web row started a browser or moved off the main dashboard.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
		assertTrue(screen(dashboard) instanceof MainDashboardFragment);
	}

	@Test
	public void helplineScreenShowsTheHelpline() {
		clickItem(dashboard, R.id.lvDrawerMenu, HELPLINE);
		assertTrue(screen(dashboard) instanceof HelplineFragment);
		assertTrue(((TextView) screen(dashboard).getView()).getText().toString().contains("Phone"));
	}

	@Test
	public void chosenColourPaintsTheHeaderAtOnceAndAtTheNextStart() throws Exception {
		clickItem(dashboard, R.id.lvDrawerMenu, THEME);
		// Finds the swatch by its colour in the theme dialog's view tree. If no view has that
		// colour, swatch is null and the click throws.
		View swatch = viewOfColor(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0xFF2E7D32);
		swatch.performClick();
		assertEquals(0xFF2E7D32, headerColor());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Clearing the static colour makes the splash and the new dashboard take the chosen colour
		// from somewhere that outlives the activity.
		BaseFragmentActivity.APP_COLOR = 0;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(0xFF2E7D32, ((ColorDrawable) splash.findViewById(R.id.llMain).getBackground()).getColor());
		dashboard = AppDriver.startApp();
		assertEquals(0xFF2E7D32, headerColor());
	}

	@Test
	public void infoButtonTellsTheDashboardAtTheRootAndThePlayerOffIt() {
		// The info alert text depends on where the user is: the root gives the dashboard text, a
		// player screen gives the register text, and going back restores the first.
		click(dashboard, R.id.btnInfo);
		assertEquals(dashboard.getString(R.string.alert_info_dashboard), alert());
		click(dashboard, R.id.btnPlayer);
		click(dashboard, R.id.btnInfo);
		assertEquals(dashboard.getString(R.string.alert_info_register), alert());
		back();
		click(dashboard, R.id.btnInfo);
		assertEquals(dashboard.getString(R.string.alert_info_dashboard), alert());
	}

	@Test
	public void recreatedDashboardStartsAgainFromItsRoot() throws Exception {
		// Built from the intent that AppDriver.startSplash returns, so the controller can recreate
		// that same activity.
		ActivityController<DashboardActivity> controller = Robolectric
				.buildActivity(DashboardActivity.class, AppDriver.startSplash()).setup();
		click(controller.get(), R.id.btnPlayer);
		click(controller.get(), R.id.btnDistrictSport);
		// Drawer position 1 opens yet another screen, which leaves a deeper stack for recreation
		// to discard.
		clickItem(controller.get(), R.id.lvDrawerMenu, 1);

		dashboard = controller.recreate().get();
		ShadowLooper.idleMainLooper();
		assertTrue(screen(dashboard) instanceof MainDashboardFragment);
		// After recreation only the root entry remains, whatever was stacked before.
		assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void backPopsAScreenAndAtTheRootAsksToExit() {
		click(dashboard, R.id.btnPlayer);
		click(dashboard, R.id.btnDistrictSport);
		back();
		assertTrue(screen(dashboard) instanceof DashboardFragment);
		back();
		assertTrue(screen(dashboard) instanceof MainDashboardFragment);
		assertFalse(dashboard.isFinishing());

		// At the root, back does not finish at once but asks first; only the positive button
		// finishes the activity.
		back();
		assertEquals(dashboard.getString(R.string.alert_exit_app), alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(dashboard.isFinishing());
	}
}
