/*
 * Hosts the app's main screen: a header, a slide-out drawer menu and a frame whose content is
 * swapped between screens as the user navigates. onCreate wires the views, starts network-based
 * location lookup to fill userLocality, and builds one ActionClickListener that every pushed
 * screen receives so its selections push the next screen into flMain. Each screen change is a
 * back-stack transaction; the root dashboard is itself the first entry, so a count of one means
 * the user is home. The back key, drawer clicks and the info button all work through the shared
 * fragmentManager, infoResId and isOpen state.
 */
package com.alterel.khelgujarat.dashboard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragmentActivity;
import com.alterel.khelgujarat.base.HelplineFragment;
import com.alterel.khelgujarat.base.WebFragment;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.bean.VenueBean;
import com.alterel.khelgujarat.menu.MenuAdapter;
import com.alterel.khelgujarat.menu.MenuBean;
import com.alterel.khelgujarat.registration.MyRegistrationFragment;
import com.alterel.khelgujarat.registration.UserRegisterFragment;
import com.alterel.khelgujarat.sports.SportsListFragment;
import com.alterel.khelgujarat.theme.ColorPickerDialog;
import com.alterel.khelgujarat.venues.VenueDetailsFragment;
import com.alterel.khelgujarat.venues.VenuesListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint({ "InlinedApi", "NewApi" })
public class DashboardActivity extends BaseFragmentActivity {

	private DrawerLayout mDrawerLayout;
	ListView lvDrawerMenu;
	// Tracks whether the drawer is open; RightMenuListener, openCloseMenu and onKeyDown read or
	// write it so the menu icon and back-key handling agree with the drawer.
	Boolean isOpen = false;
	ImageButton ibMenu, btnInfo;
	LinearLayout llHeader;
	LinearLayout llIndicator;
	TextView tvTitle, tvIndicatorLevel, tvIndicatorSport;

	FrameLayout flMain;
	// Holds the locality from the most recent successful geocode; it stays empty until one
	// succeeds and may be null if the address has no locality.
	public static String userLocality = "";
	FragmentManager fragmentManager;
	ActionClickListener actionClickListener;
	
	// String resource shown by the info button: the dashboard text at start, on Home and on
	// returning to the root, the register text after the player option.
	int infoResId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The screens take this activity's views and listener in their constructors, so saved ones
		// can't be rebuilt: a recreated dashboard starts again from its root, as built below.
		super.onCreate(null);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay first.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.activity_dashboard);

		fragmentManager = getSupportFragmentManager();
		infoResId = R.string.alert_info_dashboard;

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		lvDrawerMenu = (ListView) findViewById(R.id.lvDrawerMenu);
		llHeader = (LinearLayout) findViewById(R.id.llHeader);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvIndicatorLevel = (TextView) findViewById(R.id.tvIndicatorLevel);
		tvIndicatorSport = (TextView) findViewById(R.id.tvIndicatorSport);
		llIndicator = (LinearLayout) findViewById(R.id.llIndicator);

		flMain = (FrameLayout) findViewById(R.id.flMain);

		btnInfo = (ImageButton) findViewById(R.id.btnInfo);
		// A translucent white scrim covers the main content while the drawer is open.
		mDrawerLayout.setScrimColor(Color.parseColor("#90ffffff"));

		ibMenu = (ImageButton) findViewById(R.id.ibMenu);
		// The listener keeps isOpen and the menu icon in step when the drawer is dragged open or
		// shut by hand rather than through openCloseMenu.
		mDrawerLayout.setDrawerListener(new RightMenuListener());
		initDrawerMenu();
		// Needs llHeader found above; it paints the header with the colour held in APP_COLOR.
		refreshView();

		final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		LocationListener locationListener = new LocationListener() {
			public void onLocationChanged(Location location) {

				if (location != null) {
					Geocoder gcd = new Geocoder(DashboardActivity.this, Locale.getDefault());
					try {
						userLocality = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1)
								.get(0).getLocality();

						if (userLocality.contains("Ahmedabad")) {
							userLocality = "AHMADABAD";
						}

						Log.e("", " Locality : " + userLocality);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			public void onProviderEnabled(String provider) {
			}

			public void onProviderDisabled(String provider) {
			}
		};
		// Zero minimum time and distance means every update the network provider delivers reaches
		// onLocationChanged and is geocoded again.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);

		// Gives an immediate locality from a cached fix if one exists; null when the provider has
		// none, in which case userLocality waits for the first update.
		Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

		if (location != null) {
			if (location != null) {
				Geocoder gcd = new Geocoder(this, Locale.getDefault());
				try {
					List<Address> addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
					// The geocoder may find no address for the location
					if (addresses != null && !addresses.isEmpty()) {
						userLocality = addresses.get(0).getLocality();

						// A locality such as "Ahmedabad" is stored as "AHMADABAD"; any other name
						// is kept exactly as the geocoder returned it.
						if (userLocality != null && userLocality.contains("Ahmedabad")) {
							userLocality = "AHMADABAD";
						}

						Log.e("", " Locality : " + userLocality);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

		lvDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Items come from the MenuAdapter built in initDrawerMenu; the action is chosen by
				// the item's name, not its numeric id.
				MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
				manageMenuOptions(menuBean);
				mDrawerLayout.closeDrawer(lvDrawerMenu);
			}
		});

		btnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAlertWithMessage(DashboardActivity.this, getString(infoResId));
			}
		});

		// One listener instance is passed to every pushed screen, so any screen's selection comes
		// back here to push the next one.
		actionClickListener = new ActionClickListener() {

			@Override
			public void onVenueDetailsSelection(VenueBean venueBean, SportBean sportBean) {
				// Each callback replaces the content of flMain and records the change on the back
				// stack, so back restores the previous screen; commitAllowingStateLoss lets the
				// commit go through even after the activity's state is saved.
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_venue)).replace(R.id.flMain,
						new VenueDetailsFragment(actionClickListener, venueBean, sportBean, tvTitle, tvIndicatorLevel,
								tvIndicatorSport, llIndicator)).commitAllowingStateLoss();
			}

			@Override
			public void onSportDetailsSelection(SportBean sportBean, int sportLevel) {
				// Venue lists get a white frame background set here, while sports lists receive
				// flMain itself and handle it themselves.
				flMain.setBackgroundColor(Color.WHITE);
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_venues)).replace(R.id.flMain,
						new VenuesListFragment(actionClickListener, sportBean, tvIndicatorLevel, tvIndicatorSport,
								llIndicator, tvTitle, sportLevel)).commitAllowingStateLoss();
			}

			@Override
			public void onSportRegisterSelelection(VenueBean venueBean) {
				// Only changes the title; no screen is pushed for this selection.
				tvTitle.setText(getString(R.string.title_coach_registration));
			}

			@Override
			public void onRegisterSelection(VenueBatchBean batchBean) {
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.menu_my_register)).replace(
						R.id.flMain,
						new UserRegisterFragment(fragmentManager, actionClickListener, tvTitle, tvIndicatorLevel,
								tvIndicatorSport, llIndicator, batchBean)).commitAllowingStateLoss();
			}

			@Override
			public void onPlayerOptionSelection() {
				// From here the info button explains registration until Home or a return to the
				// root resets it.
				infoResId = R.string.alert_info_register;
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(
						R.id.flMain, new DashboardFragment(actionClickListener)).commitAllowingStateLoss();
			}

			@Override
			public void onCoachOptionSelection() {
				if (isOnline()) {
					fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(
							R.id.flMain, new WebFragment("http://sportsportal.example/summercamp/ws_applycoach"))
							.commitAllowingStateLoss();
				} else {
					showAlertWithMessage(DashboardActivity.this, getString(R.string.alert_network));
				}
			}

			@Override
			public void onOrganisationOptionSelection() {
				if (isOnline()) {
					fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(
							R.id.flMain, new WebFragment("http://sportsportal.example/summercamp/ws_offervenue"))
							.commitAllowingStateLoss();
				} else {
					showAlertWithMessage(DashboardActivity.this, getString(R.string.alert_network));
				}
			}

			@Override
			public void onDistrictVenueSelection() {
				flMain.setBackgroundColor(Color.WHITE);
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_venues)).replace(R.id.flMain,
						new VenuesListFragment(actionClickListener, null, tvIndicatorLevel, tvIndicatorSport,
								llIndicator, tvTitle, R.string.lable_district_level)).commitAllowingStateLoss();
			}

			@Override
			public void onDistrictSportSelection() {
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_sports)).replace(R.id.flMain,
						new SportsListFragment(actionClickListener, flMain, tvTitle, tvIndicatorLevel,
								tvIndicatorSport, llIndicator, R.string.lable_district_level)).commitAllowingStateLoss();
			}

			@Override
			public void onMNPSportSelection() {
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_sports)).replace(R.id.flMain,
						new SportsListFragment(actionClickListener, flMain, tvTitle, tvIndicatorLevel,
								tvIndicatorSport, llIndicator, R.string.lable_mnp_level)).commitAllowingStateLoss();
			}

			@Override
			public void onMNPVenueSelection() {
				flMain.setBackgroundColor(Color.WHITE);
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_venues)).replace(R.id.flMain,
						new VenuesListFragment(actionClickListener, null, tvIndicatorLevel, tvIndicatorSport,
								llIndicator, tvTitle, R.string.lable_mnp_level)).commitAllowingStateLoss();
			}

			@Override
			public void onTalukaSportSelection() {
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_sports)).replace(R.id.flMain,
						new SportsListFragment(actionClickListener, flMain, tvTitle, tvIndicatorLevel,
								tvIndicatorSport, llIndicator, R.string.lable_taluka_level))
						.commitAllowingStateLoss();
			}

			@Override
			public void onTalukaVenueSelection() {
				flMain.setBackgroundColor(Color.WHITE);
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_venues)).replace(R.id.flMain,
						new VenuesListFragment(actionClickListener, null, tvIndicatorLevel, tvIndicatorSport,
								llIndicator, tvTitle, R.string.lable_taluka_level)).commitAllowingStateLoss();
			}

			@Override
			public void onRegistrationCompleted(VenueBatchBean batchBean) {
				tvTitle.setText(getString(R.string.title_registration));

				fragmentManager.beginTransaction().addToBackStack(getString(R.string.menu_my_register)).replace(
						R.id.flMain,
						new MyRegistrationFragment(tvIndicatorLevel, tvIndicatorSport, llIndicator, batchBean))
						.commitAllowingStateLoss();

			}

		};

		fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			public void onBackStackChanged() {
				// Count 1 is the root dashboard and count 2 is one screen above it, so popping
				// back to either restores the main title; deeper screens keep the title they set.
				if (fragmentManager.getBackStackEntryCount() == 1 || fragmentManager.getBackStackEntryCount() == 2) {
					tvTitle.setText(getString(R.string.title_khel_gujarat));
				}
			}
		});

		// The root is added to the back stack, so the count starts at 1 and HandleBackEvent treats
		// 1 as home rather than popping to an empty frame.
		fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(R.id.flMain,
				new MainDashboardFragment(actionClickListener)).commitAllowingStateLoss();

	}

	// Two separate if-chains are checked in turn; a name matching one of Home, coach or venue
	// application falls through the second chain unless it also equals a later menu string.
	protected void manageMenuOptions(MenuBean menuBean) {
		if (menuBean.getName().equals(getString(R.string.menu_home))) {
			// popBackStack is queued, not run at once, so the count stays fixed during the loop;
			// with 4 entries it queues 3 pops, leaving only the root.
			for (int i = 0; i < fragmentManager.getBackStackEntryCount() - 1; i++) {
				fragmentManager.popBackStack();
			}
			infoResId = R.string.alert_info_dashboard;
		} else if (menuBean.getName().equals(getString(R.string.menu_coach_application))) {
			// Every web-backed entry checks connectivity first and shows the network alert instead
			// of pushing a blank page.
			if (isOnline()) {
				tvTitle.setText(getString(R.string.title_coach_registration));
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(
						R.id.flMain, new WebFragment("http://sportsportal.example/summercamp/ws_applycoach"))
						.commitAllowingStateLoss();
			} else {
				showAlertWithMessage(DashboardActivity.this, getString(R.string.alert_network));
			}
		} else if (menuBean.getName().equals(getString(R.string.menu_venue_app))) {
			if (isOnline()) {
				tvTitle.setText(getString(R.string.title_venue_registration));
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(
						R.id.flMain, new WebFragment("http://sportsportal.example/summercamp/ws_offervenue"))
						.commitAllowingStateLoss();
			} else {
				showAlertWithMessage(DashboardActivity.this, getString(R.string.alert_network));
			}
		}

		if (menuBean.getName().equals(getString(R.string.menu_my_register))) {
			tvTitle.setText(getString(R.string.title_registration));
			fragmentManager.beginTransaction().addToBackStack(getString(R.string.menu_my_register)).replace(R.id.flMain,
					new MyRegistrationFragment(tvIndicatorLevel, tvIndicatorSport, llIndicator, null))
					.commitAllowingStateLoss();
		} else if (menuBean.getName().equals(getString(R.string.menu_facebook))) {
			if (isOnline()) {
				fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(
						R.id.flMain, new WebFragment("https://www.facebook.com/exampleorganisation"))
						.commitAllowingStateLoss();
			} else {
				showAlertWithMessage(DashboardActivity.this, getString(R.string.alert_network));
			}
		} else if (menuBean.getName().equals(getString(R.string.menu_website))) {
			if (isOnline()) {
				// Website opens in an external browser through an ACTION_VIEW intent rather than
				// inside flMain, so nothing is added to the back stack.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://sportsportal.example/"));
				startActivity(browserIntent);
			} else {
				showAlertWithMessage(DashboardActivity.this, getString(R.string.alert_network));
			}
		} else if (menuBean.getName().equals(getString(R.string.menu_theme))) {
			// The picker always starts from the header colour resource, not from the colour
			// currently saved.
			int initialColor = getResources().getColor(R.color.header);
			// Create color picker dialog object
			ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, initialColor,
					new ColorPickerDialog.OnColorSelectedListener() {

						@Override
						public void onColorSelected(int color) {
							// The chosen colour is stored both in APP_COLOR for this run and in
							// private preferences under "appcolor"; commit writes synchronously
							// before the header is repainted.
							APP_COLOR = color;
							getSharedPreferences("khelgujarat", MODE_PRIVATE).edit().putInt("appcolor", color)
									.commit();

							refreshView();
						}
					});
			// Show dialog box
			colorPickerDialog.show();
		} else if (menuBean.getName().equals(getString(R.string.menu_helpline))) {
			tvTitle.setText(getString(R.string.title_helpline));
			// Helpline, FAQ and About set their own title and back-stack name, so they are not
			// reset to the main title unless the count falls to 1 or 2.
			fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_helpline))
					.replace(R.id.flMain, new HelplineFragment()).commitAllowingStateLoss();
		} else if (menuBean.getName().equals(getString(R.string.menu_faq))) {
			tvTitle.setText(getString(R.string.menu_faq));
			fragmentManager.beginTransaction().addToBackStack(getString(R.string.menu_faq)).replace(R.id.flMain,
					new WebFragment("http://sportsportal.example/summercamp/faqs")).commitAllowingStateLoss();
		} else if (menuBean.getName().equals(getString(R.string.menu_about))) {
			tvTitle.setText(getString(R.string.menu_about));
			fragmentManager.beginTransaction().addToBackStack(getString(R.string.menu_about)).replace(R.id.flMain,
					new WebFragment("http://sportsportal.example/summercamp/about-us")).commitAllowingStateLoss();
		}
	}

	/*
	 * Drawer menu
	 */
	public void initDrawerMenu() {
		// List order is the order shown in the drawer; labels are the same string resources
		// manageMenuOptions compares against, so renaming one resource keeps both sides matched.
		List<MenuBean> listMenu = new ArrayList<MenuBean>();

		MenuBean homeMenu = new MenuBean(1, getString(R.string.menu_home), R.drawable.menu_home);
		listMenu.add(homeMenu);

		MenuBean myRegistrationMenu = new MenuBean(2, getString(R.string.menu_my_register), R.drawable.menu_add_user);
		listMenu.add(myRegistrationMenu);

		MenuBean coachApplicationMenu = new MenuBean(3, getString(R.string.menu_coach_application),
				R.drawable.menu_coach_application);
		listMenu.add(coachApplicationMenu);

		MenuBean venueApplicationMenu = new MenuBean(4, getString(R.string.menu_venue_app), R.drawable.menu_venue_app);
		listMenu.add(venueApplicationMenu);

		MenuBean facebookMenu = new MenuBean(5, getString(R.string.menu_facebook), R.drawable.menu_facebook);
		listMenu.add(facebookMenu);

		MenuBean websiteMenu = new MenuBean(6, getString(R.string.menu_website), R.drawable.menu_website);
		listMenu.add(websiteMenu);

		MenuBean helplineMenu = new MenuBean(6, getString(R.string.menu_helpline), R.drawable.menu_helpline);
		listMenu.add(helplineMenu);

		MenuBean faqMenu = new MenuBean(6, getString(R.string.menu_faq), R.drawable.menu_faq);
		listMenu.add(faqMenu);

		MenuBean aboutMenu = new MenuBean(6, getString(R.string.menu_about), R.drawable.menu_about);
		listMenu.add(aboutMenu);

		MenuBean themeMenu = new MenuBean(7, getString(R.string.menu_theme), R.drawable.menu_theme);
		listMenu.add(themeMenu);

		MenuAdapter menuAdapter = new MenuAdapter(this, listMenu);
		lvDrawerMenu.setAdapter(menuAdapter);
	}

	private void refreshView() {
		// Only the header takes APP_COLOR, so refreshView is what makes a newly picked theme
		// colour visible.
		llHeader.setBackgroundColor(APP_COLOR);
	}

	// Opened drawer shows btnmenu and closed shows btnmenuselected, matching the icons
	// openCloseMenu sets.
	private class RightMenuListener implements DrawerLayout.DrawerListener {

		@Override
		public void onDrawerClosed(View view) {
			ibMenu.setImageResource(R.drawable.btnmenuselected);
			isOpen = false;
		}

		@Override
		public void onDrawerOpened(View drawerView) {
			ibMenu.setImageResource(R.drawable.btnmenu);
			isOpen = true;
		}

		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {
		}

		@Override
		public void onDrawerStateChanged(int newState) {
		}
	}

	// Toggles the drawer from the recorded isOpen state and sets the icon immediately instead of
	// waiting for the listener; it returns true in both branches.
	public boolean openCloseMenu() {

		if (isOpen) {
			mDrawerLayout.closeDrawer(lvDrawerMenu);
			ibMenu.setImageResource(R.drawable.btnmenuselected);
			isOpen = false;
		} else {
			mDrawerLayout.openDrawer(lvDrawerMenu);
			ibMenu.setImageResource(R.drawable.btnmenu);
			isOpen = true;
		}

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back press is acted on; key repeats and other keys return false and super
		// is not called for them.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isOpen) {
				// isOpen is not cleared here; RightMenuListener.onDrawerClosed resets it once the
				// drawer finishes closing.
				mDrawerLayout.closeDrawer(lvDrawerMenu);
				ibMenu.setImageResource(R.drawable.btnmenuselected);
			} else {
				HandleBackEvent();
			}
			handled = true;
		}

		return handled;
	}

	public void HandleBackEvent() {
		// At the root only one entry remains, so back asks to exit instead of popping, which would
		// leave flMain empty.
		if (fragmentManager.getBackStackEntryCount() == 1) {
			Context themedContext;
			// Holo dialog styling exists from Honeycomb on; older versions fall back to the plain
			// light theme.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				themedContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			else
				themedContext = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);

			AlertDialog.Builder alertbox = new AlertDialog.Builder(themedContext);

			alertbox.setMessage(getString(R.string.alert_exit_app));

			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					DashboardActivity.this.finish();
				}
			});

			// A null listener means "No" just dismisses the dialog and leaves the activity
			// running.
			alertbox.setNegativeButton("No", null);
			alertbox.show();
		} else {
			// The immediate pop runs synchronously, so the count read next already reflects it;
			// for example going from 2 entries to 1 resets the info text to the dashboard's.
			fragmentManager.popBackStackImmediate();

			if (fragmentManager.getBackStackEntryCount() == 1) {
				infoResId = R.string.alert_info_dashboard;
			}
		}
	}

	// Public and taking a View, the form Android requires for a click handler named in layout XML;
	// it just toggles the drawer.
	public void btnMenu(View v) {
		openCloseMenu();
	}

}
