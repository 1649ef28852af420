/*
 * Shows one venue's details: its name, address, phone and image, a map button, and two collapsible
 * panels of batches read from the local database. One panel lists every sport at the venue and the
 * other lists the chosen sport. Each panel hosts a VenueSportsFragment through the child fragment
 * manager, and the two buttons act as an accordion where opening one panel closes the other. The
 * title and indicator views passed to the constructor belong to the host; this fragment rewrites
 * them on resume and hides the indicator on stop.
 */
package com.alterel.khelgujarat.venues;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragment;
import com.alterel.khelgujarat.base.MyVolley;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.bean.VenueBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.android.volley.toolbox.ImageLoader;

import java.util.List;

@SuppressLint("ValidFragment")
public class VenueDetailsFragment extends BaseFragment {

    VenueBean venueBean;
    DataBaseAdapter dataBaseAdapter;
    /**
     * Passed down to every batch list so that a registration choice reaches the host.
     */
    ActionClickListener actionClickListener;
    FrameLayout llFootballDetails, llOtherSports;
    Button btnAllSports, btnFootball;


    LinearLayout llIndicator;
    /**
     * Null when no sport was chosen; then only the all-sports panel is used.
     */
    SportBean sportBean;
    /**
     * Owned by the host screen; this fragment only changes their text and visibility.
     */
    TextView tvTitle,tvIndicatorLevel, tvIndicatorSport;


    public VenueDetailsFragment(ActionClickListener actionClickListener, VenueBean venueBean, SportBean sportBean, TextView tvTitle, TextView tvIndicatorLevel, TextView tvIndicatorSport, LinearLayout llIndicator) {
        this.actionClickListener = actionClickListener;
        this.venueBean = venueBean;
        this.tvIndicatorLevel = tvIndicatorLevel;
        this.tvIndicatorSport = tvIndicatorSport;
        this.llIndicator = llIndicator;
        this.sportBean = sportBean;
        this.tvTitle = tvTitle;
    }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_venue_details, null);



        // imageLoader is an inherited field, filled here before the venue image request further
        // down uses it.
        imageLoader = MyVolley.getImageLoader();
        dataBaseAdapter = new DataBaseAdapter(getActivity());

        TextView tvContactNumber = (TextView) root.findViewById(R.id.tvContactNumber);
        TextView tvVenueName = (TextView) root.findViewById(R.id.tvVenueName);
        ImageView ivVenueLogo = (ImageView) root.findViewById(R.id.ivVenueLogo);

        TextView tvAdd1 = (TextView) root.findViewById(R.id.tvAdd1);

        llFootballDetails = (FrameLayout) root.findViewById(R.id.llFootballDetails);

        llOtherSports = (FrameLayout) root.findViewById(R.id.llOtherSports);

        llFootballDetails.setBackgroundColor(Color.WHITE);
        llOtherSports.setBackgroundColor(Color.WHITE);

        btnAllSports = (Button) root.findViewById(R.id.btnAllSports);
        btnFootball = (Button) root.findViewById(R.id.btnFootball);

        // The all-sports list is always loaded and placed, even when its panel starts hidden, so
        // the all-sports button can open it later.
        List<VenueBatchBean> listVenueAllBatch = dataBaseAdapter.getAllVenuesBatchEvents(venueBean);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Each replacement goes onto the child back stack under the same name;
        // commitAllowingStateLoss lets the commit go ahead without throwing even if state was
        // already saved.
        fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(R.id.llOtherSports, new VenueSportsFragment(listVenueAllBatch, actionClickListener)).commitAllowingStateLoss();

        // Starting states: with no sport, only the all-sports panel shows, open. A sport with
        // batches opens its own panel and closes all-sports. The right-hand icon_close marks an
        // open panel and icon_open a closed one.
        if(sportBean==null) {
            llFootballDetails.setVisibility(View.GONE);
            btnFootball.setVisibility(View.GONE);
            btnAllSports.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_close, 0);
            llOtherSports.setVisibility(View.VISIBLE);
        }else {
            llOtherSports.setVisibility(View.GONE);
            btnAllSports.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_open, 0);
            btnFootball.setText(sportBean.getName());

            List<VenueBatchBean> listVenueSportBatch = dataBaseAdapter.getAllVenuesEventsBySport(venueBean, sportBean.getId());


            // Example: a sport with zero batches here would open an empty panel, so the screen
            // falls back to the all-sports list while the sport button stays visible to reopen the
            // empty one.
            if(listVenueSportBatch.isEmpty()) {
                llFootballDetails.setVisibility(View.GONE);
                btnFootball.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_open, 0);
                btnAllSports.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_close, 0);
                llOtherSports.setVisibility(View.VISIBLE);
            }
            fragmentManager.beginTransaction().addToBackStack(getString(R.string.title_khel_gujarat)).replace(R.id.llFootballDetails, new VenueSportsFragment(listVenueSportBatch, actionClickListener)).commitAllowingStateLoss();
        }

        btnAllSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown also checks ancestors, so a panel inside a hidden parent counts as
                // closed. Opening all-sports always collapses the sport panel, so only one panel
                // is open at a time.
                if (llOtherSports.isShown()) {
                    llOtherSports.setVisibility(View.GONE);
                    btnAllSports.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_open, 0);
                } else {
                    btnAllSports.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_close, 0);
                    llOtherSports.setVisibility(View.VISIBLE);

                    llFootballDetails.setVisibility(View.GONE);
                    btnFootball.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_open, 0);

                }
            }
        });

        btnFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the all-sports toggle: opening this panel closes the all-sports panel
                // and resets its icon.
                if (llFootballDetails.isShown()) {
                    llFootballDetails.setVisibility(View.GONE);
                    btnFootball.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_open, 0);

                } else {
                    btnFootball.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_close, 0);
                    llFootballDetails.setVisibility(View.VISIBLE);

                    llOtherSports.setVisibility(View.GONE);
                    btnAllSports.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_open, 0);

                }
            }
        });



        ImageButton ibLocation = (ImageButton) root.findViewById(R.id.ibLocation);
        ibLocation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same fixed point is used for every venue and is not read from the
                        // device.
                        Double myLatitude = 23.022505;
                        Double myLongitude = 72.571362;
                        String labelLocation = venueBean.getName();

                        // The map searches for the venue by its name and address, around this point.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + myLatitude + "," + myLongitude + "?q=" + Uri.encode(labelLocation + ", " + venueBean.getAddress())));

                        startActivity(intent);
                    }
                }
        );


        // Volley shows not_available_icon while the image loads and also when the request fails.
        imageLoader.get(venueBean.getImages(), ImageLoader.getImageListener(ivVenueLogo, R.drawable.not_available_icon, R.drawable.not_available_icon));

        tvVenueName.setText(venueBean.getName());

        tvAdd1.setText(venueBean.getAddress());

        // Below Honeycomb the contact field keeps whatever text the layout gives it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
            tvContactNumber.setText(venueBean.getPhone());

        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The host's indicator is visible only while this fragment is between onResume and onStop.
        llIndicator.setVisibility(View.VISIBLE);
        if(sportBean!=null) {

            // With no sport chosen the sport line is cleared, so text set by another screen does
            // not linger.
            tvIndicatorSport.setText(getString(R.string.lable_sport)+" "+sportBean.getName());
        }else
            tvIndicatorSport.setText("");

        // A level that already contains " (" was qualified on an earlier resume, so coming back
        // does not append a second place name. Example: a level reading L becomes "L (D)" for
        // district D on the first resume and stays that way afterwards. At taluka level the taluka
        // name looked up from the county id is used, falling back to the district when that name
        // is empty.
        if(!tvIndicatorLevel.getText().toString().contains(" (")){
            String strLevel = tvIndicatorLevel.getText().toString().trim();
            if(strLevel.contains(getString(R.string.lable_taluka))) {
                String strTalukaName = dataBaseAdapter.getTalukaNameFromId(venueBean.getCounty_id());
                if (TextUtils.isEmpty(strTalukaName))
                    tvIndicatorLevel.setText(strLevel + " (" + venueBean.getDistict() + ")");
                else
                    tvIndicatorLevel.setText(strLevel + " (" + strTalukaName + ")");
            }else
                tvIndicatorLevel.setText(strLevel + " (" + venueBean.getDistict() + ")");
        }

        // Runs on every resume, so the host's title is reset to the venue title each time this
        // screen returns.
        tvTitle.setText(getActivity().getString(R.string.title_venue));
    }

    @Override
    public void onStop() {
        super.onStop();
        llIndicator.setVisibility(View.GONE);
    }
}
