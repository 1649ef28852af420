/*
 * Adapts a list of VenueBean to a grid, showing each name in a row_district view, and filters that
 * list by name. listAllVenues is the full list given to the constructor and listVenues is what the
 * grid shows. Each filter pass searches the full list, and publishResults swaps in the result and
 * then notifies the grid.
 */
package com.alterel.khelgujarat.venues;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.bean.VenueBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The venues' grid: a cell per venue with its name. getFilter() narrows the venues to those whose
 * name holds the text, ignoring case; an empty text shows them all.
 */
public class VenueAdapter extends BaseAdapter implements Filterable {

	Context context;
	List<VenueBean> listAllVenues;
	List<VenueBean> listVenues;
	LayoutInflater mInflater;

	public VenueAdapter(Context context, List<VenueBean> listVenues) {
		this.context = context;
		// Both fields start as the same list object, which is not copied, so later changes to the
		// caller's list show here too.
		this.listAllVenues = listVenues;
		this.listVenues = listVenues;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return listVenues.size();
	}

	@Override
	public Object getItem(int position) {
		return listVenues.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change as the filter narrows the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The layout's root must be a TextView, as the next line casts the row to one.
			convertView = mInflater.inflate(R.layout.row_district, null);
		}
		((TextView) convertView).setText(listVenues.get(position).getName());
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Runs on Filter's worker thread, and the constraint must not be null. Example:
				// "Stad" becomes "stad", which the name "City Stadium", lowered, contains; an
				// empty text is contained in every name.
				String text = constraint.toString().toLowerCase(Locale.getDefault());
				List<VenueBean> listFound = new ArrayList<VenueBean>();
				for (VenueBean venueBean : listAllVenues) {
					if (venueBean.getName().toLowerCase(Locale.getDefault()).contains(text)) {
						listFound.add(venueBean);
					}
				}
				FilterResults results = new FilterResults();
				results.values = listFound;
				results.count = listFound.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Runs on the UI thread. Only the shown list is replaced, so listAllVenues stays
				// whole for the next search.
				listVenues = (List<VenueBean>) results.values;
				notifyDataSetChanged();
			}
		};
	}
}
