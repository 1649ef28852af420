/*
 * Shows a list of venue batches in a ListView, binding each one through VenueDetailsAdapter with
 * the listener passed in so that registration choices reach the host.
 */
package com.alterel.khelgujarat.venues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.BaseFragment;
import com.alterel.khelgujarat.bean.VenueBatchBean;

import java.util.List;

public class VenueSportsFragment extends BaseFragment{

    List<VenueBatchBean> listVenueBatch;
    ActionClickListener actionClickListener;

    /**
     * Keeps the caller's list as given; it is read only when the view is created.
     */
    public VenueSportsFragment(List<VenueBatchBean> listVenueBatch, ActionClickListener actionClickListener){
        this.listVenueBatch = listVenueBatch;
        this.actionClickListener = actionClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.view_batch, null);

        ListView lvBatch = (ListView) root.findViewById(R.id.lvBatch);

        // getActivity supplies the context the adapter uses both to inflate rows and to build its
        // dialogs.
        VenueDetailsAdapter venueDetailsAdapter = new VenueDetailsAdapter(getActivity(),listVenueBatch, actionClickListener);

        lvBatch.setAdapter(venueDetailsAdapter);

        return root;
    }
}
