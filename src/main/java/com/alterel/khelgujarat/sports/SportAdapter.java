/*
 * Feeds a list of SportBean items to a grid or list view and shows each one as a single image
 * taken from the bean's resource id. getView reuses recycled rows through a ViewHolder kept in
 * each row's tag, so findViewById runs only when a row is first inflated.
 */
package com.alterel.khelgujarat.sports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.bean.SportBean;

import java.util.ArrayList;
import java.util.List;

public class SportAdapter extends BaseAdapter {

	Context context;
	List<SportBean> listSports = new ArrayList<SportBean>();
	 LayoutInflater mInflater;
	 
	public SportAdapter(Context context, List<SportBean> listSports){
		this.context = context;
		this.listSports = listSports;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return listSports.size();
	}

	@Override
	public Object getItem(int position) {
		return listSports.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the size parameters on the row layout's root are not
			// applied inside the grid.
			convertView = mInflater.inflate(R.layout.row_soprts, null);
			holder = new ViewHolder();
			holder.ivSport = (ImageView) convertView.findViewById(R.id.ivSports);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SportBean sportBean = (SportBean) getItem(position);
		 
		holder.ivSport.setImageResource(sportBean.getResId());

		return convertView;
	}
	
	class ViewHolder {

		ImageView ivSport;
		
	}

}
