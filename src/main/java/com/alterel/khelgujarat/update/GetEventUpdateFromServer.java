/*
 * Downloads batch records changed since a given modified value from the ws_listBatches service and
 * stores each one as an EventBean in the local database. The constructor performs the whole
 * blocking fetch, status check and storage before it returns. Only a status of "Success", in any
 * case, leads to storage. Network and JSON errors are printed and swallowed.
 */
package com.alterel.khelgujarat.update;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.EventBean;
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

public class GetEventUpdateFromServer implements WebserviceCommon{

	DataBaseAdapter dataBase;
	String modified, serverRequest;
	Context context;

	public GetEventUpdateFromServer(Context context, String modified) {

		this.modified = modified;
		this.context = context;

		dataBase = new DataBaseAdapter(context);
		serverRequest = "http://api.example/summercamp/restapi/ws_listBatches.json?data="
				+ Uri.encode(modified);

		Log.e("", "Coach Request : " + serverRequest);

		// Call Service Here
		getUpdatedEventsFromServer();
	}



	private void getUpdatedEventsFromServer() {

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

			String result = EntityUtils.toString(httpEntity);
			httpClient.getConnectionManager().shutdown();

			// A body that is not a JSON object, such as an HTML error page, throws JSONException
			// and nothing is stored.
			JSONObject jobj = new JSONObject(result);

			jobj = jobj.getJSONObject("ws_listBatches");

			if (jobj.getString("status").equalsIgnoreCase("Success")) {

				storeEventsToDatabase(jobj);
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


	private void storeEventsToDatabase(JSONObject jobj) throws JSONException {

		JSONArray dataArray = jobj.getJSONArray("data");

		for (int x = 0; x < dataArray.length(); x++) {

			JSONObject rowObject = dataArray.getJSONObject(x);
			EventBean eventBean = new EventBean();
			
			eventBean.setId(rowObject.getInt("id"));
			eventBean.setEventName(rowObject.getString("eventname"));
			eventBean.setAgeGroup(rowObject.getString("agegroup"));
			eventBean.setSportId(rowObject.getInt("sport_id"));
			eventBean.setVenueId(rowObject.getInt("venue_id"));
			// coach_id may be JSON null, which getString reports as "null", and that case stores
			// 0. Otherwise getInt reads the number, so 7 and "7" both give 7.
			eventBean.setCoachId(rowObject.getString("coach_id").equals("null") ? 0 : rowObject.getInt("coach_id"));
			eventBean.setEventTime(rowObject.getString("event_time"));
			// maxenrollmentcount follows the same rule: a JSON null is stored as 0.
			eventBean.setMaxEnrollmentCount(rowObject.getString("maxenrollmentcount").equals("null") ? 0 : rowObject.getInt("maxenrollmentcount"));
			
			// is_delete and is_active have no null guard, so a null in either throws JSONException
			// and skips the remaining rows.
			eventBean.setIsDelete(rowObject.getInt("is_delete"));
			eventBean.setIsActive(rowObject.getInt("is_active"));			
			eventBean.setCreated(rowObject.getString("created"));
			eventBean.setModified(rowObject.getString("modified"));

			// A positive result from addEvent is logged with the row's id and modified value;
			// other results are not reported.
			if (dataBase.addEvent(eventBean) > 0) {
				Log.e("", "Event inserted : " + eventBean.getId()  + " :: " + eventBean.getModified());
			}
		}
	}

}
