/*
 * Registration form for a venue. Its submit button pops the given fragment manager's back stack
 * and shows a success toast, and its images button opens the system picker for any image type. The
 * optional indicator view belongs to the host and shows a venue application note only while this
 * fragment is resumed.
 */
package com.alterel.khelgujarat.venues;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.BaseFragment;

public class VenueRegistrationFragment extends BaseFragment {

    FragmentManager fragmentManager;
    TextView tvIndicator;

    /**
     * Without an indicator view, the pause and resume hooks leave the host untouched.
     */
    public  VenueRegistrationFragment(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }


    public  VenueRegistrationFragment(FragmentManager fragmentManager,TextView tvIndicator){
        this.fragmentManager = fragmentManager;
        this.tvIndicator = tvIndicator;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View root = inflater.inflate(R.layout.activity_registration_venue, null);

        Button btnSubmit = (Button) root.findViewById(R.id.btnSubmit);
        // The layout's submit button is made visible and given the venue label here.
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText(getString(R.string.btn_submit_venue));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Pops the manager passed in, which need not be this fragment's own, so the caller
                // must pass the manager whose back stack holds this screen.
                fragmentManager.popBackStack();
                Toast.makeText(getActivity(),"Registration successfully completed", Toast.LENGTH_LONG).show();
            }
        });

        Button btnImages = (Button) root.findViewById(R.id.btnImages);
        btnImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                try {
                    startActivityForResult(intent,1);
                } catch (ActivityNotFoundException e) {
                    showAlertWithMessage(getString(R.string.alert_no_file_picker));
                }
            }
        });


        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null when the fragment was built with the one-argument constructor.
        if(tvIndicator !=null)
            tvIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(tvIndicator !=null) {
            tvIndicator.setVisibility(View.VISIBLE);
            tvIndicator.setText(getActivity().getString(R.string.lable_note_venue_application));
        }
    }
}
