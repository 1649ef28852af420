/*
 * Shows a player's registration, either from a batch passed in at construction plus details stored
 * in shared preferences, or from the server for the id typed into the search form. The search runs
 * in the inner AsyncTask: its constructor shows the progress dialog, the background step posts the
 * id and returns the ws_registrationid JSON object or null, and onPostExecute fills the personal,
 * venue and event panels. For that it looks up the sport, venue and event ids in the local
 * database. The host's indicator views are shared: their level text is saved when the view is
 * created, replaced with the registration id, and restored in onStop.
 */
package com.alterel.khelgujarat.registration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.BaseFragment;
import com.alterel.khelgujarat.base.MyVolley;
import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.bean.VenueBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.android.volley.toolbox.ImageLoader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MyRegistrationFragment extends BaseFragment implements
		WebserviceCommon {
	LinearLayout llMyRegistration, llMyRegistrationRequest;

	TextView tvName, tvGender, tvDob, tvPhone, tvAddress, tvWinningYear,
			tvVenueName, tvAdd1, tvContactNumber, tvSportName, tvEventDate,
			tvEventTime, tvCoachName, tvCoachNumber, tvStatus;

	Button btnSubmit, btnPersonalInfo, btnVenueInfo, btnEventInfo;

	ImageView ivVenueLogo;

	LinearLayout llPersonalInfo, llEventInfo, llVenueInfo, llRegistrationStatus;

	EditText etKMKId, etRegisterId;
	ProgressDialog progressBar;
	SharedPreferences sharedPreferences;
	TextView tvIndicatorLevel,tvIndicatorSport;
	LinearLayout llIndicator;

	String indicatorText = "";

	DataBaseAdapter dataBaseAdapter;
VenueBatchBean batchBean;
	/**
	 * The indicator views belong to the host but are written by this fragment; batchBean picks the
	 * starting mode in onCreateView, a stored registration when non-null and the search form when
	 * null.
	 */
	public MyRegistrationFragment(TextView tvIndicatorLevel,
			TextView tvIndicatorSport, LinearLayout llIndicator,VenueBatchBean batchBean) {
		this.tvIndicatorLevel = tvIndicatorLevel;
		this.tvIndicatorSport = tvIndicatorSport;
		this.llIndicator = llIndicator;
		this.batchBean = batchBean;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater
				.inflate(R.layout.activity_my_register, null);

		imageLoader = MyVolley.getImageLoader();

		// The stored-registration fields below are read from this preferences file, and each
		// missing key reads as an empty string.
		sharedPreferences = getActivity().getSharedPreferences("khelgujarat",
				Activity.MODE_PRIVATE);
		// One dialog serves every search; the task's constructor shows it, and onPostExecute or
		// onDestroyView dismisses it.
		progressBar = new ProgressDialog(getActivity());
		progressBar.setMessage(getString(R.string.alert_search_by_kmkid));
		
		dataBaseAdapter = new DataBaseAdapter(getActivity());
		
		// Captured before any registration-id text replaces it, so onStop can put the host's
		// original text back.
		indicatorText = tvIndicatorLevel.getText().toString();

		llMyRegistration = (LinearLayout) root
				.findViewById(R.id.llMyRegistration);
		llMyRegistrationRequest = (LinearLayout) root
				.findViewById(R.id.llMyRegistrationRequest);

		// personal info
		tvName = (TextView) root.findViewById(R.id.tvName);
		tvGender = (TextView) root.findViewById(R.id.tvGender);
		tvDob = (TextView) root.findViewById(R.id.tvDob);
		tvPhone = (TextView) root.findViewById(R.id.tvPhone);
		tvAddress = (TextView) root.findViewById(R.id.tvAddress);
		tvWinningYear = (TextView) root.findViewById(R.id.tvWinningYear);

		// venue info
		ivVenueLogo = (ImageView) root.findViewById(R.id.ivVenueLogo);
		tvVenueName = (TextView) root.findViewById(R.id.tvVenueName);
		tvAdd1 = (TextView) root.findViewById(R.id.tvAdd1);
		tvContactNumber = (TextView) root.findViewById(R.id.tvContactNumber);

		// event info
		tvSportName = (TextView) root.findViewById(R.id.tvSportName);
		tvEventDate = (TextView) root.findViewById(R.id.tvEventDate);
		tvEventTime = (TextView) root.findViewById(R.id.tvEventTime);
		tvCoachName = (TextView) root.findViewById(R.id.tvCoachName);
		tvCoachNumber = (TextView) root.findViewById(R.id.tvCoachNumber);

		tvStatus = (TextView) root.findViewById(R.id.tvStatus);

		// expandable panels and their toggle buttons

		llPersonalInfo = (LinearLayout) root.findViewById(R.id.llPersonalInfo);
		llEventInfo = (LinearLayout) root.findViewById(R.id.llEventInfo);
		llVenueInfo = (LinearLayout) root.findViewById(R.id.llVenueInfo);
		llRegistrationStatus = (LinearLayout) root
				.findViewById(R.id.llRegistrationStatus);
		btnEventInfo = (Button) root.findViewById(R.id.btnEventInfo);
		btnPersonalInfo = (Button) root.findViewById(R.id.btnPersonalInfo);
		btnVenueInfo = (Button) root.findViewById(R.id.btnVenueInfo);

		etRegisterId = (EditText) root.findViewById(R.id.etRegisterId);
		etKMKId = (EditText) root.findViewById(R.id.etKMKId);

		btnSubmit = (Button) root.findViewById(R.id.btnSubmit);
		Button btnRegister = (Button)root.findViewById(R.id.btnRegister);
		btnRegister.setVisibility(View.GONE);
		if(batchBean != null)
		{
			llMyRegistration.setVisibility(View.VISIBLE);
			llMyRegistrationRequest.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.GONE);
			llRegistrationStatus.setVisibility(View.VISIBLE);
			
			llIndicator.setVisibility(View.VISIBLE);
			tvIndicatorLevel.setText(getString(R.string.lable_reg_id)+" : "+sharedPreferences.getString("registration_id", ""));
			tvIndicatorSport.setText("");
			// No server response is involved in this mode, so the status label is always pending.
			tvStatus.setText(getString(R.string.lable_pending));
			tvName.setText(sharedPreferences.getString("name", ""));
			tvDob.setText(sharedPreferences.getString("dob", ""));
			// Only the exact value m gives the male label; any other value, including the empty
			// default for a missing key, gives the female one.
			tvGender
					.setText(sharedPreferences.getString("gender", "").equals(
							"m") ? getString(R.string.lable_male)
							: getString(R.string.lable_female));
			tvPhone.setText(sharedPreferences.getString("phone", ""));
			tvAddress.setText(sharedPreferences.getString("address", ""));
			
			// for venue details
			if(batchBean.getVenueBean() != null)
			{
				// The venue image loads asynchronously, and not_available_icon is shown both while
				// it loads and if loading fails.
				imageLoader.get(batchBean.getVenueBean().getImages(),
						ImageLoader.getImageListener(ivVenueLogo, R.drawable.not_available_icon, R.drawable.not_available_icon));
				tvVenueName.setText(batchBean.getVenueBean().getName());
				tvAdd1.setText(batchBean.getVenueBean().getAddress());
				tvContactNumber.setText(batchBean.getVenueBean().getPhone());
			}
			if(batchBean != null)
			{
				tvSportName.setText(batchBean.getEventBean().getEventName());
				tvSportName.setCompoundDrawablesWithIntrinsicBounds(batchBean.getSportBean().getResIdSmall(), 0, 0, 0);
				tvEventTime.setText(batchBean.getEventBean().getEventTime());
				tvCoachName.setText(batchBean.getCoachBean().getName());
				tvCoachNumber.setText(batchBean.getCoachBean().getPhone());
			}
		}
		else
		{
			// Search mode: only the request form and its submit button are visible until a search
			// succeeds.
			llMyRegistrationRequest.setVisibility(View.VISIBLE);
			btnSubmit.setVisibility(View.VISIBLE);
			llMyRegistration.setVisibility(View.GONE);
		}


		btnSubmit.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// The emptiness check runs on trimmed text, so input made only of spaces alerts
				// like an empty one.
				if (!etKMKId.getText().toString().trim().isEmpty()) {
						String strId = etKMKId.getText().toString().trim();
					
					// Each tap starts a new task, and the trimmed id is what gets sent: an entry
					// of "  A12 " is sent as A12.
					new searchByRegistrationId(strId).execute();

				} else {
					showAlertWithMessage(getString(R.string.alert_provide_register_id));
				}
			}
		});
		btnEventInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// isShown is true only when the panel and all its ancestors are visible, so a
				// panel inside a hidden parent counts as closed and the tap opens it.
				if (llEventInfo.isShown()) {
					llEventInfo.setVisibility(View.GONE);
					btnEventInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_open, 0);
				} else {
					btnEventInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_close, 0);
					llEventInfo.setVisibility(View.VISIBLE);
				}

			}
		});

		// The venue and personal panels start collapsed with the open icon, while the event panel
		// keeps whatever visibility the layout gives it.
		llVenueInfo.setVisibility(View.GONE);
		btnVenueInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.icon_open, 0);
		btnVenueInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (llVenueInfo.isShown()) {
					llVenueInfo.setVisibility(View.GONE);
					btnVenueInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_open, 0);
				} else {
					btnVenueInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_close, 0);
					llVenueInfo.setVisibility(View.VISIBLE);
				}

			}
		});

		llPersonalInfo.setVisibility(View.GONE);
		btnPersonalInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.icon_open, 0);
		btnPersonalInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (llPersonalInfo.isShown()) {
					llPersonalInfo.setVisibility(View.GONE);
					btnPersonalInfo.setCompoundDrawablesWithIntrinsicBounds(0,
							0, R.drawable.icon_open, 0);
				} else {
					btnPersonalInfo.setCompoundDrawablesWithIntrinsicBounds(0,
							0, R.drawable.icon_close, 0);
					llPersonalInfo.setVisibility(View.VISIBLE);
				}

			}
		});

		return root;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Hides the host's indicator row when state is saved, for example when the app goes to the
		// background; the null check lets a fragment built without an indicator row still save
		// state.
		if(llIndicator != null)
		llIndicator.setVisibility(View.GONE);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Puts back the level text captured in onCreateView, undoing the registration-id text
		// written there or after a search.
		tvIndicatorLevel.setText(indicatorText);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Keeps the dialog from staying on screen once the view is gone, for example when the user
		// leaves mid-search.
		progressBar.dismiss();
	}

	/**
	 * Holds the id to look up; the submit handler builds and runs the task on the UI thread, so
	 * the dialog appears in the constructor before any network work starts.
	 */
	private class searchByRegistrationId extends AsyncTask<Void, Object, JSONObject> {

		String registrationId;

		public searchByRegistrationId(String registrationId) {
			progressBar.show();
			this.registrationId = registrationId;
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				// The id is URL-encoded as UTF-8 into the query string, so characters such as
				// spaces or & cannot break the request; the POST itself carries no body.
				String serverRequest = "https://sportsportal.example/summercamp/restapi/ws_registrationid.json?registrationid="
						+ URLEncoder.encode(registrationId, "UTF-8");

				HttpPost httpPost = new HttpPost(serverRequest);
				HttpEntity responseEntity = httpClient.execute(httpPost)
						.getEntity();

				// Parse the response body as JSON

				JSONObject response = new JSONObject(
						EntityUtils.toString(responseEntity));
				// Shut down only after EntityUtils has read the whole body into a string, because
				// shutting down releases the connection the entity reads from.
				httpClient.getConnectionManager().shutdown();
				
				Log.e("", "Response : "+response.toString());
				
				// Only the nested ws_registrationid object is returned; a response without it
				// throws JSONException and ends in null.
				return response.getJSONObject("ws_registrationid");

			}

			catch (UnsupportedEncodingException e) {

				e.printStackTrace();

			} catch (ClientProtocolException e) {

				e.printStackTrace();

			} catch (IOException e) {

				e.printStackTrace();

			} catch (ParseException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Every failure path ends here with null, and onPostExecute then shows the network
			// alert.
			return null;

		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// The screen was left while the search ran; its dialog went with it.
			if (!isAdded()) return;
			if (result != null) {
				try {
					// status is compared ignoring case, so Success and SUCCESS both count; any
					// other value shows the server's message field as an alert.
					String status = result.getString("status");
					if (status.equalsIgnoreCase("Success")) {
						Log.e("", "REsponse : "+result.toString());
						llMyRegistration.setVisibility(View.VISIBLE);
						llMyRegistrationRequest.setVisibility(View.GONE);
						btnSubmit.setVisibility(View.GONE);
						llRegistrationStatus.setVisibility(View.VISIBLE);
						
						JSONObject playerDetails = result
								.getJSONObject("data");

						// display data here
						int is_deleted = playerDetails.getInt("is_delete");
						// When is_delete is 1, an alert is shown and the search form comes back in
						// place of the result panels made visible above.
						if(is_deleted == 1 )
						{
							showAlertWithMessage(getString(R.string.alert_delete_player_entry));
							llMyRegistration.setVisibility(View.GONE);
							llMyRegistrationRequest.setVisibility(View.VISIBLE);
							btnSubmit.setVisibility(View.VISIBLE);
						}
						else
						{
							int approveStatus = playerDetails.getInt("is_approved");
							// is_approved 1 gives the approved label; any other number, such as 0,
							// gives pending.
							tvStatus.setText((approveStatus == 1) ? getString(R.string.lable_approved) : getString(R.string.lable_pending));
							llIndicator.setVisibility(View.VISIBLE);
							// Uses the id that was searched, not one taken from the response.
							tvIndicatorLevel.setText(getString(R.string.lable_reg_id)+" : "+registrationId);
							tvIndicatorSport.setText("");
							
							//for personal
							int playerSportId = playerDetails.getInt("winner_sport_id");
							// The winning-sport id is looked up in the local database; its name
							// goes into tvWinningYear, which keeps its earlier text when no bean
							// comes back.
							SportBean sportBean = dataBaseAdapter.getSportsDetailsFromId(playerSportId);

							tvName.setText(playerDetails.getString("name"));
							tvDob.setText(playerDetails.getString("dob"));
							tvGender
									.setText(playerDetails.getString("gender")
											.equals("m") ? getString(R.string.lable_male) : getString(R.string.lable_female));
							tvPhone.setText(playerDetails.getString("phone"));
							tvAddress.setText(playerDetails.getString("address"));
							if(sportBean!= null)
								tvWinningYear.setText(sportBean.getName());

							// for venue details
							int venueId = playerDetails.getInt("venue_id");
							// Either lookup is null once its venue or batch is inactive or deleted, and
							// its panel then stays as it was.
							VenueBean venueBean = dataBaseAdapter.getvenueDetailsFromId(venueId);
							if (venueBean != null) {
								imageLoader.get(venueBean.getImages(),
										ImageLoader.getImageListener(ivVenueLogo, R.drawable.not_available_icon, R.drawable.not_available_icon));
								tvVenueName.setText(venueBean.getName());
								tvAdd1.setText(venueBean.getAddress());
								tvContactNumber.setText(venueBean.getPhone());
							}
							
							// for event details
							int event_id = playerDetails.getInt("event_id");
							// This local variable hides the field of the same name, so the batch
							// given to the constructor is left unchanged.
							VenueBatchBean batchBean = dataBaseAdapter.getEventDetailsByID(event_id);
							if (batchBean != null) {
								tvSportName.setText(batchBean.getEventBean().getEventName());
								tvSportName.setCompoundDrawablesWithIntrinsicBounds(batchBean.getSportBean().getResIdSmall(), 0, 0, 0);
								tvEventTime.setText(batchBean.getEventBean().getEventTime());
								tvCoachName.setText(batchBean.getCoachBean().getName());
								tvCoachNumber.setText(batchBean.getCoachBean().getPhone());
							}
						}
					} else {
						// A missing message key throws JSONException, which is caught below, and
						// then no alert is shown.
						showAlertWithMessage(result.getString("message"));
					}

				} catch (JSONException e) {
					// Views filled before the failing key keep their new values; nothing is rolled
					// back.
					e.printStackTrace();
				}

			} else {
				showAlertWithMessage(getString(R.string.alert_network));
			}
			// Reached on null results and after a caught JSONException alike, so the dialog is
			// dismissed on every path that returns normally; a screen already left dismissed it in
			// onDestroyView.
			progressBar.dismiss();
		}

	}

}
