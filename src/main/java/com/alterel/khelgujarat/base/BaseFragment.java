package com.alterel.khelgujarat.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

	/** The host activity's alert; every fragment of the app is shown in a BaseFragmentActivity. */
	public void showAlertWithMessage(String message) {
		((BaseFragmentActivity) getActivity()).showAlertWithMessage(getActivity(), message);
	}
}
