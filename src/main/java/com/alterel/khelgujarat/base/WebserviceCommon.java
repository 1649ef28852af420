/*
 * Holds the constants shared by the networking, storage and screen code: the request timeout,
 * preference and database names, numeric sport indexes, JSON field keys, full endpoint URLs,
 * relative endpoint paths, action names, local table names and web page links. Full URLs are
 * concatenated from SERVER_URL as compile-time constants, so changing that one value moves every
 * derived endpoint and page. Classes that inline those constants see the change only after they
 * are recompiled.
 */
package com.alterel.khelgujarat.base;

import android.annotation.SuppressLint;

/**
 * Every field of an interface is implicitly public static final, so a class can implement this
 * interface to use the names unqualified.
 */
public interface WebserviceCommon {

	// == APP Common Variables==
	/**
	 * Webservice Time out
	 */
	public static final int SOCKET_TIMEOUT_MS = 60 * 1000;
	/**
	 * SharedPreferences file name. SplashActivity opens it in MODE_PRIVATE and reads the
	 * "SubSport" flag from it. Renaming it means reading a new, empty file, so every lookup falls
	 * back to its default.
	 */
	public static final String PREF_NAME = "khelgujarat";
	/**
	 * Combined with DB_PATH, this gives the full file location
	 * "/data/data/com.alterel.khelgujarat/databases/khelgujarat_DB.sqlite".
	 */
	public static final String DB_NAME = "khelgujarat_DB.sqlite";
	/**
	 * The lint suppression covers the hard-coded data path. The path embeds the package name, so
	 * it matches only while the application id is com.alterel.khelgujarat. It ends in a slash so
	 * DB_NAME can be appended directly.
	 */
	@SuppressLint("SdCardPath")
	public static final String DB_PATH = "/data/data/com.alterel.khelgujarat/databases/";

	// ==========Sports Index==========

	public static final int INDEX_ATHLETICS = 1;
	/**
	 * The indexes form a contiguous 1-based run from INDEX_ATHLETICS = 1 to INDEX_TAEKWONDO = 21.
	 * An array indexed by them directly needs length 22, or every index shifted down by one.
	 */
	public static final int INDEX_KABADDI = 2;
	public static final int INDEX_KHO_KHO = 3;
	public static final int INDEX_VOLLYBALL = 4;
	public static final int INDEX_TUG_OF_WAR = 5;
	public static final int INDEX_SHOOTING_BALL = 6;
	public static final int INDEX_CHESS = 7;
	public static final int INDEX_YOGA = 8;
	public static final int INDEX_ARCHERY = 9;
	public static final int INDEX_BADMINTON = 10;
	public static final int INDEX_BASKETBALL = 11;
	public static final int INDEX_SWIMMING = 12;
	public static final int INDEX_FOOTBALL = 13;
	public static final int INDEX_JUDO = 14;
	public static final int INDEX_TABLE_TENNIS = 15;
	public static final int INDEX_SKATING = 16;
	public static final int INDEX_HOCKEY = 17;
	public static final int INDEX_WERSTLING = 18;
	public static final int INDEX_HANDBALL = 19;
	public static final int INDEX_LAWN_TENIS = 20;
	public static final int INDEX_TAEKWONDO = 21;

	/** Webservice Fields */

	public static final String OBJECT_DATA = "?data=";
	/**
	 * JSON keys are matched literally against the server's field names, including case. For
	 * example, TAG_SUCCESS is "Success" with a capital S while TAG_MESSAGE is "message".
	 */
	public static final String TAG_SPORT_ID = "sport_id";
	public static final String TAG_SUB_SPORT_ID = "subsport_id";
	public static final String TAG_SUCCESS = "Success";
	public static final String TAG_MESSAGE = "message";
	public static final String TAG_STATUS = "status";
	public static final String TAG_COACH_ID = "coach_id";
	public static final String TAG_ID = "id";
	public static final String TAG_SPORTS_LIST = "sports_list";
	public static final String TAG_IS_APPROVED = "is_approved";
	public static final String TAG_NAME = "name";
	/**
	 * TAG_NAME_G ("Name_G"), TAG_NAME_g ("name_g") and TAG_NAME_GUJ ("name_guj") are three
	 * different keys, so picking the wrong one reads a different field or none.
	 */
	public static final String TAG_NAME_G = "Name_G";
	public static final String TAG_STATE_ID = "state_id";
	public static final String TAG_STATE = "state";
	public static final String TAG_AGE_GROUP_CODE = "age_group_code";
	public static final String TAG_LEVEL = "level";
	public static final String TAG_SPORT_IMAGE = "sportimage";
	public static final String TAG_SPORT_CODE = "sports_code";
	public static final String TAG_DESC = "desc";
	public static final String TAG_ISDELETE = "is_delete";
	public static final String TAG_EMAIL = "email";
	public static final String TAG_GAME_TYPE = "game_type";
	public static final String TAG_CREATED = "created";
	public static final String TAG_MODIFIED = "modified";
	public static final String TAG_DISTRICT_ID = "district_id";
	public static final String TAG_COUNTY = "county";
	public static final String TAG_VENUE_IMAGEPATH = "venue_imagepath";
	public static final String TAG_VENUE_IN = "venue_in";
	public static final String TAG_VENUE_IN_MNP = "mnp";
	public static final String TAG_VENUE_IN_DISTRICT = "district";
	public static final String TAG_VENUE_IN_TALUKA = "taluka";
	public static final String TAG_PHONE = "phone";
	public static final String TAG_EVENT_TIME = "event_time";
	public static final String TAG_ADDRESS = "address";
	public static final String TAG_CONTACT_PHONE = "contact_phone";
	public static final String TAG_CITY = "city";
	public static final String TAG_YOUR_OFFER = "youroffers";

	/**
	 * Sports Details section Tag
	 * */
	public static final String TAG_NAME_g = "name_g";
	public static final String TAG_MAX_PLATER = "max_player";
	public static final String TAG_MIN_PLATER = "min_player";
	public static final String TAG_STATUS_ERROR = "error";
	public static final String TAG_DISTICT = "distict";
	public static final String TAG_IS_ACTIVE = "is_active";
	public static final String TAG_PARENT_ID = "parent_id";
	public static final String TAG_SUB_ID = "sub_id";
	public static final String TAG_NAME_GUJ = "name_guj";
	public static final String TAG_ADMIN_NOTIFY = "admin_notify";
	public static final String TAG_DSO_NOTIFY = "dso_notify";
	public static final String TAG_DOB = "dob";
	public static final String TAG_MAX_ENROLLMENT = "maxenrollmentcount";
	/**
	 * The value here is "county_id", which is the key actually read or written under this
	 * constant.
	 */
	public static final String TAG_COUNTRY_ID = "county_id";
	public static final String TAG_IS_APPLY_VENUE = "is_applyvenue";
	public static final String TAG_MNP_ID = "mnp_id";
	public static final String TAG_CONTANT_NAME = "contact_name";
	public static final String TAG_AGE_GROUP = "agegroup";
	public static final String TAG_GENDER = "gender";
	public static final String TAG_REGISTRATION_ID = "registration_id";
	public static final String TAG_T_CODE = "TCode";
	public static final String TAG_KMKID = "kmkid";
	public static final String TAG_EVENT_NAME = "eventname";
	public static final String TAG_IS_IS_INTRESTED_SUMMER_CAMP = "is_interested_summer_camp";
	public static final String TAG_IS_WINNER = "iswinner";
	public static final String TAG_WINNER_SPORT_ID = "winner_sport_id";
	public static final String TAG_WINNER_SUB_SPORT_ID = "winner_subsport_id";
	public static final String TAG_IS_MNP = "is_mnp";
	public static final String TAG_VENUE_ID = "venue_id";
	public static final String TAG_DATA = "data";
	public static final String TAG_IMAGES = "images";
	public static final String TAG_pdf_url = "pdf_url";
	public static final String TAG_pdfname = "pdfname";
	/**
	 * Each picture has separate keys for the plain URL and for the 114x114 and 100x100 sizes, so a
	 * size is chosen by picking the key, not by changing the URL.
	 */
	public static final String TAG_floorplanpic_url_114x114 = "floorplanpic_url_114x114";
	public static final String TAG_floorplanpic_url_100x100 = "floorplanpic_url_100x100";
	public static final String TAG_exhisponpic_url_114x114 = "exhisponpic_url_114x114";
	public static final String TAG_exhisponpic_url_100x100 = "exhisponpic_url_100x100";
	public static final String TAG_floorplanpic_url = "floorplanpic_url";
	public static final String TAG_exhisponpic_url = "exhisponpic_url";
	public static final String TAG_onlinebookingform_pdf = "onlinebookingform_pdf";
	public static final String TAG_gallerypic_url = "gallerypic_url";
	public static final String TAG_EVENT_ID = "event_id";
	public static final String TAG_SPORT_RES_ID = "sport_res_id";
	public static final String TAG_SPORT_RES_SMALL_ID = "sport_res_small_id";

	/**
	 * Webservice URL
	 */
	public static final String SERVER_URL = "http://sportscamp.example/summercamp/";
	public static final String WEBSERVICE_LIST_SPORTS = SERVER_URL
			+ "restapi/ws_listSports.json";
	public static final String WEBSERVICE_LIST_COUNTIES = SERVER_URL
			+ "restapi/ws_listCounties.json";
	public static final String WEBSERVICE_LIST_VENUES = SERVER_URL
			+ "restapi/ws_listVenues.json";
	public static final String WEBSERVICE_LIST_DISTICS = SERVER_URL
			+ "restapi/ws_listDistics.json";
	public static final String WEBSERVICE_LIST_COACH = SERVER_URL
			+ "restapi/ws_listCoaches.json";
	public static final String WEBSERVICE_LIST_DSO_ADD = SERVER_URL
			+ "dsos/ws_Dsoadd.json";

	/**
	 * WEBSERVICE_LIST_EVENT, OBJECT_LIST_EVENT and TAG_ACTION_LIST_BATCHES all name
	 * ws_listBatches, so event requests go to the batches endpoint.
	 */
	public static final String WEBSERVICE_LIST_EVENT = SERVER_URL
			+ "restapi/ws_listBatches.json";
	public static final String WEBSERVICE_LIST_SUB_SPORT = SERVER_URL
			+ "restapi/ws_listSubSports.json";
	public static final String WEBSERVICE_STUDENT_REGISTRATION = SERVER_URL
			+ "restapi/ws_studentRegistration.json";
	/**
	 * The two search URLs end in "kmkid=" and "registrationid=", so the search value is appended
	 * as is. For example, appending "123" gives "...ws_searchkmkid.json?kmkid=123". A value
	 * containing characters such as "&" or spaces would break the query unless it is URL-encoded
	 * first.
	 */
	public static final String WEBSERVICE_SEARCH_BY_KMKID = SERVER_URL
			+ "restapi/ws_searchkmkid.json?kmkid=";

	public static final String WEBSERVICE_SEARCH_BY_REGISTER_ID = SERVER_URL
			+ "restapi/ws_registrationid.json?registrationid=";

	/**
	 * MyWebservice Webservice URL
	 */

	public static final String OBJECT_LIST_SPORTS = "restapi/ws_listSports.json";
	/**
	 * These paths are relative to SERVER_URL. The base ends in "/" and no path starts with one, so
	 * joining them yields a single slash. OBJECT_DATA, "?data=", opens a query string, so it fits
	 * only paths that do not already contain "?", which rules out the two search paths.
	 */
	public static final String OBEJCT_LIST_COUNTIES = "restapi/ws_listCounties.json";
	public static final String OBJECT_LIST_VENUES = "restapi/ws_listVenues.json";
	public static final String OBJECT_LIST_DISTICS = "restapi/ws_listDistics.json";
	public static final String OBJECT_LIST_COACH = "restapi/ws_listCoaches.json";
	public static final String OBJECT_LIST_DSO_ADD = "dsos/ws_Dsoadd.json";
	public static final String OBJECT_LIST_EVENT = "restapi/ws_listBatches.json";
	public static final String OBJECT_LIST_SUB_SPORTS = "restapi/ws_listSubSports.json";
	public static final String OBJECT_STUDENT_REGISTRATION = "restapi/ws_studentRegistration.json";
	public static final String OBJECT_SEARCH_BY_KMKID = "restapi/ws_searchkmkid.json?kmkid=";
	public static final String OBJECT_SEARCH_BY_REGISTER_ID = "restapi/ws_registrationid.json?registrationid=";

	/** Webservice Tag to call Action to server */
	public static final String TAG_ACTION_LISTSPORTS = "ws_listSports";
	/**
	 * Each action name is the last segment of its endpoint without ".json". For example,
	 * "restapi/ws_listSports.json" pairs with "ws_listSports", and "dsos/ws_Dsoadd.json" pairs
	 * with "ws_Dsoadd".
	 */
	public static final String TAG_ACTION_LISTCOUNTIES = "ws_listCounties";
	public static final String TAG_ACTION_LISTVENUES = "ws_listVenues";
	public static final String TAG_ACTION_DISTICS = "ws_listDistics";
	public static final String TAG_ACTION_LIST_CAOCH = "ws_listCoaches";
	public static final String TAG_ACTION_DSOADD = "ws_Dsoadd";
	public static final String TAG_ACTION_LIST_BATCHES = "ws_listBatches";
	public static final String TAG_ACTION_SUB_SPORT = "ws_listSubSports";
	public static final String TAG_ACTION_STUDENT_REGISTRATION = "ws_studentRegistration";
	public static final String TAG_ACTION_SEARCH_KMKID = "ws_searchkmkid";
	public static final String TAG_ACTION_REGISTER_ID = "ws_registrationid";

	/**
	 * Local table names are separate from the action names, as in listSports versus ws_listSports.
	 * SQLite compares table names without regard to case, so "listcoach" and "listCoach" would
	 * name the same table.
	 */
	public static final String TABLE_LIST_SPORTS = "listSports";
	public static final String TABLE_LIST_COUNTIES = "listCounties";
	public static final String TABLE_LIST_VENUE = "listVenue";
	public static final String TABLE_LIST_DISTICS = "listDistics";
	public static final String TABLE_LIST_COACH = "listcoach";
	public static final String TABLE_LIST_EVENT = "listEvent";
	public static final String TABLE_LIST_SUB_SPORT = "listSubSport";

	/**
	 * All three resolve to SERVER_URL itself, so they open the same address, unlike the WEBPAGE_
	 * links below.
	 */
	public static final String URL_WEBSITE = SERVER_URL;
	public static final String URL_FACEBOOK = SERVER_URL;
	public static final String URL_HELPLINE = SERVER_URL;

	public static final String WEBPAGE_WEBSITE = "http://sportscamp.example/";
	public static final String WEBPAGE_FACEBOOK = "https://www.facebook.com/examplesportscamp";
	/**
	 * These page links carry no "restapi/" segment and no ".json" suffix, so they name pages
	 * rather than the JSON endpoints above.
	 */
	public static final String WEBPAGE_ORGANISATION = SERVER_URL
			+ "ws_offervenue";
	public static final String WEBPAGE_COACH = SERVER_URL + "ws_applycoach";
	public static final String WEBPAGE_ABOUT = SERVER_URL + "about-us";
	public static final String WEBPAGE_FAQ = SERVER_URL + "faqs";

}
