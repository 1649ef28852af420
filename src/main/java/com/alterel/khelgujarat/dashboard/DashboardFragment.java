/*
 * Inflates the dashboard layout and wires its six buttons, district, MNP and taluka, each with a
 * venue and a sport choice. A tap on any of them goes straight to the matching method of the
 * ActionClickListener given at construction. That listener is the fragment's only state. What each
 * choice opens is decided by the listener's implementation, and the listener has to be non-null
 * before any button is tapped.
 */
package com.alterel.khelgujarat.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragment;

/**
 * Silences the lint rule that flags fragments with a non-default constructor; the listener reaches
 * this fragment only through that constructor.
 */
@SuppressLint("ValidFragment")
public class DashboardFragment extends BaseFragment {
	ActionClickListener actionClickListener;
	
	public DashboardFragment(ActionClickListener actionClickListener) {
		this.actionClickListener = actionClickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated with no parent, so layout parameters on the layout's root element get no parent
		// to apply them; the host attaches the returned view.
		View root = inflater.inflate(R.layout.view_dashboard_new, null);
		Button btnDistrictVenue = (Button) root.findViewById(R.id.btnDistrictVenue);
		Button btnDistrictSport = (Button) root.findViewById(R.id.btnDistrictSport);
		btnDistrictVenue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionClickListener.onDistrictVenueSelection();
			}
		});
		btnDistrictSport.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionClickListener.onDistrictSportSelection();
			}
		});
		
		Button btnMnpVenue = (Button) root.findViewById(R.id.btnMnpVenue);
		Button btnMnpSport = (Button) root.findViewById(R.id.btnMnpSport);
		btnMnpVenue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionClickListener.onMNPVenueSelection();
			}
		});
		btnMnpSport.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionClickListener.onMNPSportSelection();
			}
		});
		
		
		Button btnTalukaVenue = (Button) root.findViewById(R.id.btnTalukaVenue);
		Button btnTalukaSport = (Button) root.findViewById(R.id.btnTalukaSport);
		btnTalukaVenue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionClickListener.onTalukaVenueSelection();
			}
		});
		btnTalukaSport.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionClickListener.onTalukaSportSelection();
			}
		});
		return root;
	}
	
}
