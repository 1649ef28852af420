package com.alterel.khelgujarat.base;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;

import com.alterel.khelgujarat.R;

/**
 * Base of the app's activities: the header colour, the network check and the alert.
 */
public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * The header colour. It is R.color.header until the user picks another, which is kept as
	 * "appcolor" in the "khelgujarat" preferences for later starts.
	 */
	public static int APP_COLOR;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		APP_COLOR = getSharedPreferences(WebserviceCommon.PREF_NAME, MODE_PRIVATE).getInt("appcolor",
				getResources().getColor(R.color.header));
	}

	public boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public void showAlertWithMessage(Context context, String message) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(new ContextThemeWrapper(context,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar));
		alertbox.setMessage(message);
		alertbox.setPositiveButton(context.getString(R.string.btn_ok), null);
		alertbox.show();
	}
}
