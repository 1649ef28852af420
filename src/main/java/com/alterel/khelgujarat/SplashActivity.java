/*
 * Shows an animated splash screen and then opens the dashboard. On creation it initialises the
 * shared Volley queue, reads the newest stored timestamp of each local table, and checks
 * connectivity. When online, it waits one second and runs AutoSyncDB. AutoSyncDB starts one
 * updater per table with that table's timestamp, plus a sub-sport updater when the "SubSport"
 * preference allows it, and its onPostExecute opens the dashboard. When offline, it opens the
 * dashboard after four seconds.
 */
package com.alterel.khelgujarat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.khelgujarat.base.BaseFragmentActivity;
import com.alterel.khelgujarat.base.MyVolley;
import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.dashboard.DashboardActivity;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.alterel.khelgujarat.update.GetCoachUpdateFromServer;
import com.alterel.khelgujarat.update.GetCountiesUpdateFromServer;
import com.alterel.khelgujarat.update.GetDisticsUpdateFromServer;
import com.alterel.khelgujarat.update.GetEventUpdateFromServer;
import com.alterel.khelgujarat.update.GetSportsUpdateFromServer;
import com.alterel.khelgujarat.update.GetSubSportsUpdateFromServer;
import com.alterel.khelgujarat.update.GetVenuesUpdateFromServer;

public class SplashActivity extends BaseFragmentActivity {
	Animation lajjaAnimation;

	TextView tvUpdatingData;

	/**
	 * These start empty and are filled from the database in onCreate before the delayed sync can
	 * read them.
	 */
	String sportsTimestamp = "", disticsTimestamp = "", countiesTimestamp = "",
			vanuesTimestamp = "", coachTimestamp = "", eventTimeStamp = "",
			subSportTimeStamp = "";

	SharedPreferences sharedPreferences;
	DataBaseAdapter dbAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// This must run before any MyVolley.getRequestQueue or getImageLoader call, because both
		// throw IllegalStateException until init has set their fields.
		MyVolley.init(this);
		lajjaAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_anim);
		sharedPreferences = getSharedPreferences(WebserviceCommon.PREF_NAME,
				MODE_PRIVATE);
		ImageView ivSports = (ImageView) findViewById(R.id.ivSports);
		ivSports.setAnimation(lajjaAnimation);

		tvUpdatingData = (TextView) findViewById(R.id.tvUpdatingData);

		LinearLayout llMain = (LinearLayout) findViewById(R.id.llMain);
		llMain.setBackgroundColor(APP_COLOR);

		dbAdapter = new DataBaseAdapter(getApplicationContext());
		// The reads run on the main thread before the sync is scheduled, so AutoSyncDB always sees
		// the values loaded here.
		sportsTimestamp = dbAdapter.getMaximumTimeStampForSports();
		disticsTimestamp = dbAdapter.getMaximumTimeStampForDistics();
		countiesTimestamp = dbAdapter.getMaximumTimeStampForCounties();
		vanuesTimestamp = dbAdapter.getMaximumTimeStampForVenue();
		coachTimestamp = dbAdapter.getMaximumTimeStampForCoach();
		eventTimeStamp = dbAdapter.getMaximumTimeStampForEvent();

		if (isOnline()) {
			// A Handler built here uses the main looper, so AutoSyncDB is executed from the main
			// thread as AsyncTask requires, and the splash stays up for at least one second.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					tvUpdatingData.setVisibility(View.VISIBLE);
					new AutoSyncDB().execute();

				}
			}, 1000);

		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					// Load Next Screen
					startActivity(new Intent(getApplicationContext(),
							DashboardActivity.class));
					// finish() drops the splash from the back stack, so Back from the dashboard
					// does not return here.
					finish();

				}
			}, 4000);
		}
	}

	/**
	 * The updaters are constructed on a worker thread and the screen switch happens on the main
	 * thread in onPostExecute. The result is always true and does not change what happens next.
	 */
	class AutoSyncDB extends AsyncTask<Void, Boolean, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {

			// Only the sports updater gets the activity itself. The others get the application
			// context.
			new GetSportsUpdateFromServer(SplashActivity.this, sportsTimestamp);
			new GetEventUpdateFromServer(getApplicationContext(),
					eventTimeStamp);
			new GetCoachUpdateFromServer(getApplicationContext(),
					coachTimestamp);
			new GetDisticsUpdateFromServer(getApplicationContext(),
					disticsTimestamp);
			new GetCountiesUpdateFromServer(getApplicationContext(),
					countiesTimestamp);
			new GetVenuesUpdateFromServer(getApplicationContext(),
					vanuesTimestamp);
			// A missing "SubSport" key counts as true, so the sub-sport update runs until the
			// preference is stored as false.
			if (sharedPreferences.getBoolean("SubSport", true)) {
				new GetSubSportsUpdateFromServer(getApplicationContext(),
						sharedPreferences);
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			startActivity(new Intent(getApplicationContext(),
					DashboardActivity.class));
			finish();
		}
	}

}
