/*
 * Shows the registration form in coach mode: the submit button is relabelled for a resume, a
 * second button opens the system file picker, and submitting pops the back stack and shows a
 * success toast. The FragmentManager and an indicator TextView come from the host. The indicator
 * shows the coach-application note while this fragment is resumed and is hidden again on pause, so
 * it appears only while this screen is in front.
 */
package com.alterel.khelgujarat.registration;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.BaseFragment;

public class CoachRegistrationFragment extends BaseFragment {
	FragmentManager fragmentManager;
	TextView tvIndicator;
	
	public CoachRegistrationFragment(FragmentManager fragmentManager, TextView tvIndicater) {
		this.fragmentManager = fragmentManager;
		this.tvIndicator = tvIndicater;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_registration,null);
		Button btnSubmit = (Button) root.findViewById(R.id.btnSubmit);
		Button btnResume = (Button) root.findViewById(R.id.btnResume);
		btnSubmit.setText(getString(R.string.btn_submit_resume));
		btnResume.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("*/*");
				try {
					startActivityForResult(intent, 1);
				} catch (ActivityNotFoundException e) {
					showAlertWithMessage(getString(R.string.alert_no_file_picker));
				}
			}
		});
		btnSubmit.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
					// Popping removes the top back-stack entry, which returns the user to whatever
					// the previous entry shows before the toast appears.
					fragmentManager.popBackStack();
				Toast.makeText(getActivity(), "Registration successfully completed", Toast.LENGTH_LONG).show();
			}
		});
		return root;
	}
		
	@Override
	public void onPause() {
		super.onPause();
		if (tvIndicator != null)
			tvIndicator.setVisibility(View.GONE);
	}
	@Override
	public void onResume() {
		super.onResume();
		tvIndicator.setVisibility(View.VISIBLE);
		tvIndicator.setText(getActivity().getString(R.string.lable_note_coach_application));
	}
}
