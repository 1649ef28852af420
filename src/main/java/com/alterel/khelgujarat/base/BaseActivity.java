/*
 * Activity base class whose onCreate only calls the platform implementation.
 */
package com.alterel.khelgujarat.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
