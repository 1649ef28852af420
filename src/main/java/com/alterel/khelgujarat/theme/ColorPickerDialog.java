/*
 * Builds an AlertDialog whose view is a horizontal row of square swatches. Each swatch's click
 * listener captures its own colour, reports it and closes the dialog, so the caller supplies only
 * the starting colour and the listener.
 */
package com.alterel.khelgujarat.theme;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog of colour swatches; a tap on one hands its colour to the listener and closes the
 * dialog. The initial colour comes first.
 */
public class ColorPickerDialog extends AlertDialog {

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	/**
	 * The fixed swatches, shown after the initial colour.
	 */
	static final int[] COLORS = { 0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00,
			0xFF00838F, Color.DKGRAY };

	public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		super(context);
		LinearLayout llColors = new LinearLayout(context);
		llColors.setPadding(16, 16, 16, 16);
		// 40 dp in pixels: on a density-2.0 screen, 40 * 2.0 = 80 px; the cast drops any fraction.
		int size = (int) (40 * context.getResources().getDisplayMetrics().density);
		// One slot more than COLORS: index 0 holds initialColor and COLORS fills indexes 1 to 7.
		// If initialColor is in COLORS, it appears twice.
		int[] colors = new int[COLORS.length + 1];
		colors[0] = initialColor;
		System.arraycopy(COLORS, 0, colors, 1, COLORS.length);
		for (final int color : colors) {
			View vColor = new View(context);
			vColor.setBackgroundColor(color);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(4, 4, 4, 4);
			llColors.addView(vColor, params);
			vColor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// listener is called here with no null check, so it must not be null.
					listener.onColorSelected(color);
					dismiss();
				}
			});
		}
		setView(llColors);
	}
}
