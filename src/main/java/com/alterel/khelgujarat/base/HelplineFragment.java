/*
 * Builds the helpline screen in code as one padded text view holding the text_helpline string,
 * with any phone numbers in it turned into tappable links.
 */
package com.alterel.khelgujarat.base;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.khelgujarat.R;

/**
 * The helpline screen: whom to call about the summer camps.
 */
public class HelplineFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView tvHelpline = new TextView(getActivity());
		tvHelpline.setPadding(32, 32, 32, 32);
		tvHelpline.setTextSize(18);
		tvHelpline.setText(getString(R.string.text_helpline));
		// Must follow setText, since Linkify scans the text already set; each phone number found
		// becomes a tel: link.
		Linkify.addLinks(tvHelpline, Linkify.PHONE_NUMBERS);
		return tvHelpline;
	}
}
