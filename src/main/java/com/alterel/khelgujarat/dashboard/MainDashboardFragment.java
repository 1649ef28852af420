/*
 * Shows the registration dashboard and gives its root layout an image background on Honeycomb and
 * later, or plain white on older releases. Taps on the player, coach and organisation buttons go
 * to the matching ActionClickListener method. The listener is the fragment's only state.
 */
package com.alterel.khelgujarat.dashboard;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragment;

@SuppressLint("ValidFragment")
public class MainDashboardFragment  extends BaseFragment{
	ActionClickListener actionClickListener;

	public MainDashboardFragment(ActionClickListener actionClickListener) {
		this.actionClickListener = actionClickListener;
	}
	
	/**
	 * Creates the fragment with no listener, so actionClickListener stays null; the click handlers
	 * below call it directly, and only an instance built with the other constructor forwards taps.
	 */
	public MainDashboardFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_register_dashboard, null);
		
		LinearLayout llRegisterDashboard = (LinearLayout) root.findViewById(R.id.llRegisterDashboard);
		// API level 11 is the dividing line: the drawable background is used from there up, and
		// solid white below it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			llRegisterDashboard.setBackgroundResource(R.drawable.app_background);
		else
			llRegisterDashboard.setBackgroundColor(Color.WHITE);
		
		Button btnPlayer = (Button) root.findViewById(R.id.btnPlayer);
		Button btnCoach = (Button) root.findViewById(R.id.btnCoach);
		Button btnOraganization = (Button) root.findViewById(R.id.btnOraganization);

		btnPlayer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				actionClickListener.onPlayerOptionSelection();
			}
		});
		btnCoach.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				actionClickListener.onCoachOptionSelection();
			}
		});
		btnOraganization.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				actionClickListener.onOrganisationOptionSelection();
			}
		});
		return root;
	}
}
