/*
 * Downloads the full sub-sports list from a JSON web service, stores each entry through the
 * database adapter, and then sets the "SubSport" preference to false. As in the sports updater,
 * the constructor runs the blocking POST itself. The flag is written only after every row has been
 * parsed, so a failed request, a non-success status or a bad row leaves it unchanged.
 */
package com.alterel.khelgujarat.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.alterel.khelgujarat.sports.SportSubBean;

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

public class GetSubSportsUpdateFromServer implements WebserviceCommon {

	Context context;
	SharedPreferences sharedPreferences;
	DataBaseAdapter dataBase;
	String serverRequest;

	public GetSubSportsUpdateFromServer(Context context, SharedPreferences sharedPreferences) {
		this.context = context;
		this.sharedPreferences = sharedPreferences;
		dataBase = new DataBaseAdapter(context);
		// No query parameter is sent, so each call asks for the whole list rather than for changes
		// since a marker.
		serverRequest = "http://sportscamp.example/summercamp/restapi/ws_listSubSports.json";
		Log.e("", "Sports Request : " + serverRequest);
		getUpdatedSubSportsFromServer();
	}

	private void getUpdatedSubSportsFromServer() {
		try {
	        DefaultHttpClient httpClient = new DefaultHttpClient();
	        HttpPost httpPost = new HttpPost(serverRequest);
	        HttpResponse httpResponse = httpClient.execute(httpPost);
	        HttpEntity httpEntity = httpResponse.getEntity(); 

	        final JSONObject jsonObject = new JSONObject(EntityUtils.toString(httpEntity));
	        // Shutdown happens only after the body has been read into a string.
	        httpClient.getConnectionManager().shutdown();
		
			// A missing wrapper key throws a JSONException, which the catch blocks below print and
			// drop.
			final JSONObject serverResponse = jsonObject.getJSONObject("ws_listSubSports");

			if (serverResponse.getString("status").equalsIgnoreCase("Success")) {

				storeSubSportsToDatabase(serverResponse);

			} 
		} catch (UnsupportedEncodingException e) {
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

	private void storeSubSportsToDatabase(JSONObject serverResponse)
			throws JSONException {

		JSONArray dataArray = serverResponse.getJSONArray("data");
		
		for (int i = 0; i < dataArray.length(); i++) {
			JSONObject rowObject = dataArray.getJSONObject(i);
			SportSubBean sport = new SportSubBean();
			sport.setId(rowObject.getInt("id"));
			sport.setName(rowObject.getString("name"));
			sport.setSportId(rowObject.getInt("sport_id"));
			sport.setGender(rowObject.getString("gender"));
			sport.setGameType(rowObject.getString("game_type"));
			sport.setLevel(rowObject.getString("level"));
			sport.setSubId(rowObject.getString("sub_id"));
			sport.setLevel(rowObject.getString("level"));
			// is_active is read as an int; a non-numeric value throws, which stops the loop with
			// the earlier rows already stored.
			sport.setIsActive(rowObject.getInt("is_active"));
			float insert = dataBase.addSubSports(sport);
			if(insert > 0){
				Log.e("", "Sub Sports inserted : " + sport.getId());
			}
		}
		
		// commit writes the preference synchronously before returning.
		sharedPreferences.edit().putBoolean("SubSport", false).commit();
	}

}
