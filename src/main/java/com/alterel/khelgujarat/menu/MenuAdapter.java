/*
 * Supplies the drawer menu's rows from a list of MenuBean, building each row in code as one
 * TextView with the item's icon drawn to the left of its text.
 */
package com.alterel.khelgujarat.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The drawer menu's rows: a row per item, its icon beside its name.
 */
public class MenuAdapter extends BaseAdapter {

	Context context;
	List<MenuBean> listMenu;

	public MenuAdapter(Context context, List<MenuBean> listMenu) {
		this.context = context;
		this.listMenu = listMenu;
	}

	@Override
	public int getCount() {
		return listMenu.size();
	}

	@Override
	public Object getItem(int position) {
		return listMenu.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is always one this adapter built, so the cast holds. Styling is set only
		// on new rows, but text and icon on every call, since a reused row still shows an older
		// item.
		TextView tvMenu = (TextView) convertView;
		if (tvMenu == null) {
			tvMenu = new TextView(context);
			tvMenu.setGravity(Gravity.CENTER_VERTICAL);
			tvMenu.setPadding(24, 24, 24, 24);
			tvMenu.setCompoundDrawablePadding(24);
			tvMenu.setTextSize(18);
		}
		MenuBean menuBean = listMenu.get(position);
		tvMenu.setText(menuBean.getName());
		// An iconResId of 0 leaves the row without an icon.
		tvMenu.setCompoundDrawablesWithIntrinsicBounds(menuBean.getIconResId(), 0, 0, 0);
		return tvMenu;
	}
}
