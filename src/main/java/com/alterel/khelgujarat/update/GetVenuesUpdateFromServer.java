/*
 * Fetches venues changed since a given marker and saves each one to the local database. The
 * constructor encodes the marker into the query and then runs the blocking POST. It reads the body
 * and, when the wrapper's status is "Success", copies every field of each row into a VenueBean and
 * inserts it. Failures in the request, in reading the body or in JSON parsing are printed and
 * dropped. Rows inserted before a bad row are kept.
 */
package com.alterel.khelgujarat.update;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.VenueBean;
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

public class GetVenuesUpdateFromServer implements WebserviceCommon {

	Context context;
	String modified;
	DataBaseAdapter dataBase;
	String serverRequest;

	public GetVenuesUpdateFromServer(Context context, String modified) {
		this.modified = modified;
		this.context = context;
		dataBase = new DataBaseAdapter(context);
		// The marker is percent-escaped so characters such as spaces or '&' cannot break the query
		// string.
		serverRequest =	"http://sportscamp.example/summercamp/restapi/ws_listVenues.json?data=" + Uri.encode(modified);
		
		Log.e("", "Distics Request : " + serverRequest);
		getUpdatedVenuesFromServer();
	}

	private void getUpdatedVenuesFromServer() {
		try {
	        DefaultHttpClient httpClient = new DefaultHttpClient();
	        HttpPost httpPost = new HttpPost(serverRequest);
	        HttpResponse httpResponse = httpClient.execute(httpPost);
	        HttpEntity httpEntity = httpResponse.getEntity(); 

	        final JSONObject jsonObject = new JSONObject(EntityUtils.toString(httpEntity));
	        // The connection is closed only after the whole body has been read into a string.
	        httpClient.getConnectionManager().shutdown();
		
			final JSONObject serverResponse = jsonObject.getJSONObject("ws_listVenues");

			// A status other than "Success", compared ignoring case, skips storage without any
			// log.
			if (serverResponse.getString("status").equalsIgnoreCase("Success")) {

				storeVenuesToDatabase(serverResponse);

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

	private void storeVenuesToDatabase(JSONObject serverResponse)
			throws JSONException {

		// An empty data array inserts nothing; a missing one throws and is caught by the caller.
		JSONArray dataArray = serverResponse.getJSONArray("data");
		
		for (int i = 0; i < dataArray.length(); i++) {
			JSONObject object = dataArray.getJSONObject(i);
			VenueBean venueBean = new VenueBean();
			// Every field, the id included, is read with getString, so numeric JSON values arrive
			// as text: 12 becomes "12". Any missing key throws and ends the loop.
			venueBean.setId(object.getString("id"));
			venueBean.setName(object.getString("name"));
			venueBean.setDesc(object.getString("desc"));
			venueBean.setDistrict_id(object.getString("district_id"));
			venueBean.setCounty_id(object.getString("county_id"));
			venueBean.setAddress(object.getString("address"));
			venueBean.setCity(object.getString("city"));
			venueBean.setState(object.getString("state"));
			venueBean.setContact_name(object.getString("contact_name"));
			venueBean.setContact_phone(object.getString("contact_phone"));
			venueBean.setEmail(object.getString("email"));
			venueBean.setPhone(object.getString("phone"));
			// The key venue_imagepath fills the images property; several bean names below differ
			// from their JSON keys in the same way.
			venueBean.setImages(object.getString("venue_imagepath"));
			venueBean.setSports_list(object.getString("sports_list"));
			venueBean.setIs_active(object.getString("is_active"));
			venueBean.setAdmin_notify(object.getString("admin_notify"));
			venueBean.setDso_notify(object.getString("dso_notify"));
			venueBean.setIs_delete(object.getString("is_delete"));
			venueBean.setIs_applyvenue(object.getString("is_applyvenue"));
			venueBean.setYouroffers(object.getString("youroffers"));
			venueBean.setIsInterested_summer_camp(object.getString("is_interested_summer_camp"));
			venueBean.setCreated(object.getString("created"));
			venueBean.setModified(object.getString("modified"));
			venueBean.setDistict(object.getString("distict"));
			venueBean.setVenueIn(object.getString("venue_in"));
			
			// Only a positive result from addVenue is logged; any other result is ignored.
			float insert = dataBase.addVenue(venueBean);
			if(insert > 0){
				Log.e("", "Distics inserted : " + venueBean.getId() + " :: " + venueBean.getModified());
			}
		}
	}

}
