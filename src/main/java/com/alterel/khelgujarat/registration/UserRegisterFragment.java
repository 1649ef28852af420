/*
 * Collects a player's registration for one venue batch. The form shows the batch's venue, fills
 * the sport and sub-sport spinners from the local database, and gathers name, birth date, contact
 * and winner details. Submitting checks that name, birth date and phone are filled, shows them in
 * a confirmation dialog, and on confirmation hands every field, the batch's venue and event ids
 * and the chosen sport ids to StudentRegistrationOnServer. A KMK id search runs on a background
 * task and, on success, fills in the name, the winner choice and both spinners. The sport spinner
 * listener and the search share selectedSportId, which lets the search pick a sub-sport without
 * the listener replacing the list.
 */
package com.alterel.khelgujarat.registration;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragment;
import com.alterel.khelgujarat.base.MyVolley;
import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.alterel.khelgujarat.sports.SportSubBean;
import com.alterel.khelgujarat.update.StudentRegistrationOnServer;
import com.android.volley.toolbox.ImageLoader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class UserRegisterFragment extends BaseFragment implements WebserviceCommon{
	

	private EditText etName;
	private EditText etDOB;
	private EditText etEmail;
	private EditText etPhoneNumber;
	private EditText etAddress;
	private EditText etCity;
	private EditText etState;

	ProgressDialog progressBar;

	private RadioGroup rgWinner;
	private LinearLayout llWinningInfo;

	Button btnSubmitKMK;
	/**
	 * Bounds for the birth-date picker, parsed with simpleDateFormat below, so they must stay in
	 * MM/dd/yyyy form.
	 */
	String strMinDate = "01/01/1999", strMaxDate = "12/31/2010";

	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");

	int batchIndex = 2;

	Spinner snrSport, snrSubSport;
	RadioButton rbMale, rbNoWinner, rbYesWinner;
	/**
	 * Ids from the local database for the current spinner picks. They start at 0, so the sport
	 * spinner's first selection callback refills the sub-sports unless the first sport's id is
	 * also 0.
	 */
	int selectedSportId = 0, selectedSubSportId = 0;
	List<String> listSportName = new ArrayList<String>(), listSubSportName = new ArrayList<String>();

	DataBaseAdapter dataBaseAdapter;

	FragmentManager fragmentManager;
	ActionClickListener actionClickListener;
	TextView tvTitle, tvIndicatorLevel, tvIndicatorSport;
	VenueBatchBean batchBean;

	LinearLayout llIndicator;
	/**
	 * Keeps the host's title and indicator views so that onResume and onPause can show and hide
	 * them, and keeps the batch whose venue, sport and event fill the form and the registration.
	 */
	public UserRegisterFragment(FragmentManager fragmentManager, ActionClickListener actionClickListener, TextView tvTitle, TextView tvIndicatorLevelParameter, TextView tvIndicatorSport, LinearLayout llIndicator, VenueBatchBean batch) {
		this.fragmentManager = fragmentManager;
		this.actionClickListener = actionClickListener;
		this.tvTitle = tvTitle;
		batchBean = batch;
		this.tvIndicatorLevel = tvIndicatorLevelParameter;
		this.tvIndicatorSport = tvIndicatorSport;
		this.llIndicator = llIndicator;
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The venue header, the spinners and the listeners are all set up here.
		// processForRegistration and the KMK search read the fields bound below.
		final View root = inflater.inflate(R.layout.activity_register, null);
		dataBaseAdapter = new DataBaseAdapter(getActivity());
		progressBar = new ProgressDialog(getActivity());
		progressBar.setMessage(getString(R.string.alert_search_by_kmkid));

		imageLoader = MyVolley.getImageLoader();
		llWinningInfo = (LinearLayout) root.findViewById(R.id.llWinningInfo);

		rgWinner = (RadioGroup) root.findViewById(R.id.rgWinner);
		btnSubmitKMK = (Button) root.findViewById(R.id.btnSubmitKMK);

		snrSport = (Spinner) root.findViewById(R.id.snrSport);
		snrSubSport = (Spinner) root.findViewById(R.id.snrSubSport);

		rbMale = (RadioButton) root.findViewById(R.id.rbMale);
		rbNoWinner = (RadioButton) root.findViewById(R.id.rbNoWinner);
		rbYesWinner = (RadioButton) root.findViewById(R.id.rbYesWinner);

		etDOB = (EditText) root.findViewById(R.id.etDOB);
		etName = (EditText) root.findViewById(R.id.etName);
		etAddress = (EditText) root.findViewById(R.id.etAddress);
		etCity = (EditText) root.findViewById(R.id.etCity);
		etState = (EditText) root.findViewById(R.id.etState);
		etPhoneNumber = (EditText) root.findViewById(R.id.etPhone);
		etEmail = (EditText) root.findViewById(R.id.etEmailId);

		listSportName = dataBaseAdapter.getAllSportsName();
		// The sport names come from the local database in the order it returns them. The KMK
		// search later finds a sport's position by name in this same list.
		snrSport.setAdapter(new ArrayAdapter<String>(getActivity(),R.layout.row_district, listSportName));
		snrSport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String sportName  = (String) parent.getItemAtPosition(position);
				// Only a change of sport refills the sub-sports, so those a KMK search filled and picked stay.
				int sportId = dataBaseAdapter.getSportIdFromName(sportName);
				if (sportId == selectedSportId) return;
				selectedSportId = sportId;
				listSubSportName.clear();
				// The sub-sport selection id is reset only by the sub-sport spinner's own callback
				// when the new adapter is attached, not here.
				listSubSportName = dataBaseAdapter.getAllSubSportsNameFromSportId(selectedSportId);
				snrSubSport.setAdapter(new ArrayAdapter<String>(getActivity(),R.layout.row_district, listSubSportName));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		snrSubSport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String subSportName  = (String) parent.getItemAtPosition(position);
				// This keeps the id of the picked sub-sport name, so the value sent at
				// registration follows whatever is shown in the sub-sport spinner.
				selectedSubSportId = dataBaseAdapter.getSportSubIdFromName(subSportName);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		etDOB.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The dialog opens only on ACTION_DOWN, so a single touch gesture opens one
				// dialog. Returning false leaves the event unconsumed.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					final AlertDialog alertDialog = new AlertDialog.Builder(
							getActivity()).create();
					// The dialog is shown first so it builds its own content, and then the custom
					// date layout replaces that content in the window.
					alertDialog.show();

					Window win = alertDialog.getWindow();
					win.setContentView(R.layout.dialog_date);
					final DatePicker dpDOB = (DatePicker) win
							.findViewById(R.id.dpDOB);

					Date minDate;
					try {
						minDate = simpleDateFormat.parse(strMinDate);

						Date maxDate = simpleDateFormat.parse(strMaxDate);
						dpDOB.updateDate(minDate.getYear(), minDate.getMonth(),
								minDate.getDay());
						// The picker is limited to the range between strMinDate and strMaxDate. If
						// either string fails to parse, the stack trace is printed and the picker
						// opens with no limits.
						dpDOB.setMinDate(minDate.getTime());
						dpDOB.setMaxDate(maxDate.getTime());

					} catch (ParseException e) {
						e.printStackTrace();
					}

					Button btnSubmit = (Button) win.findViewById(R.id.btnSubmit);
					btnSubmit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Date of birth as day-month-year
							String date = new StringBuilder()
									.append(dpDOB.getDayOfMonth()).append("-")
									.append((dpDOB.getMonth() + 1)).append("-")
									.append(dpDOB.getYear()).toString();

							etDOB.setText(date);
							alertDialog.dismiss();
						}
					});
				}
				return false;
			}
		});

		rgWinner.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The winning-info section is shown only while "yes" is checked. The KMK search
				// checks these buttons too, so its result also drives this visibility.
				switch (checkedId) {
				case R.id.rbYesWinner:
					llWinningInfo.setVisibility(View.VISIBLE);
					break;

				case R.id.rbNoWinner:
					llWinningInfo.setVisibility(View.GONE);
					break;
				}
			}
		});

		Button btnSubmit = (Button) root.findViewById(R.id.btnSubmit);
		btnSubmit.setVisibility(View.VISIBLE);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				hideKeyboard();
				processForRegistration();

			}
		});

		ImageButton ibKMKInfo = (ImageButton) root
				.findViewById(R.id.ibKMKInfo);

		ibKMKInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showAlertWithMessage(getString(R.string.alert_kmk_info));
			}
		});

		btnSubmitKMK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText etKMKId = (EditText) root.findViewById(R.id.etKMKId);
				hideKeyboard();
				String strKmkId = etKMKId.getText().toString().trim();
				if(TextUtils.isEmpty(strKmkId)){
					showAlertWithMessage(getString(R.string.alert_provide_kmkid));
				}else{
					// The task's constructor shows the progress dialog on the UI thread before the
					// request starts.
					new searchByKmkId(strKmkId).execute();
				}
			}
		});

		ImageView ivVenueLogo = (ImageView) root.findViewById(R.id.ivVenueLogo);
		TextView tvVenueName = (TextView) root.findViewById(R.id.tvVenueName);
		TextView tvAdd1 = (TextView) root.findViewById(R.id.tvAdd1);
		TextView tvContactNumber = (TextView) root.findViewById(R.id.tvContactNumber);

		// The venue image loads asynchronously, and not_available_icon is used both while it loads
		// and if loading fails.
		imageLoader.get(batchBean.getVenueBean().getImages(), ImageLoader.getImageListener(ivVenueLogo, R.drawable.not_available_icon, R.drawable.not_available_icon));
		tvVenueName.setText(batchBean.getVenueBean().getName());
		tvAdd1.setText(batchBean.getVenueBean().getAddress());

		// On versions below Honeycomb the contact number is not set, so the view keeps its layout
		// text.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			tvContactNumber.setText(batchBean.getVenueBean().getPhone());
		}
		return root;
	}

	protected void processForRegistration() {

		String strName = etName.getText().toString().trim(),
				strDob = etDOB.getText().toString().trim(),
				strEmail = etEmail.getText().toString().trim(),
				strPhone = etPhoneNumber.getText().toString().trim(),
				strAddress = etAddress.getText().toString().trim(),
				strCity = etCity.getText().toString().trim(),
				strState = etState.getText().toString().trim(),
				strSex;

		// Any state other than "male" checked, including no button checked, is sent as "f".
		if(rbMale.isChecked())strSex = "m"; else strSex = "f";
		// The winner sport and sub-sport are taken from whatever the spinners currently show,
		// whether or not the player is marked as a winner.
		int intWinnerSportId = selectedSportId; int intWinnerSubSportId = selectedSubSportId;

		// Only name, birth date and phone are required. Email, address, city and state may be
		// empty.
		if(!TextUtils.isEmpty(strName) && !TextUtils.isEmpty(strDob) && !TextUtils.isEmpty(strPhone)){
			final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
			alertDialog.show();
			Window win = alertDialog.getWindow();
			win.setContentView(R.layout.dialog_confirmation);
			Button btnCancel = (Button) win.findViewById(R.id.btnCancel);
			Button btnRegistration = (Button) win.findViewById(R.id.btnRegister);
			TextView tvName = (TextView) win.findViewById(R.id.tvName);
			TextView tvDOB = (TextView) win.findViewById(R.id.tvDob);
			TextView tvPhone = (TextView) win.findViewById(R.id.tvPhone);

			tvName.setText(strName);
			tvDOB.setText(strDob);
			tvPhone.setText(strPhone);

			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.cancel();
				}
			});

			final String sex = strSex;
			btnRegistration.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.cancel();
					// The winner flag is 1 only while llWinningInfo is visible on screen, which
					// follows the "yes" radio button. The registration itself, including any
					// server call, is left to StudentRegistrationOnServer.
					new StudentRegistrationOnServer(getActivity(), batchBean , fragmentManager, actionClickListener, strName , strEmail, strDob, strPhone , strAddress, sex, strCity, strState, "", batchBean.getVenueBean().getId(), batchBean.getEventBean().getId(), llWinningInfo.isShown() ? 1 : 0, intWinnerSportId, intWinnerSubSportId);
				}
			});

		} else {
			// When fields are missing, only the first one in the order name, birth date, phone is
			// reported, with a single alert.
			if(TextUtils.isEmpty(strName)){
				showAlertWithMessage(getString(R.string.alert_empty_name));
			}else if(TextUtils.isEmpty(strDob)){
				showAlertWithMessage(getString(R.string.alert_empty_dob));
			}else if(TextUtils.isEmpty(strPhone)){
				showAlertWithMessage(getString(R.string.alert_empty_phone));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The batch's sport name fills the indicator text each time the fragment resumes, and the
		// host title is reset at the same time.
		String titleText = batchBean.getSportBean().getName();
		llIndicator.setVisibility(View.VISIBLE);
		tvTitle.setText(getActivity().getString(R.string.btn_player_summer_camp));
		tvIndicatorSport.setText(getString(R.string.lable_sport) + " " + titleText);

	}

	@Override
	public void onPause() {
		super.onPause();
		// The indicator bar belongs to the host, so it is hidden whenever this form stops being in
		// the foreground.
		llIndicator.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The progress dialog is dismissed here because a search that finishes after the view is
		// gone returns early at isAdded and never reaches its own dismiss.
		progressBar.dismiss();
	}

	/**
	 * Looks up an earlier KMK registration by id. doInBackground runs the network request off the
	 * UI thread, and onPostExecute fills the form on the UI thread.
	 */
	private class searchByKmkId extends AsyncTask<Void, Object, JSONObject>{

		String kmkId;
		public searchByKmkId(String kmkId) {
			progressBar.show();
			this.kmkId = kmkId;
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();

				// The id is URL-encoded into the query string, and the request is sent as a POST
				// with no body.
				String serverRequest= "https://sportsportal.example/summercamp/restapi/ws_searchkmkid.json?kmkid=" + URLEncoder.encode(kmkId, "UTF-8");

				HttpPost httpPost = new HttpPost(serverRequest);
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity httpEntity = response.getEntity();

				JSONObject object = new JSONObject(EntityUtils.toString(httpEntity));
				httpClient.getConnectionManager().shutdown();

				// The reply wraps its data under "ws_searchkmkid". Any encoding, network or JSON
				// failure returns null, which onPostExecute reports as a network alert.
				return object.getJSONObject("ws_searchkmkid");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// The form was left while the search ran; its dialog went with it.
			if (!isAdded()) return;
			if(result != null){
				try {
					// The status is compared case-insensitively. Any status other than "Success"
					// shows the server's "message" instead.
					if(result.getString("status").equalsIgnoreCase("Success")){
						etName.setText(result.getString("name"));
						// Only the exact string "1" marks the player as a winner. Checking either
						// radio button fires rgWinner's listener, which shows or hides the winning
						// info.
						if(result.getString("iswinner").equals("1")){
							rbYesWinner.setChecked(true);
						}else {rbNoWinner.setChecked(true);}

						SportBean sportBean = dataBaseAdapter.getSportsDetailsFromId(result.getInt("sport_id"));
						SportSubBean sportSubBean = dataBaseAdapter.getSportSubFromId(result.getInt("subsport_id"));
						// selectedSportId is set before snrSport.setSelection, so the sport
						// listener sees no change and keeps the sub-sport adapter attached here.
						// If the order were reversed, the chosen sub-sport could be replaced.
						selectedSportId = sportBean.getId();
						listSubSportName = dataBaseAdapter.getAllSubSportsNameFromSportId(selectedSportId);
						snrSubSport.setAdapter(new ArrayAdapter<String>(getActivity(),R.layout.row_district, listSubSportName));
						// The positions come from looking up the database names in the spinner
						// lists. For example, if the sport is third in listSportName, position 2
						// is selected.
						snrSport.setSelection(listSportName.indexOf(sportBean.getName()));
						snrSubSport.setSelection(listSubSportName.indexOf(sportSubBean.getName()));

					}else{
						showAlertWithMessage(result.getString("message"));
					}
				} catch (JSONException e) {
					// A missing or mistyped field stops the fill partway through, and the catch
					// lets the progress dialog still be dismissed below.
					e.printStackTrace();
				}
			} else {
				showAlertWithMessage(getString(R.string.alert_network));
			}
			progressBar.dismiss();
		}
	}
}
