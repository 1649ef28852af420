/*
 * Binds a list of venue batches to rows that show the event name with the sport's small icon, the
 * event time, and the coach's name and phone. Inflated rows are reused through a ViewHolder stored
 * as the row's tag. Each row's register button only shows a registration-closed notice. A separate
 * confirmation flow builds a message from a batch's sport and venue, and on Yes hands the batch to
 * the ActionClickListener given at construction.
 */
package com.alterel.khelgujarat.venues;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.bean.VenueBatchBean;

import java.util.ArrayList;
import java.util.List;

public class VenueDetailsAdapter extends BaseAdapter {

    /**
     * Also used to build the dialogs, which need a context that can host a window, such as an
     * Activity.
     */
    Context context;

    /**
     * The constructor replaces this default with the caller's own list, so getCount and getItem
     * always read the caller's list.
     */
    List<VenueBatchBean> listSports = new ArrayList<>();
    LayoutInflater mInflater;

    ActionClickListener actionClickListener;

    public VenueDetailsAdapter(Context context, List<VenueBatchBean> listSports, ActionClickListener actionClickListener) {
        this.context = context;
        this.actionClickListener = actionClickListener;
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
        // Rows have no stable id, so the position itself serves as the id.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VenueBatchBean batchBean;
        ViewHolder holder=null;
        // A recycled row already carries its ViewHolder in its tag, so the lookups by id run only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_sport_details, null);
            holder = new ViewHolder();

            holder.tvSportName = (TextView) convertView.findViewById(R.id.tvSportName);
            holder.tvEventTime = (TextView) convertView.findViewById(R.id.tvEventTime);
            holder.tvCoachName = (TextView) convertView.findViewById(R.id.tvCoachName);
            holder.tvCoachNumber = (TextView) convertView.findViewById(R.id.tvCoachNumber);
            holder.btnRegister = (Button) convertView.findViewById(R.id.btnRegister);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, so every field must be set below or a
        // recycled row would keep the previous batch's values.
        batchBean = (VenueBatchBean) getItem(position);

        holder.tvSportName.setText(batchBean.getEventBean().getEventName());
        // Puts the sport's small icon at the left of the name; the zeros leave the other three
        // sides empty.
        holder.tvSportName.setCompoundDrawablesWithIntrinsicBounds(batchBean.getSportBean().getResIdSmall(), 0, 0, 0);

        holder.tvEventTime.setText(batchBean.getEventBean().getEventTime());
        holder.tvCoachName.setText(batchBean.getCoachBean().getName());
        holder.tvCoachNumber.setText(batchBean.getCoachBean().getPhone());

        // The listener is set again on every bind, replacing the one left from the row's previous
        // use.
        holder.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
                alertbox.setMessage(context.getString(R.string.btn_register_closed));
                alertbox.setPositiveButton("Ok", null);
                alertbox.show();
            }
        });
        Log.e("", "CD getView : " +  batchBean.getSportBean().getName());

        return convertView;

    }

    class ViewHolder {
        TextView tvSportName;

        TextView tvEventTime;
        TextView tvCoachName;
        TextView tvCoachNumber;
        Button btnRegister;
    }


    /**
     * Shows a Yes/No confirmation whose format arguments are, in order, the sport name, the venue
     * name, the venue's level string and its district, so the format resource must take them in
     * that order. Only Yes calls onRegisterSelection with the batch; No just closes the dialog.
     */
    public void registerOnServer(final VenueBatchBean batchBean) {

        String message = String.format(context.getString(R.string.alert_register_confirm),batchBean.getSportBean().getName(), batchBean.getVenueBean().getName(), context.getString(batchBean.getVenueBean().getLevelStrId()), batchBean.getVenueBean().getDistict());

        Context themedContext=null;
        // The dialog is styled through a theme wrapper: the Holo light dialog theme on Honeycomb
        // and later, and the plain light no-title theme before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            themedContext = new ContextThemeWrapper(context,
                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        else
            themedContext = new ContextThemeWrapper(context,
                    android.R.style.Theme_Light_NoTitleBar);

        AlertDialog.Builder alertbox = new AlertDialog.Builder(themedContext);
        alertbox.setMessage(message);
        alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        actionClickListener.onRegisterSelection(batchBean);
                    }
                });
        alertbox.setNegativeButton("No", null);
        alertbox.show();

    }
}
