/*
 * Downloads coach records changed since a given modified value and writes them into the local
 * database. The constructor builds the request URL and then runs the fetch at once. Creating the
 * object therefore performs the whole download, parse and store sequence and blocks the calling
 * thread until it ends. A response whose inner status is not "Success" (in any case) stores
 * nothing. I/O and JSON errors are printed and swallowed, and rows stored before a failing row
 * remain.
 */
package com.alterel.khelgujarat.update;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.CoachBean;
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

public class GetCoachUpdateFromServer implements WebserviceCommon{

	DataBaseAdapter dataBase;
	String modified, serverRequest;
	Context context;

	public GetCoachUpdateFromServer(Context context, String modified) {

		this.modified = modified;
		this.context = context;

		dataBase = new DataBaseAdapter(context);
		// The modified value is percent-encoded into the data query parameter, so characters such
		// as spaces or colons do not break the URL.
		serverRequest = "http://api.example/summercamp/restapi/ws_listCoaches.json?data="
				+ Uri.encode(modified);

		Log.e("", "Coach Request : " + serverRequest);

		// Call Service Here
		getUpdatedCoachesFromServer();
	}



	private void getUpdatedCoachesFromServer() {

		HttpResponse response;
		DefaultHttpClient httpClient;
		HttpPost httpPost;

		try {
			httpClient = new DefaultHttpClient();

			// Post http method
			httpPost = new HttpPost(serverRequest);

			// Execute Post Method
			response = httpClient.execute(httpPost);

			HttpEntity httpEntity = response.getEntity();

			// The body must be read fully into a string before shutdown closes the connection it
			// streams from.
			String result = EntityUtils.toString(httpEntity);
			httpClient.getConnectionManager().shutdown();

			JSONObject jobj = new JSONObject(result);

			// Every field sits under the top-level ws_listCoaches object. A missing key throws
			// JSONException and ends the call.
			jobj = jobj.getJSONObject("ws_listCoaches");

			if (jobj.getString("status").equalsIgnoreCase("Success")) {

				storeCoachesToDatabase(jobj);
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


	private void storeCoachesToDatabase(JSONObject jobj) throws JSONException {

		JSONArray dataArray = jobj.getJSONArray("data");

		// Rows are stored one at a time. A JSONException on row x stops the loop, so rows before x
		// stay stored and the later ones are skipped.
		for (int x = 0; x < dataArray.length(); x++) {

			JSONObject rowObject = dataArray.getJSONObject(x);
			CoachBean coachBean = new CoachBean();

			coachBean.setId(rowObject.getInt("id"));
			coachBean.setName(rowObject.getString("name"));
			coachBean.setEmail(rowObject.getString("email"));
			coachBean.setGender(rowObject.getString("gender"));
			coachBean.setPhone(rowObject.getString("phone"));
			coachBean.setSportsList(rowObject.getString("sports_list"));
			coachBean.setImage(rowObject.getString("images"));
			coachBean.setIsDelete(rowObject.getInt("is_delete"));
			coachBean.setIsActive(rowObject.getInt("is_active"));			
			coachBean.setCreated(rowObject.getString("created"));
			coachBean.setModified(rowObject.getString("modified"));

			// Only a positive return from addCoach is logged; other results pass silently.
			if (dataBase.addCoach(coachBean) > 0) {
				Log.e("", "coach inserted : " + coachBean.getId()  + " :: " + coachBean.getModified());
			}
		}
	}

}
