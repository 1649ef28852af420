/*
 * Fetches county records changed since a given modified value and stores each one as a TalukaBean
 * in the local database. Creating the object runs the blocking POST fetch immediately. That fetch
 * reads the ws_listCounties envelope and stores its data rows when status equals "Success",
 * ignoring case. getUpdate offers a second route: it sends a GET to the same URL through the
 * shared Volley queue, and its listener runs the same status check and storage step. Both routes
 * print and swallow failures, so rows stored before an error remain.
 */
package com.alterel.khelgujarat.update;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alterel.khelgujarat.base.MyVolley;
import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.TalukaBean;
import com.alterel.khelgujarat.database.DataBaseAdapter;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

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

public class GetCountiesUpdateFromServer implements WebserviceCommon{

	DataBaseAdapter dataBase;
	String modified, serverRequest;
	Context context;

	public GetCountiesUpdateFromServer(Context context, String modified) {

		this.modified = modified;
		this.context = context;

		dataBase = new DataBaseAdapter(context);
		serverRequest = "http://api.example/summercamp/restapi/ws_listCounties.json?data="
				+ Uri.encode(modified);

		Log.e("", "Counties Request : " + serverRequest);
		getUpdatedCountiesFromServer();
	}


	/**
	 * Blocks until the response has been read and stored. Network and JSON errors are printed and
	 * end the sync without being rethrown.
	 */
	private void getUpdatedCountiesFromServer() {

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

			JSONObject jobj = new JSONObject(result);

			jobj = jobj.getJSONObject("ws_listCounties");

			if (jobj.getString("status").equalsIgnoreCase("Success")) {

				storeCountiesToDatabase(jobj);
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

	/**
	 * Queues the request and returns at once. The response listener does the storing later, and a
	 * network failure only prints the VolleyError.
	 */
	public void getUpdate() {
		RequestQueue rq = MyVolley.getRequestQueue();

		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Request.Method.GET, serverRequest, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						try {
							Log.e("", "Counties Response : " + response.toString());

							JSONObject jobj;

							jobj = response.getJSONObject("ws_listCounties");

							if (jobj.getString("status").equalsIgnoreCase("Success")) {
								storeCountiesToDatabase(jobj);						
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();	
					}
				});

		//Set connection time and number of retry
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS, 1, 1.0f));

		// Add jsonObjectReq to request queue
		rq.add(jsObjRequest);
	}

	private void storeCountiesToDatabase(JSONObject jobj) throws JSONException {

		JSONArray dataArray = jobj.getJSONArray("data");

		for (int x = 0; x < dataArray.length(); x++) {

			JSONObject rowObject = dataArray.getJSONObject(x);
			String parentID = rowObject.getString("parent_id");

			// getString returns a JSON null as the text "null", and that case becomes "0" so
			// Integer.valueOf can parse it. For example, null gives 0 and "12" gives 12. Any other
			// non-numeric text throws NumberFormatException, which the POST path's catch blocks do
			// not cover.
			if(parentID.equals("null"))
			{
				parentID = "0";
			}
			
			TalukaBean county = new TalukaBean();
			county.setId(rowObject.getString("id"));
			county.setName(rowObject.getString("name"));
			county.setDistrict_id(rowObject.getString("district_id"));			
			county.setCreated(rowObject.getString("created"));
			county.setModified(rowObject.getString("modified"));
			county.setDistict(rowObject.getString("distict"));
			county.setParentId(Integer.valueOf(parentID));
			county.setTalukaCode(rowObject.getString("TCode"));
			county.setNameGujarati(rowObject.getString("Name_G"));

			if (dataBase.addCounty(county) > 0) {
				Log.e("", "County inserted : " + county.getId()  + " :: " + county.getModified());
			}
		}
	}

}
