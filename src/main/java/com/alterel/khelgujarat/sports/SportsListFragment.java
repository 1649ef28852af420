/*
 * Shows every sport from the local database in a grid and hands a tapped sport, with the level
 * this fragment was created for, to the host's ActionClickListener. The host passes in its own
 * title, indicator and background views. The fragment rewrites them in onResume and hides the
 * indicator bar again in onPause, so the bar is visible only while this screen is in front.
 * onCreateView must build the database adapter before initSports reads from it.
 */
package com.alterel.khelgujarat.sports;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragment;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class SportsListFragment extends BaseFragment{

	GridView gvSports;
	SportAdapter sportAdapter;
	ActionClickListener actionClickListener;
	TextView tvTitle, tvIndicatorLevel, tvIndicatorSport;
	LinearLayout llIndicator;
	FrameLayout flMain;
	int  sportLevel;
	DataBaseAdapter dataBaseAdapter;

	public SportsListFragment(ActionClickListener actionClickListener,
			FrameLayout flMain, TextView tvTitle, TextView tvIndicatorLevel,
			TextView tvIndicatorSport, LinearLayout llIndicator,
			int sportLevel) {
		super();
		this.actionClickListener = actionClickListener;
		this.tvTitle = tvTitle;
		this.tvIndicatorLevel = tvIndicatorLevel;
		this.tvIndicatorSport = tvIndicatorSport;
		this.llIndicator = llIndicator;
		this.sportLevel = sportLevel;
		this.flMain = flMain;
	}



	@Override
	public void onResume() {
		super.onResume();
		flMain.setBackgroundResource(R.drawable.app_background);
		llIndicator.setVisibility(View.VISIBLE);
		// sportLevel holds one of three string resource ids and picks the level label. For
		// example, R.string.lable_taluka_level gives the level text, a space, then the taluka
		// text. Any other value leaves the indicator's previous text in place.
		switch (sportLevel) {
		case R.string.lable_district_level:
			tvIndicatorLevel.setText(getString(R.string.lable_level) + " " + getString(R.string.lable_district) );
			break;
		case R.string.lable_mnp_level:
			tvIndicatorLevel.setText(getString(R.string.lable_level) + " " + getString(R.string.lable_mnp) );
			break;
		case R.string.lable_taluka_level:
			tvIndicatorLevel.setText(getString(R.string.lable_level) + " " + getString(R.string.lable_taluka) );
			break;
		default:
			break;
		}
		// No sport is selected on this list, so the sport indicator is emptied.
		tvIndicatorSport.setText("");
		tvTitle.setText(getActivity().getString(R.string.title_sports));
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the grid's root layout parameters from XML are not
		// applied. The lint warning for this is suppressed above.
		View root = inflater.inflate(R.layout.view_grid, null);
		
		dataBaseAdapter = new DataBaseAdapter(getActivity());
		gvSports = (GridView) root.findViewById(R.id.gvSports);
		
		initSports();

		gvSports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SportBean sportBean = (SportBean) parent.getItemAtPosition(position);
				// The tapped bean and the level are passed on unchanged, and the next step is left
				// to the listener.
				actionClickListener.onSportDetailsSelection(sportBean, sportLevel);

			}
		});

		return root;
	}

	private void initSports() {
		List<SportBean> listSports = dataBaseAdapter.getAllSports();
		
		sportAdapter = new SportAdapter(getActivity(),listSports);
		gvSports.setAdapter(sportAdapter);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		llIndicator.setVisibility(View.GONE);
	}

	
}
