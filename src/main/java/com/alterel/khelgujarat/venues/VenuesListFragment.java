/*
 * Shows the venues for one sport at one level (district, MNP or taluka) in a grid, narrowed by
 * place spinners or a text filter. onCreateView fills the district spinner from the database
 * according to sportLevel, preselects the user's locality and wires the listeners. Spinner
 * selections store the chosen ids and call initVenues, which queries the database and replaces the
 * grid adapter. At taluka level a district choice first refills the taluka spinner, and venues
 * load when that spinner reports its selection. Tapping a venue hands it with the sport to the
 * ActionClickListener, and the header views passed in are updated on resume and hidden on stop.
 */
package com.alterel.khelgujarat.venues;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragment;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.VenueBean;
import com.alterel.khelgujarat.dashboard.DashboardActivity;
import com.alterel.khelgujarat.database.DataBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "ValidFragment", "DefaultLocale" })
public class VenuesListFragment extends BaseFragment {

	VenueAdapter venueAdapter;
	GridView gvVenues;
	Spinner snrDistrict, snrTaluka;
	// Zero means no filter: sportId stays 0 without a sport bean, and a district or taluka id of 0
	// makes initVenues widen its query.
	int sportId = 0, selectedDistrictId = 0, selectedTalukaId = 0;
	// District spinner entries; index 0 is always the All entry, added before the database names.
	List<String> listDistrictName = new ArrayList<String>();
	List<String> listTaluka = new ArrayList<String>();
	List<VenueBean> listAllVenues = new ArrayList<VenueBean>();
	ActionClickListener actionClickListener;

	DataBaseAdapter dataBaseAdapter;
	LinearLayout llDistrictSnr, llTalukaSnr, llSpinner;
	TextView tvDistrict;
	TextView tvIndicatorLevel, tvIndicatorSport, tvTitle;
	SportBean sportBean;
	LinearLayout llIndicator;
	ImageButton ibSearch;
	EditText etSearchVenues;
	// A string resource id naming the level; it picks the spinner setup in onCreateView and is
	// passed unchanged to every venue query.
	int sportLevel;

	public VenuesListFragment() {

	}

	// Takes views owned by the host screen: this fragment writes the level label into
	// tvIndicatorLevel, sets the sport label and title on resume, and hides llIndicator on stop.
	public VenuesListFragment(ActionClickListener listener, SportBean bean,
			TextView tvIndicatorLevel, TextView tvIndicatorSport,
			LinearLayout llIndicator, TextView tvTitle, int level) {
		this.actionClickListener = listener;
		this.sportBean = bean;
		this.tvIndicatorLevel = tvIndicatorLevel;
		this.tvIndicatorSport = tvIndicatorSport;
		this.llIndicator = llIndicator;
		this.tvTitle = tvTitle;
		this.sportLevel = level;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.view_grid, null);
		dataBaseAdapter = new DataBaseAdapter(getActivity());

		root.findViewById(R.id.llPlaceSelect).setVisibility(View.VISIBLE);
		root.findViewById(R.id.gvSports).setVisibility(View.GONE);
		gvVenues = (GridView) root.findViewById(R.id.gvVenues);
		snrTaluka = (Spinner) root.findViewById(R.id.snrTaluka);
		snrDistrict = (Spinner) root.findViewById(R.id.snrDistrict);
		llDistrictSnr = (LinearLayout) root.findViewById(R.id.llDistrictSnr);
		llTalukaSnr = (LinearLayout) root.findViewById(R.id.llTalukaSnr);
		tvDistrict = (TextView) root.findViewById(R.id.tvDistrict);
		ibSearch = (ImageButton) root.findViewById(R.id.ibSearch);
		etSearchVenues = (EditText) root.findViewById(R.id.etSearchVenues);
		llSpinner = (LinearLayout) root.findViewById(R.id.llSpinner);

		listDistrictName.clear();
		listDistrictName.add(getString(R.string.lable_all));

		if (sportBean != null)
			sportId = sportBean.getId();
		// Each level decides whether the taluka spinner shows and which names fill the district
		// spinner; MNP level lists MNP names instead of districts, and taluka level reuses
		// district names with the taluka spinner visible.
		switch (sportLevel) {
		case R.string.lable_district_level:
			llTalukaSnr.setVisibility(View.GONE);
			tvDistrict.setText(getString(R.string.lable_district));
			tvIndicatorLevel
					.setText(getString(R.string.lable_level) + " "
							+ getString(R.string.lable_district));

			listDistrictName.addAll(dataBaseAdapter.getAllDisticsName());
			break;

		case R.string.lable_mnp_level:
			llTalukaSnr.setVisibility(View.GONE);
			tvDistrict.setText(getString(R.string.lable_mnp));
			tvIndicatorLevel.setText(getString(R.string.lable_level) + " "
					+ getString(R.string.lable_mnp));

			listDistrictName.addAll(dataBaseAdapter.getAllMNPName());
			break;

		case R.string.lable_taluka_level:
			llTalukaSnr.setVisibility(View.VISIBLE);
			tvIndicatorLevel
					.setText(getString(R.string.lable_level) + " "
							+ getString(R.string.lable_taluka));
			listDistrictName.addAll(dataBaseAdapter.getAllDisticsName());
			break;
		}

		llDistrictSnr.setVisibility(View.VISIBLE);

		snrDistrict.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.row_district, listDistrictName));

		// Upper-cased so it can be compared with the spinner names by indexOf and contains.
		String location = DashboardActivity.userLocality.toUpperCase();

		// Preselect the district matching the user's locality
		if (!location.isEmpty()) {
			// Exact match first; without one, the first entry containing the locality, so a
			// partial name such as a shorter locality still selects its district.
			int index = listDistrictName.indexOf(location);
			for (String s : listDistrictName) {
				if (index < 0 && s.contains(location)) {
					index = listDistrictName.indexOf(s);
					break;
				}
			}
			Log.e("", "index : " + index);
			// Index 0 is the All entry, already selected by default, and -1 means no match, so
			// only a real district changes the selection.
			if (index > 0)
				snrDistrict.setSelection(index);
		}

		// The spinner reports its current selection once laid out, so this listener also runs the
		// first venue load.
		snrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String name = (String) parent.getItemAtPosition(position);

				// Id 0 means "no filter" to initVenues, so "All" resets the taluka, and its list, as well.
				if (name.equals(getString(R.string.lable_all))) {
					selectedDistrictId = 0;
					selectedTalukaId = 0;
					listTaluka.clear();
					listTaluka.add(getString(R.string.lable_all));
					snrTaluka.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.row_district, listTaluka));
					initVenues(0, 0);
				} else {
					selectedDistrictId = dataBaseAdapter
							.getDistrictIdFromName(name);
					selectedTalukaId = 0;
					Log.e("", ">> " + name + "  >>  " + selectedDistrictId);

					// At taluka level venues are not loaded here; this relies on the new taluka
					// adapter making that spinner report its All entry, whose listener then calls
					// initVenues with this district and taluka 0.
					if (llTalukaSnr.isShown()) {
						listTaluka.clear();
						listTaluka.add(getString(R.string.lable_all));
						listTaluka.addAll(dataBaseAdapter
								.getAllTalukaFromDistrictId(selectedDistrictId));

						snrTaluka.setAdapter(new ArrayAdapter<String>(
								getActivity(), R.layout.row_district,
								listTaluka));
					} else {
						initVenues(selectedDistrictId, 0);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		snrTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String name = (String) parent.getItemAtPosition(position);

				if (name.equals(getString(R.string.lable_all))) {
					selectedTalukaId = 0;
					initVenues(selectedDistrictId, 0);
				} else {
					// The lookup takes the district id too, so the taluka name is resolved within
					// the chosen district.
					selectedTalukaId = dataBaseAdapter.getTalukaIdFromName(
							name, selectedDistrictId);
					Log.e("", ">> " + name + "  >>  "
							+ selectedDistrictId);
					initVenues(selectedDistrictId, selectedTalukaId);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		gvVenues.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				VenueBean bean = (VenueBean) parent.getItemAtPosition(position);
				// Hands the tapped venue and the current sport, which may be null when no sport
				// bean was given, to the host listener.
				actionClickListener.onVenueDetailsSelection(bean, sportBean);
			}
		});

		ibSearch.setVisibility(View.VISIBLE);
		ibSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard();
				// The button toggles between the place spinners and the text box; the spinner row
				// being visible means search is currently off.
				if (llSpinner.isShown()) {
					llSpinner.setVisibility(View.GONE);
					etSearchVenues.setVisibility(View.VISIBLE);
					ibSearch.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
				} else {
					llSpinner.setVisibility(View.VISIBLE);
					etSearchVenues.setVisibility(View.GONE);
					// On close the filter is reset to an empty string; the text box keeps its
					// text, so reopening search shows the old text over an unfiltered grid until
					// the next keystroke.
					venueAdapter.getFilter().filter("");
					ibSearch.setImageResource(android.R.drawable.ic_menu_search);
				}
			}
		});

		etSearchVenues.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				System.out.println("Text [" + s + "]");
				// Runs on every keystroke against the current adapter only; a later spinner change
				// builds a new adapter, which does not receive this filter.
				venueAdapter.getFilter().filter(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
				int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		return root;
	}

	// Picks the query by which ids are zero: district 0 lists all venues for the sport and level
	// whatever the taluka, so initVenues(0, 5) still lists all; district 7 with taluka 0 lists
	// that district; both non-zero narrow to the taluka. Every call replaces the grid's adapter
	// with a new VenueAdapter.
	private void initVenues(int districId, int talukaId) {

		if (districId == 0)
			listAllVenues = dataBaseAdapter.getAllVenues(sportLevel, sportId);
		else if (talukaId == 0)
			listAllVenues = dataBaseAdapter.getDistrictVenues(sportLevel,
					sportId, districId);
		else
			listAllVenues = dataBaseAdapter.getTalukaVenues(sportLevel,
					sportId, districId, talukaId);

		venueAdapter = new VenueAdapter(getActivity(), listAllVenues);
		gvVenues.setAdapter(venueAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume so the shared header shows this screen's title and sport again after
		// returning from another screen; with no sport the sport label is blanked.
		tvTitle.setText(getActivity().getString(R.string.title_venues));
		llIndicator.setVisibility(View.VISIBLE);

		if (sportBean != null)
			tvIndicatorSport.setText(getString(R.string.lable_sport) + " "
					+ sportBean.getName());
		else
			tvIndicatorSport.setText("");
	}

	@Override
	public void onStop() {
		super.onStop();
		// Hides the shared indicator row so screens shown after this one do not keep it.
		llIndicator.setVisibility(View.GONE);
	}
}
