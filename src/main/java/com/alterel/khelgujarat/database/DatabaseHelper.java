/*
 * Creates the app's SQLite database, named WebserviceCommon.DB_NAME, at schema version 1.
 * SQLiteOpenHelper calls onCreate only when no database file exists yet, and there the seven
 * tables are made, each keyed by an INTEGER PRIMARY KEY id. Column names are spelled as the bean
 * classes' rows need them, including distict.
 */
package com.alterel.khelgujarat.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alterel.khelgujarat.base.WebserviceCommon;

/**
 * Opens the app's database and makes its seven tables, with the columns DataBaseAdapter reads and
 * writes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * The schema version handed to SQLiteOpenHelper; a device whose stored version is lower gets
	 * onUpgrade, one with no database gets onCreate.
	 */
	static final int DB_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, WebserviceCommon.DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs onCreate inside a transaction, so if any CREATE fails no partial
		// schema is kept.
		db.execSQL("CREATE TABLE listSports (id INTEGER PRIMARY KEY, name TEXT, name_guj TEXT, sports_code TEXT,"
				+ " age_group_code TEXT, game_type TEXT, level TEXT, min_player TEXT, max_player TEXT, parent_id TEXT,"
				+ " created TEXT, modified TEXT, sport_res_id INTEGER, sport_res_small_id INTEGER)");
		db.execSQL("CREATE TABLE listSubSport (id INTEGER PRIMARY KEY, name TEXT, sport_id INTEGER, gender TEXT,"
				+ " game_type TEXT, level TEXT, sub_id TEXT, is_active INTEGER)");
		db.execSQL("CREATE TABLE listCounties (id INTEGER PRIMARY KEY, name TEXT, district_id INTEGER, created TEXT,"
				+ " modified TEXT, distict TEXT, parent_id INTEGER, Name_G TEXT, TCode TEXT)");
		db.execSQL("CREATE TABLE listcoach (id INTEGER PRIMARY KEY, name TEXT, email TEXT, gender TEXT, phone TEXT,"
				+ " sports_list TEXT, images TEXT, is_delete INTEGER, is_active INTEGER, created TEXT, modified TEXT)");
		db.execSQL("CREATE TABLE listEvent (id INTEGER PRIMARY KEY, eventname TEXT, agegroup TEXT, sport_id INTEGER,"
				+ " venue_id INTEGER, coach_id INTEGER, event_time TEXT, maxenrollmentcount INTEGER,"
				+ " is_delete INTEGER, is_active INTEGER, created TEXT, modified TEXT)");
		// desc is quoted because DESC is an SQL keyword; unquoted, this CREATE would fail.
		db.execSQL("CREATE TABLE listVenue (id INTEGER PRIMARY KEY, name TEXT, \"desc\" TEXT, district_id INTEGER,"
				+ " county_id INTEGER, address TEXT, city TEXT, state TEXT, contact_name TEXT, contact_phone TEXT,"
				+ " email TEXT, phone TEXT, images TEXT, sports_list TEXT, is_active INTEGER, admin_notify TEXT,"
				+ " dso_notify TEXT, is_delete INTEGER, is_applyvenue TEXT, youroffers TEXT,"
				+ " is_interested_summer_camp TEXT, created TEXT, modified TEXT, distict TEXT, mnp_id INTEGER,"
				+ " venue_in TEXT)");
		db.execSQL("CREATE TABLE listDistics (id INTEGER PRIMARY KEY, name TEXT, created TEXT, modified TEXT,"
				+ " name_g TEXT, state_id INTEGER, is_mnp INTEGER)");
	}

	/**
	 * Raising DB_VERSION makes existing installs call this method instead of onCreate, so any
	 * schema change for them has to be made here; as it stands it changes nothing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
