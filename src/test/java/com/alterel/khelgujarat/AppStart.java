/*
 * Runs as a JUnit test under Robolectric with native graphics, so the dashboard can be drawn into
 * a real bitmap. start() brings up the stub service before the app and waits for the dashboard. It
 * then prints the title and every shown text, counts rows in three tables, and draws the window to
 * a PNG. printTexts walks the view tree depth first.
 */
package com.alterel.khelgujarat;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.khelgujarat.dashboard.DashboardActivity;
import com.alterel.khelgujarat.database.DatabaseHelper;
import com.alterel.khelgujarat.stub.StubWebService;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the stub web service and the app from SplashActivity,
 * waits for the sync, then prints the dashboard and what the database holds, and writes
 * target/dashboard.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Has to come before startApp, which syncs from the stub when online.
		StubWebService.start();
		DashboardActivity dashboard = AppDriver.startApp();

		View root = dashboard.getWindow().getDecorView();
		System.out.println("Dashboard: " + ((TextView) dashboard.findViewById(R.id.tvTitle)).getText());
		printTexts(root);
		// A second helper on the same database name, opened read-only to count what the sync
		// stored.
		SQLiteDatabase db = new DatabaseHelper(dashboard).getReadableDatabase();
		for (String table : new String[] { "listSports", "listVenue", "listEvent" }) {
			System.out.println(table + ": " + DatabaseUtils.queryNumEntries(db, table) + " rows");
		}
		db.close();

		// Drawing needs a measured and laid-out tree, so the window is sized to a fixed 480 by 800
		// first.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; if target does not exist,
		// FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/dashboard.png");
	}

	static void printTexts(View view) {
		// isShown is false under any hidden parent, so a hidden view's whole subtree is skipped.
		if (!view.isShown()) {
			return;
		}
		// Empty texts are not printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
