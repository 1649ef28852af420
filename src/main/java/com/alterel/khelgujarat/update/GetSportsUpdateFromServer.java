/*
 * Fetches the sports list changed since a given marker from a JSON web service and saves each
 * sport into the local database. The constructor builds the request URL from the marker and then
 * runs a blocking HTTP POST itself, so creating an instance does all the work synchronously on the
 * calling thread. The reply is used only when the wrapper's status reads "Success" in any letter
 * case. Each row then becomes a SportBean, gets two drawable ids chosen by its id, and goes to the
 * database adapter. Network, parsing and JSON errors are printed and swallowed, so the caller gets
 * no signal of failure.
 */
package com.alterel.khelgujarat.update;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSportsUpdateFromServer implements WebserviceCommon {

	Context context;
	/**
	 * Marker sent to the server as the data query parameter.
	 */
	String modified;
	DataBaseAdapter dataBase;
	String serverRequest;

	public GetSportsUpdateFromServer(Context context, String modified) {
		this.modified = modified;
		this.context = context;
		dataBase = new DataBaseAdapter(context);
		// Uri.encode percent-escapes the marker, so a value holding spaces or '&' stays one
		// parameter value instead of splitting the query.
		serverRequest = "http://sportscamp.example/summercamp/restapi/ws_listSports.json?data=" + Uri.encode(modified);
		Log.e("", "Sports Request : " + serverRequest);
		
		// The whole fetch-and-store runs inside the constructor, so the adapter and URL must be
		// assigned before this call.
		getUpdatedSportsFromServer();
	}

	private void getUpdatedSportsFromServer() {
		try {
	        DefaultHttpClient httpClient = new DefaultHttpClient();
	        HttpPost httpPost = new HttpPost(serverRequest);
	        HttpResponse httpResponse = httpClient.execute(httpPost);
	        HttpEntity httpEntity = httpResponse.getEntity(); 

	        // The body is read fully into a string and parsed before the connection manager is
	        // shut down, because the entity stream can no longer be read once its connection is
	        // closed.
	        final JSONObject jsonObject = new JSONObject(EntityUtils.toString(httpEntity));
	        httpClient.getConnectionManager().shutdown();
		
			// The payload sits under a key named after the service; if that key is missing, a
			// JSONException is thrown and caught below.
			final JSONObject serverResponse = jsonObject.getJSONObject("ws_listSports");

			// Any other status leaves the database untouched and logs nothing.
			if (serverResponse.getString("status").equalsIgnoreCase("Success")) {

				storeSportsToDatabase(serverResponse);

			} 
		} catch (UnsupportedEncodingException e) {
			// Each failure only prints a stack trace; rows stored before a JSONException inside
			// the loop stay in the database.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void storeSportsToDatabase(JSONObject serverResponse)
			throws JSONException {

		// getJSONArray throws if data is absent or not an array; an empty array stores nothing.
		JSONArray dataArray = serverResponse.getJSONArray("data");
		
		for (int i = 0; i < dataArray.length(); i++) {
			JSONObject rowObject = dataArray.getJSONObject(i);
			SportBean sport = new SportBean();
			// getInt also accepts a numeric string, so "7" becomes 7; a missing key throws and
			// stops the remaining rows.
			sport.setId(rowObject.getInt("id"));
			sport.setName(rowObject.getString("name"));
			sport.setNameGuj(rowObject.getString("name_guj"));
			sport.setAgeGroupCode(rowObject.getString("age_group_code"));
			sport.setGameType(rowObject.getString("game_type"));
			sport.setLevel(rowObject.getString("level"));
			// Player counts and parent id are kept as strings; getString turns a JSON number such
			// as 5 into "5".
			sport.setMinPlayer(rowObject.getString("min_player"));
			sport.setMaxPlayer(rowObject.getString("max_player"));
			sport.setParentId(rowObject.getString("parent_id"));
			sport.setCreated(rowObject.getString("created"));
			sport.setModified(rowObject.getString("modified"));
			sport.setSportCode(rowObject.getString("sports_code"));
			// addResourceId both sets the images and inserts the row, so each sport is stored as
			// soon as it is parsed.
			addResourceId(sport);
		}

	}

	/**
	 * Matches the id against INDEX_ constants inherited through WebserviceCommon to pick a large
	 * and a small drawable, then inserts the bean through the adapter.
	 */
	public void addResourceId(SportBean sportBean){
		
		switch (sportBean.getId()) {
		case INDEX_ATHLETICS:
			sportBean.setResId(R.drawable.sport_athletics);
			sportBean.setResIdSmall(R.drawable.icon_athletics_black);
			break;		
		case INDEX_KABADDI:
			sportBean.setResId(R.drawable.sport_kabaddi);
			sportBean.setResIdSmall(R.drawable.icon_kabaddi_black);
			break;

		case INDEX_KHO_KHO:
			sportBean.setResId(R.drawable.sport_kho_kho);
			sportBean.setResIdSmall(R.drawable.icon_kho_kho_black);
			break;

		case INDEX_VOLLYBALL:
			sportBean.setResId(R.drawable.sport_volleyball);
			sportBean.setResIdSmall(R.drawable.icon_volleyball_black);
			break;

		case INDEX_TUG_OF_WAR:
			sportBean.setResId(R.drawable.sport_tug_on_war);
			sportBean.setResIdSmall(R.drawable.icon_tug_of_war_black);
			break;

		case INDEX_SHOOTING_BALL:
			sportBean.setResId(R.drawable.sport_shooting_volleyball);
			sportBean.setResIdSmall(R.drawable.icon_shooting_walleyball_black);
			break;

		case INDEX_CHESS:
			sportBean.setResId(R.drawable.sport_chess);
			sportBean.setResIdSmall(R.drawable.icon_chess_black);
			break;
		
		case INDEX_YOGA:
			sportBean.setResId(R.drawable.sport_yogo);
			sportBean.setResIdSmall(R.drawable.icon_yoga_black);
			break;

		case INDEX_ARCHERY:
			sportBean.setResId(R.drawable.sport_archery);
			sportBean.setResIdSmall(R.drawable.icon_archery_black);
			break;
		case INDEX_BADMINTON:
			sportBean.setResId(R.drawable.sport_badminton);
			sportBean.setResIdSmall(R.drawable.icon_badminton_black);
			break;
		case INDEX_BASKETBALL:
			sportBean.setResId(R.drawable.sport_basketball);
			sportBean.setResIdSmall(R.drawable.icon_basketball_black);
			break;
		case INDEX_SWIMMING:
			sportBean.setResId(R.drawable.sport_swimming);
			sportBean.setResIdSmall(R.drawable.icon_swimming_black);
			break;
		case INDEX_FOOTBALL:
			sportBean.setResId(R.drawable.sport_football);
			sportBean.setResIdSmall(R.drawable.icon_football_black);
			break;
		case INDEX_JUDO:
			sportBean.setResId(R.drawable.sport_judo);
			sportBean.setResIdSmall(R.drawable.icon_judo_black);
			break;
		case INDEX_TABLE_TENNIS:
			sportBean.setResId(R.drawable.sport_table_tennis);
			sportBean.setResIdSmall(R.drawable.icon_table_tennis_black);
			break;
		case INDEX_SKATING:
			sportBean.setResId(R.drawable.sport_skating);
			sportBean.setResIdSmall(R.drawable.icon_skating_black);
			break;
		case INDEX_HOCKEY:
			sportBean.setResId(R.drawable.sport_hockey);
			sportBean.setResIdSmall(R.drawable.icon_hockey_black);
			break;
		case INDEX_WERSTLING:
			sportBean.setResId(R.drawable.sport_wrestling);
			sportBean.setResIdSmall(R.drawable.icon_wrestling_black);
			break;
		case INDEX_HANDBALL:
			sportBean.setResId(R.drawable.sport_handball);
			sportBean.setResIdSmall(R.drawable.icon_handball_black);
			break;
		case INDEX_LAWN_TENIS:
			sportBean.setResId(R.drawable.sport_tennis);
			sportBean.setResIdSmall(R.drawable.icon_tennis_black);
			break;
		case INDEX_TAEKWONDO:
			sportBean.setResId(R.drawable.sport_taekwan);
			sportBean.setResIdSmall(R.drawable.icon_taekwan_black);
			break;
		// Ids not listed above get the same images as the last case, so every stored sport carries
		// a drawable id.
		default:
			sportBean.setResId(R.drawable.sport_taekwan);
			sportBean.setResIdSmall(R.drawable.icon_taekwan_black);
			break;
		}
		
		// The adapter's return value is held as a float; only a positive value is logged, and any
		// other result passes silently.
		float insert = dataBase.addSports(sportBean);
		if(insert > 0){
			Log.e("", "Sports inserted : " + sportBean.getId() + " :: " + sportBean.getModified());
		}
	}

}
