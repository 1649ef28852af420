/*
 * Keeps a local SQLite copy of sports, sub-sports, districts, talukas (stored in listCounties),
 * venues, coaches and events, and answers the app's lookups against it. Each add method is an
 * upsert: it first tries an update keyed on id and inserts only when no row changed, then returns
 * that count or the new row id as a float. Read methods get a handle from dbHelper, map cursor
 * rows onto beans column by column, and most of them close the handle before returning. Event
 * reads fan out into nested sport and coach lookups, and venue reads can keep only venues whose
 * comma-separated sports list names a given sport. Most methods serialize on the shared Lock
 * monitor, but the max(modified) timestamp queries run without it.
 */
package com.alterel.khelgujarat.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.CoachBean;
import com.alterel.khelgujarat.bean.DisticsBean;
import com.alterel.khelgujarat.bean.EventBean;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.TalukaBean;
import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.bean.VenueBean;
import com.alterel.khelgujarat.sports.SportSubBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class DataBaseAdapter implements WebserviceCommon {

    /**
     * Source of every SQLiteDatabase handle used in this class, through getWritableDatabase.
     * open() replaces it with a fresh helper, and close() acts on whichever helper was assigned
     * last.
     */
    private DatabaseHelper dbHelper;
    private Context context;

    /**
     * Monitor for all the synchronized sections. It holds a string literal, and Java interns
     * literals, so every DataBaseAdapter instance locks the same object and their locked methods
     * run one at a time across instances. Java monitors are reentrant, which is what lets the
     * event readers call getSportsDetailsFromId and getCoachDetailsById while they already hold
     * it.
     */
    private String Lock = "dblock";

    public DataBaseAdapter(Context context) {
        this.context = context;
        // The helper is created during construction, so a new adapter is ready for queries without
        // a separate open() call.
        open();
    }

    /**
     * Open DataBase
     *
     * @throws SQLException
     */
    public void open() throws SQLException {
        // Assigns a new helper each time it is called; later queries and close() go through this
        // newest one.
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Close DataBase
     */
    public void close() {
        dbHelper.close();
    }

    // Insert or update sports data in listSports table.
    public float addSports(SportBean sports) {
        // The update and the insert run as one step under Lock, so two locked upserts of the same
        // id cannot both see zero updated rows and both insert.
        synchronized (Lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", sports.getId());
            // name, created and modified are trimmed before they are stored, which keeps later
            // exact-name lookups such as getSportIdFromName consistent. Each of these three
            // getters must return non-null, because trim() on null throws NullPointerException.
            values.put("name", sports.getName().trim());
            values.put("name_guj", sports.getNameGuj());
            values.put("sports_code", sports.getSportCode());
            values.put("age_group_code", sports.getAgeGroupCode());
            values.put("game_type", sports.getGameType());
            values.put("level", sports.getLevel());
            values.put("min_player", sports.getMinPlayer());
            values.put("max_player", sports.getMaxPlayer());
            values.put("parent_id", sports.getParentId());
            values.put("created", sports.getCreated().trim());
            values.put("modified", sports.getModified().trim());
            values.put("sport_res_id", sports.getResId());
            values.put("sport_res_small_id", sports.getResIdSmall());

            String whereClause = "id = ?";
            // update returns how many rows matched the id. Zero means the id is not stored yet,
            // which selects the insert branch below. The int count is widened to float, so a
            // one-row update returns 1.0.
            float result = database.update("listSports", values, whereClause, new String[]{String.valueOf(sports.getId())});

            if (result <= 0) {
                Log.w("", "Sports Insert : ");
                // insert returns the new row's long id narrowed to float, or -1 when SQLite
                // rejects the row. So a negative result can only come from this branch.
                result = database.insert("listSports", null, values);
            } else {
                Log.w("", "Sports Update : ");
            }
            database.close();
            return result;
        }
    }

    // Insert or update sub sports data in listSubSport table.
    public float addSubSports(SportSubBean sports) {
        // Same update-then-insert upsert as addSports, keyed on id in listSubSport. Only name is
        // trimmed here, so only getName() must be non-null.
        synchronized (Lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", sports.getId());
            values.put("name", sports.getName().trim());
            values.put("sport_id", sports.getSportId());
            values.put("gender", sports.getGender());
            values.put("game_type", sports.getGameType());
            values.put("level", sports.getLevel());
            values.put("sub_id", sports.getSubId());
            values.put("is_active", sports.getIsActive());

            String whereClause = "id = ?";
            // For an id that is already stored, the result is the updated row count, for example
            // 1.0. For a new id it is the inserted row id, or -1 if the insert fails.
            float result = database.update("listSubSport", values, whereClause, new String[]{String.valueOf(sports.getId())});

            if (result <= 0) {
                Log.w("", "Sports Insert : ");
                result = database.insert("listSubSport", null, values);
            } else {
                Log.w("", "Sports Update : ");
            }
            database.close();
            return result;
        }
    }

    /**
     * get All sports data from listSports table
     */
    public List<SportBean> getAllSports() {
        List<SportBean> sport_list = new ArrayList<SportBean>();
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            // Scans the whole table in ascending name order and turns each row into one SportBean.
            // An empty table gives an empty list, never null.
            Cursor objCursor = db.query("listSports", null, null, null, null, null, "name ASC");
            if (objCursor.moveToFirst()) {
                do {
                    SportBean sportBean = new SportBean();
                    sportBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                    // Every text column in this mapping goes through trim(), so each row must have
                    // non-NULL values in all of them; a single NULL throws NullPointerException
                    // partway through the list.
                    sportBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    sportBean.setNameGuj(objCursor.getString(objCursor.getColumnIndex("name_guj")).trim());

                    sportBean.setSportCode(objCursor.getString(objCursor.getColumnIndex("sports_code")).trim());
                    sportBean.setAgeGroupCode(objCursor.getString(objCursor.getColumnIndex("age_group_code")).trim());
                    sportBean.setGameType(objCursor.getString(objCursor.getColumnIndex("game_type")).trim());
                    sportBean.setLevel(objCursor.getString(objCursor.getColumnIndex("level")).trim());
                    sportBean.setMinPlayer(objCursor.getString(objCursor.getColumnIndex("min_player")).trim());
                    sportBean.setMaxPlayer(objCursor.getString(objCursor.getColumnIndex("max_player")).trim());
                    sportBean.setParentId(objCursor.getString(objCursor.getColumnIndex("parent_id")).trim());
                    // The two resource ids come back as ints, exactly as addSports stored them
                    // from getResId and getResIdSmall.
                    sportBean.setResId(objCursor.getInt(objCursor.getColumnIndex("sport_res_id")));
                    sportBean.setResIdSmall(objCursor.getInt(objCursor.getColumnIndex("sport_res_small_id")));

                    sportBean.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    sportBean.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                    sport_list.add(sportBean);
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return sport_list;
        }
    }

    /**
     * get All sports name from listSports table
     */
    public List<String> getAllSportsName() {
        List<String> sport_list = new ArrayList<>();
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            // Same name-ordered scan as getAllSports, but only each row's trimmed name goes into
            // the result; id and name_guj are read into a throwaway bean and dropped. Because
            // names are stored trimmed, any name returned here can be passed straight back to
            // getSportIdFromName.
            Cursor objCursor = db.query("listSports", null, null, null, null, null, "name ASC");
            if (objCursor.moveToFirst()) {
                do {
                    SportBean sportBean = new SportBean();
                    sportBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                    sportBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    sportBean.setNameGuj(objCursor.getString(objCursor.getColumnIndex("name_guj")).trim());
                    sport_list.add(sportBean.getName());
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return sport_list;
        }
    }

    public int getSportIdFromName(String sportName) {
        int sportID = 0;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // The name is matched exactly with =. Each matching row overwrites sportID, so with
            // duplicate names the last row the cursor yields wins. With no match the result stays
            // 0, so callers cannot tell a missing sport from an id of 0.
            String selection = "name=?";
            String[] selectionArgs = {sportName};
            Cursor objCursor = db.query("listSports", null, selection
                    , selectionArgs, null, null, null);
            if (objCursor.moveToFirst()) {
                do {
                    SportBean sportBean = new SportBean();
                    sportBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                    sportBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    // name_guj is trimmed even though only the id is used, so a NULL name_guj on a
                    // matching row throws here.
                    sportBean.setNameGuj(objCursor.getString(objCursor.getColumnIndex("name_guj")).trim());

                    sportID = sportBean.getId();

                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return sportID;
        }
    }

    public List<String> getAllSubSportsNameFromSportId(int sportId) {

        List<String> sport_list = new ArrayList<>();
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // Keeps only sub-sports of the given sport whose is_active equals "1", sorted by name.
            // For example, sportId 4 binds the arguments {"4", "1"}. An unknown sport gives an
            // empty list.
            String selection = "sport_id=? and is_active =?";
            String[] selectionArgs = {String.valueOf(sportId), "1"};
            Cursor objCursor = db.query("listSubSport", null, selection
                    , selectionArgs, null, null, "name ASC");
            if (objCursor.moveToFirst()) {
                do {
                    SportSubBean sportBean = new SportSubBean();
                    sportBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                    sportBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    sport_list.add(sportBean.getName());
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return sport_list;
        }
    }

    public int getSportSubIdFromName(String sportName) {
        int sportID = 0;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // The lookup uses the name alone: neither sport_id nor is_active is part of the
            // filter. If two sports have a sub-sport with the same name, the id of the last row
            // returned is used. Returns 0 when nothing matches.
            String selection = "name=?";
            String[] selectionArgs = {sportName};
            Cursor objCursor = db.query("listSubSport", null, selection
                    , selectionArgs, null, null, null);
            if (objCursor.moveToFirst()) {
                do {
                    SportSubBean sportBean = new SportSubBean();
                    sportBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                    sportBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    // sub_id is read into the bean, but the method returns the row id, not sub_id.
                    sportBean.setSubId(objCursor.getString(objCursor.getColumnIndex("sub_id")));
                    sportID = sportBean.getId();

                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return sportID;
        }
    }

    public SportSubBean getSportSubFromId(int sportId) {
        SportSubBean sportBean = null;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            String selection = "id=?";
            String[] selectionArgs = {String.valueOf(sportId)};
            Cursor objCursor = db.query("listSubSport", null, selection
                    , selectionArgs, null, null, null);
            // Only the first row is mapped, since id is the key. The method returns null when the
            // id is absent, so callers must check the result before using it.
            if (objCursor.moveToFirst()) {

                sportBean = new SportSubBean();
                sportBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                sportBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                // sub_id is stored untrimmed and may come back null, unlike name, which is trimmed
                // and so must be non-NULL.
                sportBean.setSubId(objCursor.getString(objCursor.getColumnIndex("sub_id")));

            }
            objCursor.close();
            db.close();
            return sportBean;
        }
    }


    // Insert or update counties data in listCounties table.
    public float addCounty(TalukaBean counties) {
        // Upserts one taluka row into listCounties under Lock. id, name, district_id, created,
        // modified and distict are trimmed and must be non-null; parent_id, Name_G and TCode are
        // stored exactly as the bean gives them.
        synchronized (Lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", counties.getId().trim());
            values.put("name", counties.getName().trim());
            values.put("district_id", counties.getDistrict_id().trim());
            values.put("created", counties.getCreated().trim());
            values.put("modified", counties.getModified().trim());
            values.put("distict", counties.getDistict().trim());
            values.put("parent_id", counties.getParentId());
            values.put("Name_G", counties.getNameGujarati());
            values.put("TCode", counties.getTalukaCode());

            String whereClause = "id = ?";
            // Same upsert by id, matched on the id as trimmed for the stored values.
            float result = database.update("listCounties", values, whereClause, new String[]{counties.getId().trim()});

            if (result <= 0) {
                Log.w("", "counties Insert : ");
                result = database.insert("listCounties", null, values);
            } else {
                Log.w("", "counties Update : ");
            }
            database.close();
            return result;
        }
    }

    public float addCoach(CoachBean coachBean) {
        // In this method the handle is fetched before entering Lock; only building the values and
        // the update-then-insert run synchronized. name, email, gender, created and modified are
        // trimmed and must be non-null.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        synchronized (Lock) {
            ContentValues values = new ContentValues();
            values.put("id", coachBean.getId());
            values.put("name", coachBean.getName().trim());
            values.put("email", coachBean.getEmail().trim());
            values.put("gender", coachBean.getGender().trim());
            values.put("phone", coachBean.getPhone());
            values.put("sports_list", coachBean.getSportsList());
            values.put("images", coachBean.getImage());
            // is_delete and is_active are stored as given. getCoachDetailsById later returns the
            // row only when is_active is 1 and is_delete is 0.
            values.put("is_delete", coachBean.getIsDelete());
            values.put("is_active", coachBean.getIsActive());
            values.put("created", coachBean.getCreated().trim());
            values.put("modified", coachBean.getModified().trim());

            String whereClause = "id = ?";
            // The integer id is bound as text, so coach 12 binds "12". A zero result means no row
            // with that id exists yet.
            float result = database.update("listcoach", values, whereClause, new String[]{String.valueOf(coachBean.getId())});
            if (result <= 0) {
                Log.w("", "counties Insert : ");
                result = database.insert("listcoach", null, values);
            } else {
                Log.w("", "coach Update : ");
            }
            database.close();
            return result;
        }
    }

    public CoachBean getCoachDetailsById(int coachId) {
        // The bean is created before the query and is returned even when no row matches, so a
        // missing, inactive or deleted coach comes back as an empty CoachBean, never null.
        CoachBean coachBean = new CoachBean();
        synchronized (Lock) {

            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            String selection = "is_active =? and id =? and is_delete =? ";
            String[] selectionArgs = {"1", String.valueOf(coachId), "0"};

            // Because of the three-part filter, an id lookup finds nothing for an inactive or
            // deleted coach. For coach 7 the arguments are {"1", "7", "0"}.
            Cursor objCursor = db.query("listcoach", null, selection, selectionArgs, null, null, null);

            if (objCursor.moveToFirst()) {
                do {

                    // The loop writes into the same bean each time, so if several rows match, the
                    // last one wins. The images column written by addCoach is not read back here.
                    coachBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                    // name, sports_list, created and modified are trimmed and therefore must be
                    // non-NULL; email, gender and phone are taken exactly as stored.
                    coachBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    coachBean.setEmail(objCursor.getString(objCursor.getColumnIndex("email")));
                    coachBean.setGender(objCursor.getString(objCursor.getColumnIndex("gender")));
                    coachBean.setPhone(objCursor.getString(objCursor.getColumnIndex("phone")));
                    coachBean.setSportsList(objCursor.getString(objCursor.getColumnIndex("sports_list")).trim());
                    coachBean.setIsDelete(objCursor.getInt(objCursor.getColumnIndex("is_delete")));
                    coachBean.setIsActive(objCursor.getInt(objCursor.getColumnIndex("is_active")));
                    coachBean.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    coachBean.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return coachBean;
        }
    }


    public float addEvent(EventBean eventBean) {
        // As in addCoach, the handle is obtained before taking Lock, and only the write sequence
        // is synchronized. eventname, agegroup, created and modified are trimmed and must be
        // non-null.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        synchronized (Lock) {
            ContentValues values = new ContentValues();
            values.put("id", eventBean.getId());
            values.put("eventname", eventBean.getEventName().trim());
            values.put("agegroup", eventBean.getAgeGroup().trim());
            values.put("sport_id", eventBean.getSportId());
            values.put("venue_id", eventBean.getVenueId());
            values.put("coach_id", eventBean.getCoachId());
            values.put("event_time", eventBean.getEventTime());
            values.put("maxenrollmentcount", eventBean.getMaxEnrollmentCount());
            // These two flags drive the filters of getAllVenuesBatchEvents,
            // getAllVenuesEventsBySport and getEventDetailsByID, which return only rows with
            // is_active 1 and is_delete 0.
            values.put("is_delete", eventBean.getIsDelete());
            values.put("is_active", eventBean.getIsActive());
            values.put("created", eventBean.getCreated().trim());
            values.put("modified", eventBean.getModified().trim());

            String whereClause = "id = ?";
            // The integer id is bound as text. A zero update count sends the event to the insert
            // branch, whose result is the new row id or -1.
            float result = database.update("listEvent", values, whereClause, new String[]{String.valueOf(eventBean.getId())});

            if (result <= 0) {
                Log.w("", "Event Insert : ");
                result = database.insert("listEvent", null, values);
            } else {
                Log.w("", "Event Update : ");
            }
            database.close();
            return result;
        }
    }

    // Insert or update Venue data in listVenue table.
    public float addVenue(VenueBean venueBean) {
        // Upsert for listVenue keyed on the trimmed string id. id, name, desc, district_id,
        // county_id, address, created, modified and distict are trimmed and must be non-null; the
        // other columns are stored as given.
        synchronized (Lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", venueBean.getId().trim());
            values.put("name", venueBean.getName().trim());
            values.put("desc", venueBean.getDesc().trim());
            values.put("district_id", venueBean.getDistrict_id().trim());
            values.put("county_id", venueBean.getCounty_id().trim());
            values.put("address", venueBean.getAddress().trim());
            values.put("city", venueBean.getCity());
            values.put("state", venueBean.getState());
            values.put("contact_name", venueBean.getContact_name());
            values.put("contact_phone", venueBean.getContact_phone());
            values.put("email", venueBean.getEmail());
            values.put("phone", venueBean.getPhone());
            values.put("images", venueBean.getImages());
            // sports_list is stored untouched. getVenueListFromCursur later splits it on commas
            // and parses each piece as an integer, so it must be empty or shaped like "3,5,9".
            values.put("sports_list", venueBean.getSports_list());
            values.put("is_active", venueBean.getIs_active());
            values.put("admin_notify", venueBean.getAdmin_notify());
            values.put("dso_notify", venueBean.getDso_notify());
            values.put("is_delete", venueBean.getIs_delete());
            values.put("is_applyvenue", venueBean.getIs_applyvenue());
            values.put("youroffers", venueBean.getYouroffers());
            values.put("is_interested_summer_camp", venueBean.getIsInterested_summer_camp());
            values.put("created", venueBean.getCreated().trim());
            values.put("modified", venueBean.getModified().trim());
            values.put("distict", venueBean.getDistict().trim());
            values.put("mnp_id", venueBean.getMnpId());
            // venue_in is what getAllVenues uses to choose levels: "mnp" puts a venue in the MNP
            // list, and any other non-NULL value puts it in the district and taluka lists. A NULL
            // venue_in appears in neither, because SQL comparisons with NULL are never true.
            values.put("venue_in", venueBean.getVenueIn());

            String whereClause = "id = ?";
            float result = database.update("listVenue", values, whereClause, new String[]{venueBean.getId().trim()});

            if (result <= 0) {
                Log.w("", "Venue Insert : ");
                result = database.insert("listVenue", null, values);
            } else {
                Log.w("", "Venue Update : ");
            }
            database.close();
            return result;
        }
    }

    public VenueBean getvenueDetailsFromId(int venueId) {
        // Returns null when the venue is missing, inactive or deleted. Unlike
        // getVenueListFromCursur, this method does not set mnp_id or levelStrId on the bean and
        // does not trim any text.
        VenueBean venueBean = null;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            String selection = "is_active =? and id =? and is_delete =? ";
            String[] selectionArgs = {"1", String.valueOf(venueId), "0"};

            // id is the key, so the name ordering has no effect; the loop just maps the one row
            // found.
            Cursor objCursor = db.query("listVenue", null, selection, selectionArgs, null, null, "name ASC");

            if (objCursor.moveToFirst()) {
                do {
                    venueBean = new VenueBean();

                    venueBean.setId(objCursor.getString(objCursor.getColumnIndex("id")));
                    venueBean.setName(objCursor.getString(objCursor.getColumnIndex("name")));
                    venueBean.setDesc(objCursor.getString(objCursor.getColumnIndex("desc")));
                    venueBean.setDistrict_id(objCursor.getString(objCursor.getColumnIndex("district_id")));
                    venueBean.setCounty_id(objCursor.getString(objCursor.getColumnIndex("county_id")));
                    venueBean.setAddress(objCursor.getString(objCursor.getColumnIndex("address")));
                    venueBean.setCity(objCursor.getString(objCursor.getColumnIndex("city")));
                    venueBean.setState(objCursor.getString(objCursor.getColumnIndex("state")));
                    venueBean.setContact_name(objCursor.getString(objCursor.getColumnIndex("contact_name")));
                    venueBean.setContact_phone(objCursor.getString(objCursor.getColumnIndex("contact_phone")));
                    venueBean.setEmail(objCursor.getString(objCursor.getColumnIndex("email")));
                    venueBean.setPhone(objCursor.getString(objCursor.getColumnIndex("phone")));
                    venueBean.setImages(objCursor.getString(objCursor.getColumnIndex("images")));
                    venueBean.setSports_list(objCursor.getString(objCursor.getColumnIndex("sports_list")));
                    venueBean.setIs_active(objCursor.getString(objCursor.getColumnIndex("is_active")));
                    venueBean.setAdmin_notify(objCursor.getString(objCursor.getColumnIndex("admin_notify")));
                    venueBean.setDso_notify(objCursor.getString(objCursor.getColumnIndex("dso_notify")));
                    venueBean.setIs_delete(objCursor.getString(objCursor.getColumnIndex("is_delete")));
                    venueBean.setIs_applyvenue(objCursor.getString(objCursor.getColumnIndex("is_applyvenue")));
                    venueBean.setYouroffers(objCursor.getString(objCursor.getColumnIndex("youroffers")));
                    venueBean.setIsInterested_summer_camp(objCursor.getString(objCursor.getColumnIndex("is_interested_summer_camp")));
                    venueBean.setCreated(objCursor.getString(objCursor.getColumnIndex("created")));
                    venueBean.setModified(objCursor.getString(objCursor.getColumnIndex("modified")));
                    venueBean.setDistict(objCursor.getString(objCursor.getColumnIndex("distict")));
                    venueBean.setVenueIn(objCursor.getString(objCursor.getColumnIndex("venue_in")));

                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
        }
        // The return comes after the synchronized block. venueBean is a local variable, so reading
        // it there touches no shared state.
        return venueBean;
    }

    public SportBean getSportsDetailsFromId(int sportId) {
        // No is_active filter applies, so any stored sport id resolves, and a missing id returns
        // null. The event readers call this while they already hold Lock, which works because Java
        // monitors are reentrant.
        SportBean sportBean = null;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            String selection = "id =?";
            String[] selectionArgs = {String.valueOf(sportId)};

            Cursor objCursor = db.query("listSports", null, selection, selectionArgs, null, null, "name ASC");

            if (objCursor.moveToFirst()) {
                do {
                    sportBean = new SportBean();
                    sportBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                    sportBean.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    // Unlike getAllSports, name_guj, sports_code and age_group_code are not
                    // trimmed here and may be NULL. The other text columns are trimmed and must be
                    // non-NULL.
                    sportBean.setNameGuj(objCursor.getString(objCursor.getColumnIndex("name_guj")));
                    sportBean.setSportCode(objCursor.getString(objCursor.getColumnIndex("sports_code")));
                    sportBean.setAgeGroupCode(objCursor.getString(objCursor.getColumnIndex("age_group_code")));
                    sportBean.setGameType(objCursor.getString(objCursor.getColumnIndex("game_type")).trim());
                    sportBean.setLevel(objCursor.getString(objCursor.getColumnIndex("level")).trim());
                    sportBean.setMaxPlayer(objCursor.getString(objCursor.getColumnIndex("max_player")).trim());
                    sportBean.setMinPlayer(objCursor.getString(objCursor.getColumnIndex("min_player")).trim());
                    sportBean.setParentId(objCursor.getString(objCursor.getColumnIndex("parent_id")).trim());
                    sportBean.setResId(objCursor.getInt(objCursor.getColumnIndex("sport_res_id")));
                    sportBean.setResIdSmall(objCursor.getInt(objCursor.getColumnIndex("sport_res_small_id")));
                    sportBean.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    sportBean.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());

                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
        }
        return sportBean;
    }

    public List<VenueBatchBean> getAllVenuesBatchEvents(VenueBean venueBean) {
        List<VenueBatchBean> listVenueBatch;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            String selection = "is_active =? and venue_id =? and is_delete =? ";
            // The venue id is already a String, because venue ids are read with getString, so it
            // binds directly. Matching events come back sorted by eventname, and each one is
            // expanded with its sport, its coach and this venue bean.
            String[] selectionArgs = {"1", venueBean.getId(), "0"};

            Cursor objCursor = db.query("listEvent", null, selection, selectionArgs, null, null, "eventname ASC");
            // The mapping helper only reads the cursor. This method keeps the job of closing it,
            // which happens once every row has been mapped.
            listVenueBatch = getEventListFromCursur(objCursor, venueBean);

            objCursor.close();
            db.close();
            return listVenueBatch;
        }
    }

    /**
     * Get all events of a venue for one sport.
     *
     * @param venueBean
     */
    public List<VenueBatchBean> getAllVenuesEventsBySport(VenueBean venueBean, int sportId) {
        List<VenueBatchBean> listEvents;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            String selection = "is_active =? and venue_id =? and sport_id =? and is_delete =? ";
            // Adds sport_id to the same active, not-deleted filter. For venue "10" and sport 3 the
            // arguments are {"1", "10", "3", "0"}. String.valueOf leaves a String id unchanged,
            // and a null id becomes the text "null", which matches no event.
            String[] selectionArgs = {"1", String.valueOf(venueBean.getId()), String.valueOf(sportId), "0"};

            Cursor objCursor = db.query("listEvent", null, selection, selectionArgs, null, null, "eventname ASC");
            // Each returned item carries the caller's venueBean together with the event's sport
            // and coach beans.
            listEvents = getEventListFromCursur(objCursor, venueBean);

            objCursor.close();
            db.close();
            return listEvents;
        }

    }

    public VenueBatchBean getEventDetailsByID(int eventId) {
        // Returns null when the event is missing, inactive or deleted. Only the first row is
        // mapped, since id is the key.
        VenueBatchBean venueBatchBean = null;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            String selection = "is_active =? and id =? and is_delete =? ";
            String[] selectionArgs = {"1", String.valueOf(eventId), "0"};

            Cursor objCursor = db.query("listEvent", null, selection, selectionArgs, null, null, null);

            if (objCursor.moveToFirst()) {

                EventBean eventBean = new EventBean();
                eventBean.setId(objCursor.getInt(objCursor.getColumnIndex("id")));
                eventBean.setEventName(objCursor.getString(objCursor.getColumnIndex("eventname")));
                eventBean.setAgeGroup(objCursor.getString(objCursor.getColumnIndex("agegroup")));
                eventBean.setSportId(objCursor.getInt(objCursor.getColumnIndex("sport_id")));
                eventBean.setVenueId(objCursor.getInt(objCursor.getColumnIndex("venue_id")));
                eventBean.setCoachId(objCursor.getInt(objCursor.getColumnIndex("coach_id")));
                eventBean.setEventTime(objCursor.getString(objCursor.getColumnIndex("event_time")));
                eventBean.setMaxEnrollmentCount(objCursor.getInt(objCursor.getColumnIndex("maxenrollmentcount")));
                eventBean.setIsDelete(objCursor.getInt(objCursor.getColumnIndex("is_delete")));
                eventBean.setIsActive(objCursor.getInt(objCursor.getColumnIndex("is_active")));
                eventBean.setModified(objCursor.getString(objCursor.getColumnIndex("modified")));
                eventBean.setCreated(objCursor.getString(objCursor.getColumnIndex("created")));

                // The sport lookup can return null for an unknown sport_id. The coach lookup
                // always returns a bean, which is empty when the coach is missing, inactive or
                // deleted. Both lookups run nested inside Lock.
                SportBean sportBean = getSportsDetailsFromId(eventBean.getSportId());

                // No venue bean is attached here, unlike the items built by
                // getEventListFromCursur; callers that need the venue must load it themselves.
                venueBatchBean = new VenueBatchBean();
                venueBatchBean.setEventBean(eventBean);
                venueBatchBean.setSportBean(sportBean);
                venueBatchBean.setCoachBean(getCoachDetailsById(eventBean.getCoachId()));
            }
            objCursor.close();

            return venueBatchBean;
        }
    }

    private List<VenueBatchBean> getEventListFromCursur(Cursor cursor, VenueBean venueBean) {
        // Maps every row of a listEvent cursor that the caller has already queried, starting from
        // the first row. The caller still owns the cursor and must close it. Each row costs two
        // more queries, one for its sport and one for its coach, so a list of n events runs 2n
        // extra lookups.
        List<VenueBatchBean> listEvents = new ArrayList<>();

        synchronized (Lock) {

            if (cursor.moveToFirst()) {
                do {
                    EventBean eventBean = new EventBean();
                    eventBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    eventBean.setEventName(cursor.getString(cursor.getColumnIndex("eventname")));
                    eventBean.setAgeGroup(cursor.getString(cursor.getColumnIndex("agegroup")));
                    eventBean.setSportId(cursor.getInt(cursor.getColumnIndex("sport_id")));
                    eventBean.setVenueId(cursor.getInt(cursor.getColumnIndex("venue_id")));
                    eventBean.setCoachId(cursor.getInt(cursor.getColumnIndex("coach_id")));
                    eventBean.setEventTime(cursor.getString(cursor.getColumnIndex("event_time")));
                    eventBean.setMaxEnrollmentCount(cursor.getInt(cursor.getColumnIndex("maxenrollmentcount")));
                    eventBean.setIsDelete(cursor.getInt(cursor.getColumnIndex("is_delete")));
                    eventBean.setIsActive(cursor.getInt(cursor.getColumnIndex("is_active")));
                    eventBean.setModified(cursor.getString(cursor.getColumnIndex("modified")));
                    eventBean.setCreated(cursor.getString(cursor.getColumnIndex("created")));

                    // The sport may be null if the event points at a sport id that is not stored;
                    // the coach bean is never null.
                    SportBean sportBean = getSportsDetailsFromId(eventBean.getSportId());
                    VenueBatchBean venuesBean = new VenueBatchBean();
                    venuesBean.setEventBean(eventBean);
                    venuesBean.setSportBean(sportBean);
                    // Every item in the list shares this same venueBean instance, so a change made
                    // through one item shows in all of them.
                    venuesBean.setVenueBean(venueBean);
                    venuesBean.setCoachBean(getCoachDetailsById(eventBean.getCoachId()));
                    listEvents.add(venuesBean);
                } while (cursor.moveToNext());
            }

            return listEvents;
        }
    }

    /**
     * Get all venues for the given level.
     *
     * @param levelStrId
     * @param sportId
     */
    public List<VenueBean> getAllVenues(int levelStrId, int sportId) {
        List<VenueBean> listVenues;
        synchronized (Lock) {

            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            Cursor objCursor = null;

            // levelStrId is a string resource id used only as a selector. The district and taluka
            // levels run the same query, venues whose venue_in is not "mnp"; the MNP level keeps
            // only venue_in equal to "mnp". All three keep only active, not-deleted venues sorted
            // by name.
            switch (levelStrId) {
                case R.string.lable_district_level:
                    objCursor = db.query("listVenue", null, "is_active=? and venue_in !=? and is_delete =? "
                            , new String[]{"1", "mnp", "0"}, null, null, "name ASC");
                    break;
                case R.string.lable_mnp_level:
                    objCursor = db.query("listVenue", null, "is_active=? and venue_in =? and is_delete =? "
                            , new String[]{"1", "mnp", "0"}, null, null, "name ASC");
                    break;
                case R.string.lable_taluka_level:
                    objCursor = db.query("listVenue", null, "is_active=? and venue_in !=? and is_delete =? "
                            , new String[]{"1", "mnp", "0"}, null, null, "name ASC");
                    break;
                // Any other level leaves objCursor null, and the mapping call below needs a real
                // cursor, so callers must pass one of the three level resources listed above.
                default:
                    break;
            }

            // A sportId of 0 keeps every venue the query found; any other value keeps only venues
            // whose sports_list names that sport.
            listVenues = getVenueListFromCursur(levelStrId, sportId, objCursor);

            objCursor.close();
            db.close();
            return listVenues;
        }
    }

    /**
     * Get All Listing Of Venue on the Level District.
     *
     * @param levelStrId
     * @param sportId
     * @param districtID
     */
    public List<VenueBean> getDistrictVenues(int levelStrId, int sportId, int districtID) {

        List<VenueBean> listVenues;

        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // Filters by district alone. Unlike getAllVenues there is no venue_in test, so the
            // district's MNP and non-MNP venues both appear. levelStrId is only stamped onto each
            // bean.
            String selection = "is_active=? and district_id=? and is_delete =?";
            Cursor objCursor = db.query("listVenue", null, selection, new String[]{"1", String.valueOf(districtID), "0"}, null, null, "name ASC");
            listVenues = getVenueListFromCursur(levelStrId, sportId, objCursor);
            objCursor.close();
            db.close();
            return listVenues;
        }

    }

    /**
     * Get All Listing Of Venue on the Level Taluka.
     *
     * @param levelStrId
     * @param sportId
     * @param districtID
     * @param talukaId
     */
    public List<VenueBean> getTalukaVenues(int levelStrId, int sportId, int districtID, int talukaId) {

        List<VenueBean> listVenues;

        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            // Narrows the district filter to one taluka through county_id. District 2 and taluka
            // 15 bind {"1", "2", "15", "0"}.
            String selection = "is_active=? and district_id=? and county_id =? and is_delete =? ";
            Cursor objCursor = db.query("listVenue", null, selection, new String[]{"1", String.valueOf(districtID), String.valueOf(talukaId), "0"}
                    , null, null, "name ASC");

            listVenues = getVenueListFromCursur(levelStrId, sportId, objCursor);
            objCursor.close();
            db.close();
            return listVenues;
        }

    }

    public List<VenueBean> getVenueListFromCursur(int levelStrId, int sportId, Cursor objCursor) {
        // Shared mapper for the venue list queries: it walks the cursor from its first row, builds
        // a full VenueBean for each row, stamps the caller's levelStrId on it and applies the
        // sport filter. The cursor is only read here, never closed.
        List<VenueBean> listVenues = new ArrayList<>();

        synchronized (Lock) {

            if (objCursor.moveToFirst()) {
                do {
                    VenueBean venueBean = new VenueBean();

                    venueBean.setId(objCursor.getString(objCursor.getColumnIndex("id")));
                    venueBean.setName(objCursor.getString(objCursor.getColumnIndex("name")));
                    venueBean.setDesc(objCursor.getString(objCursor.getColumnIndex("desc")));
                    venueBean.setDistrict_id(objCursor.getString(objCursor.getColumnIndex("district_id")));
                    venueBean.setCounty_id(objCursor.getString(objCursor.getColumnIndex("county_id")));
                    venueBean.setAddress(objCursor.getString(objCursor.getColumnIndex("address")));
                    venueBean.setCity(objCursor.getString(objCursor.getColumnIndex("city")));
                    venueBean.setState(objCursor.getString(objCursor.getColumnIndex("state")));
                    venueBean.setContact_name(objCursor.getString(objCursor.getColumnIndex("contact_name")));
                    venueBean.setContact_phone(objCursor.getString(objCursor.getColumnIndex("contact_phone")));
                    venueBean.setEmail(objCursor.getString(objCursor.getColumnIndex("email")));
                    venueBean.setPhone(objCursor.getString(objCursor.getColumnIndex("phone")));
                    venueBean.setImages(objCursor.getString(objCursor.getColumnIndex("images")));
                    venueBean.setSports_list(objCursor.getString(objCursor.getColumnIndex("sports_list")));
                    venueBean.setIs_active(objCursor.getString(objCursor.getColumnIndex("is_active")));
                    venueBean.setAdmin_notify(objCursor.getString(objCursor.getColumnIndex("admin_notify")));
                    venueBean.setDso_notify(objCursor.getString(objCursor.getColumnIndex("dso_notify")));
                    venueBean.setIs_delete(objCursor.getString(objCursor.getColumnIndex("is_delete")));
                    venueBean.setIs_applyvenue(objCursor.getString(objCursor.getColumnIndex("is_applyvenue")));
                    venueBean.setYouroffers(objCursor.getString(objCursor.getColumnIndex("youroffers")));
                    venueBean.setIsInterested_summer_camp(objCursor.getString(objCursor.getColumnIndex("is_interested_summer_camp")));
                    venueBean.setCreated(objCursor.getString(objCursor.getColumnIndex("created")));
                    venueBean.setModified(objCursor.getString(objCursor.getColumnIndex("modified")));
                    venueBean.setDistict(objCursor.getString(objCursor.getColumnIndex("distict")));
                    // mnp_id is read as an int here, although getvenueDetailsFromId does not read
                    // it at all.
                    venueBean.setMnpId(objCursor.getInt(objCursor.getColumnIndex("mnp_id")));
                    venueBean.setVenueIn(objCursor.getString(objCursor.getColumnIndex("venue_in")));
                    venueBean.setLevelStrId(levelStrId);
                    // A sportId of 0 means no sport filter, so every mapped venue is kept.
                    if (sportId != 0) {

                        // keep the venue only if its comma separated sports list contains the sport
                        if (!venueBean.getSports_list().isEmpty()) {
                            // Trace: sportId 5 with sports_list "3,5,9" splits to [3, 5, 9],
                            // matches on the second piece, adds the venue once and stops. split
                            // drops trailing empty strings, so "3,5," works too, but a space or an
                            // empty middle piece such as "3,,5" makes Integer.valueOf throw
                            // NumberFormatException. A NULL list throws on isEmpty().
                            String[] venuesArray = venueBean.getSports_list().split(",");
                            for (String sportValue : venuesArray) {
                                int value = Integer.valueOf(sportValue);
                                if (value == sportId) {
                                    listVenues.add(venueBean);
                                    // The break stops a list that repeats the sport, such as
                                    // "5,5", from adding the venue twice.
                                    break;
                                }
                            }
                        }
                    } else {

                        listVenues.add(venueBean);
                    }
                } while (objCursor.moveToNext());
            }

            return listVenues;
        }
    }
    // Get All Counties from listCounties table.
    public List<TalukaBean> getCounties() {
        List<TalukaBean> county_list = new ArrayList<TalukaBean>();
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // No filter and no ORDER BY, so every taluka comes back in no guaranteed order. id,
            // name, district_id, created, modified and distict are trimmed and must be non-NULL in
            // every row.
            Cursor objCursor = db.query("listCounties", null, null, null, null, null, null);
            if (objCursor.moveToFirst()) {
                do {
                    TalukaBean county = new TalukaBean();
                    county.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());
                    county.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    county.setDistrict_id(objCursor.getString(objCursor.getColumnIndex("district_id")).trim());
                    county.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    county.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                    county.setDistict(objCursor.getString(objCursor.getColumnIndex("distict")).trim());
                    // parent_id is read as an int; a NULL parent_id comes back as 0 through
                    // getInt.
                    county.setParentId(objCursor.getInt(objCursor.getColumnIndex("parent_id")));
                    county.setNameGujarati(objCursor.getString(objCursor.getColumnIndex("Name_G")));
                    county.setTalukaCode(objCursor.getString(objCursor.getColumnIndex("TCode")));
                    county_list.add(county);
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return county_list;
        }
    }

    //get List Of Taluka Name wrt districtID
    public List<String> getAllTalukaFromDistrictId(int districtID) {
        List<String> listTaluka = new ArrayList<>();
        synchronized (Lock) {

            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            String selection = "district_id=?";
            // Returns the trimmed taluka names of one district, sorted by name. A full TalukaBean
            // is built for each row but only the name is kept. A name from this list, paired with
            // the same district, resolves back through getTalukaIdFromName.
            Cursor objCursor = db.query("listCounties", null, selection, new String[]{String.valueOf(districtID)}, null, null, "name ASC");

            if (objCursor.moveToFirst()) {
                do {
                    TalukaBean county = new TalukaBean();
                    county.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());
                    county.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    county.setDistrict_id(objCursor.getString(objCursor.getColumnIndex("district_id")).trim());
                    county.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    county.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                    county.setDistict(objCursor.getString(objCursor.getColumnIndex("distict")).trim());
                    county.setParentId(objCursor.getInt(objCursor.getColumnIndex("parent_id")));
                    county.setNameGujarati(objCursor.getString(objCursor.getColumnIndex("Name_G")));
                    county.setTalukaCode(objCursor.getString(objCursor.getColumnIndex("TCode")));
                    listTaluka.add(county.getName());
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return listTaluka;
        }
    }

    // Insert or update distics data in listDistics table.
    public float addDistics(DisticsBean distics) {
        // Same upsert keyed on the trimmed string id. is_mnp is stored as given, and it later
        // decides whether getAllDisticsName or getAllMNPName lists the row.
        synchronized (Lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", distics.getId().trim());
            values.put("name", distics.getName().trim());

            values.put("created", distics.getCreated().trim());
            values.put("modified", distics.getModified().trim());
            values.put("name_g", distics.getNameGujarati());
            values.put("state_id", distics.getStateId());
            values.put("is_mnp", distics.getIsMNP());

            String whereClause = "id = ?";
            // The id used in the WHERE clause is trimmed the same way as the stored id, so an
            // update finds the row that an earlier insert wrote.
            float result = database.update("listDistics", values, whereClause, new String[]{distics.getId().trim()});

            if (result <= 0) {
                Log.w("", "distics Insert : ");
                result = database.insert("listDistics", null, values);
            } else {
                Log.w("", "distics Update : ");
            }
            database.close();
            return result;
        }
    }

    // Get All Distics from listDistics table.

    public List<DisticsBean> getAllDistics() {
        List<DisticsBean> distics_list = new ArrayList<DisticsBean>();
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // Unfiltered and unordered, so MNP and non-MNP rows both appear. id, name, created and
            // modified are trimmed and must be non-NULL.
            Cursor objCursor = db.query("listDistics", null, null, null, null, null, null);

            if (objCursor.moveToFirst()) {
                do {
                    DisticsBean distics = new DisticsBean();
                    distics.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());
                    distics.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    distics.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    distics.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                    distics.setNameGujarati(objCursor.getString(objCursor.getColumnIndex("name_g")));
                    distics.setStateId(objCursor.getInt(objCursor.getColumnIndex("state_id")));
                    distics.setIsMNP(objCursor.getInt(objCursor.getColumnIndex("is_mnp")));
                    distics_list.add(distics);
                } while (objCursor.moveToNext());
            }

            objCursor.close();
            db.close();
            return distics_list;
        }
    }

    // get All non-MNP Distics Name from listDistics table
    public List<String> getAllDisticsName() {
        List<String> distics_list = new ArrayList<String>();
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            // is_mnp is bound as the string "0". Rows with any other value, including NULL, are
            // left out.
            String selection = "is_mnp=?";
            String[] selectionArgs = {"0"};
            Cursor objCursor = db.query("listDistics", null, selection, selectionArgs, null, null, "name ASC");
            if (objCursor.moveToFirst()) {
                do {
                    DisticsBean distics = new DisticsBean();
                    distics.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());
                    distics.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    distics.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    distics.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                    distics.setNameGujarati(objCursor.getString(objCursor.getColumnIndex("name_g")));
                    distics.setStateId(objCursor.getInt(objCursor.getColumnIndex("state_id")));
                    distics.setIsMNP(objCursor.getInt(objCursor.getColumnIndex("is_mnp")));

                    distics_list.add(distics.getName());
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return distics_list;
        }
    }

    // get All MNP Name from listDistics table
    public List<String> getAllMNPName() {
        List<String> distics_list = new ArrayList<String>();
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            // Mirror of getAllDisticsName but bound to "1", so a district can appear in at most
            // one of the two name lists.
            String selection = "is_mnp=?";
            String[] selectionArgs = {"1"};
            Cursor objCursor = db.query("listDistics", null, selection, selectionArgs, null, null, "name ASC");
            if (objCursor.moveToFirst()) {
                do {
                    DisticsBean distics = new DisticsBean();
                    distics.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());
                    distics.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    distics.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    distics.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                    distics.setNameGujarati(objCursor.getString(objCursor.getColumnIndex("name_g")));
                    distics.setStateId(objCursor.getInt(objCursor.getColumnIndex("state_id")));
                    distics.setIsMNP(objCursor.getInt(objCursor.getColumnIndex("is_mnp")));

                    distics_list.add(distics.getName());
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return distics_list;
        }
    }


    //The MAX time Stamp for list Sports
    public String getMaximumTimeStampForSports() {
        String timestamp = "0";

        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

        // An aggregate with no GROUP BY always yields exactly one row, so getCount() is 1 even for
        // an empty table. On an empty table that row holds NULL, and the caller gets "0". max() on
        // text compares strings, so the newest value only wins if every stored timestamp uses one
        // fixed-width, most-significant-first format.
        // This method does not take Lock.
        Cursor objCursor = dataBase.rawQuery("select max(modified) from listSports", null);
        objCursor.moveToFirst();
        if (objCursor.getCount() > 0 && objCursor.getString(0) != null) {
            timestamp = objCursor.getString(0);

            Log.i("", "Maximum Timestamp : " + timestamp);
        }
        objCursor.close();
        return timestamp;
    }

    //The MAX time Stamp for list Counties
    public String getMaximumTimeStampForCounties() {
        // Like the sports variant, this runs without Lock, so it is not serialized with the locked
        // upserts into listCounties.
        String timestamp = "0";

        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

        // Same single-row max() rule as the sports query: an empty listCounties table gives "0",
        // and the comparison is textual.
        Cursor objCursor = dataBase.rawQuery("select max(modified) from listCounties", null);
        objCursor.moveToFirst();
        if (objCursor.getCount() > 0 && objCursor.getString(0) != null) {
            timestamp = objCursor.getString(0);

            Log.i("", "Maximum Timestamp : " + timestamp);
        }
        // Only the cursor is closed; the handle from getWritableDatabase is not closed in this
        // method.
        objCursor.close();
        return timestamp;
    }

    //The MAX time Stamp for list Distics
    public String getMaximumTimeStampForDistics() {
        // Runs without Lock, so it is not serialized with addDistics; the result is the textual
        // max or "0".
        String timestamp = "0";

        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

        // Same single-row max() rule: an empty listDistics table gives "0", and the
        // comparison is textual.
        Cursor objCursor = dataBase.rawQuery("select max(modified) from listDistics", null);
        objCursor.moveToFirst();
        if (objCursor.getCount() > 0 && objCursor.getString(0) != null) {
            timestamp = objCursor.getString(0);

            Log.i("", "Maximum Timestamp : " + timestamp);
        }
        objCursor.close();
        return timestamp;
    }

    //The MAX time Stamp for list Venue
    public String getMaximumTimeStampForVenue() {
        // Runs without Lock, so it is not serialized with addVenue; the result is the textual max
        // or "0".
        String timestamp = "0";

        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

        // Same single-row max() rule: an empty listVenue table gives "0", and the
        // comparison is textual.
        Cursor objCursor = dataBase.rawQuery("select max(modified) from listVenue", null);
        objCursor.moveToFirst();
        if (objCursor.getCount() > 0 && objCursor.getString(0) != null) {
            timestamp = objCursor.getString(0);

            Log.i("", "Maximum Timestamp : " + timestamp);
        }
        objCursor.close();
        return timestamp;
    }

    //The MAX time Stamp for list Coach
    public String getMaximumTimeStampForCoach() {
        // Runs without Lock, so it is not serialized with addCoach; the result is the textual max
        // or "0".
        String timestamp = "0";

        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

        // Same single-row max() rule: an empty listcoach table gives "0", and the
        // comparison is textual.
        Cursor objCursor = dataBase.rawQuery("select max(modified) from listcoach", null);
        objCursor.moveToFirst();
        if (objCursor.getCount() > 0 && objCursor.getString(0) != null) {
            timestamp = objCursor.getString(0);

            Log.i("", "Maximum Timestamp : " + timestamp);
        }
        objCursor.close();
        return timestamp;
    }

    //The MAX time Stamp for list Event
    public String getMaximumTimeStampForEvent() {
        // Runs without Lock, so it is not serialized with addEvent; the result is the textual max
        // or "0".
        String timestamp = "0";

        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

        // Same single-row max() rule: an empty listEvent table gives "0", and the
        // comparison is textual.
        Cursor objCursor = dataBase.rawQuery("select max(modified) from listEvent", null);
        objCursor.moveToFirst();
        if (objCursor.getCount() > 0 && objCursor.getString(0) != null) {
            timestamp = objCursor.getString(0);

            Log.i("", "Maximum Timestamp : " + timestamp);
        }
        objCursor.close();
        return timestamp;
    }

    public int getDistrictIdFromName(String district) {
        int districtID = 0;
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // Exact name match across all listDistics rows, whether MNP or not. The stored id is
            // trimmed and parsed with Integer.valueOf, so a non-numeric id throws
            // NumberFormatException. With duplicate names the last row wins, and with no match the
            // result is 0.
            String selection = "name=?";
            String[] selectionArgs = {district};

            Cursor objCursor = db.query("listDistics", null, selection
                    , selectionArgs, null, null, null);
            if (objCursor.moveToFirst()) {
                do {
                    DisticsBean distics = new DisticsBean();
                    distics.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());

                    districtID = Integer.valueOf(distics.getId());

                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return districtID;
        }
    }

    public int getTalukaIdFromName(String taluka, int districtID) {

        int talukaID = 0;
        synchronized (Lock) {

            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            // Matching on both name and district lets the same taluka name exist in different
            // districts. A call with district 3 binds the name and "3". The last matching row
            // wins, 0 means no match, and the id must parse as an integer.
            String selection = "name=? and district_id =?";

            String[] selectionArgs = {taluka, String.valueOf(districtID)};
            Cursor objCursor = db.query("listCounties", null, selection
                    , selectionArgs, null, null, null);
            if (objCursor.moveToFirst()) {
                do {
                    TalukaBean county = new TalukaBean();
                    county.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());
                    county.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    county.setDistrict_id(objCursor.getString(objCursor.getColumnIndex("district_id")).trim());
                    county.setCreated(objCursor.getString(objCursor.getColumnIndex("created")).trim());
                    county.setModified(objCursor.getString(objCursor.getColumnIndex("modified")).trim());
                    county.setDistict(objCursor.getString(objCursor.getColumnIndex("distict")).trim());
                    county.setParentId(objCursor.getInt(objCursor.getColumnIndex("parent_id")));
                    county.setNameGujarati(objCursor.getString(objCursor.getColumnIndex("Name_G")));
                    county.setTalukaCode(objCursor.getString(objCursor.getColumnIndex("TCode")));
                    talukaID = Integer.valueOf(county.getId());
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return talukaID;
        }
    }

    public String getTalukaNameFromId(String talukaId) {
        // Returns an empty string, never null, when the id is absent.
        String talukaName = "";
        synchronized (Lock) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            String selection = "id=?";
            // The id is bound exactly as given. addCounty stores ids trimmed, so a padded id such
            // as " 15" finds nothing and yields the empty string.
            String[] selectionArgs = {talukaId};
            Cursor objCursor = db.query("listCounties", null, selection, selectionArgs, null, null, null);

            if (objCursor.moveToFirst()) {
                do {
                    TalukaBean county = new TalukaBean();
                    county.setId(objCursor.getString(objCursor.getColumnIndex("id")).trim());
                    county.setName(objCursor.getString(objCursor.getColumnIndex("name")).trim());
                    talukaName = county.getName();
                } while (objCursor.moveToNext());
            }
            objCursor.close();
            db.close();
            return talukaName;
        }

    }
}
