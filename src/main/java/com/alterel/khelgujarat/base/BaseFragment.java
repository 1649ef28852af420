package com.alterel.khelgujarat.base;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alterel.khelgujarat.R;
import com.android.volley.toolbox.ImageLoader;

/**
 * Base of the app's fragments: the shared image loader, the keyboard and the alert.
 */
public class BaseFragment extends Fragment {

	protected ImageLoader imageLoader;

	public void hideKeyboard() {
		View view = getActivity().getCurrentFocus();
		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void showAlertWithMessage(String message) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar));
		alertbox.setMessage(message);
		alertbox.setPositiveButton(getString(R.string.btn_ok), null);
		alertbox.show();
	}
}
