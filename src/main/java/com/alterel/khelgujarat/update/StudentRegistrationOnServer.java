/*
 * Sends a student's registration details to a JSON web service and, on success, saves them in the
 * "khelgujarat" preferences and closes the current screen. The constructor copies every field,
 * builds the JSON body, shows a progress dialog and queues a Volley POST. The reply comes later to
 * a listener, and each path through it dismisses the dialog. A "Success" status stores all the
 * values plus the server's registration id, pops the back stack, notifies the listener and shows a
 * dialog with that id. Any other status shows the server's message, and a network error shows a
 * generic alert.
 */
package com.alterel.khelgujarat.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.alterel.khelgujarat.R;
import com.alterel.khelgujarat.base.ActionClickListener;
import com.alterel.khelgujarat.base.MyVolley;
import com.alterel.khelgujarat.base.WebserviceCommon;
import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentRegistrationOnServer implements WebserviceCommon {
	
	ProgressDialog progressDialog;
	JSONObject jsonRequest;
	SharedPreferences sharedPreferences;
	FragmentManager fragmentManager;
	Context context;
	ActionClickListener actionClickListener;
	VenueBatchBean batchBean;
	
	
	/**
	 * Kept so the success callback can write to preferences the same values that were sent in the
	 * request.
	 */
	String name;String email;String dob;
	String phone;String address;String gender;
	String city;String state;String kmkId;
	String venueID;int eventID;int isWinner;
	int winnerSportId;int winnerSubSportId ;
	
	public StudentRegistrationOnServer(Context context, VenueBatchBean batchBean, FragmentManager fragmentManager,
			 ActionClickListener actionClickListener,String name,String email,
			 String dob,String phone,String address,String gender,
			 String city,String state,String kmkId,String venueID,
			 int eventID,int isWinner,int winnerSportId,int winnerSubSportId) {
		this.context = context;
		this.actionClickListener = actionClickListener;
		this.batchBean = batchBean;
		this.name = name;
		this.email = email;
		this.dob = dob;
		this.phone = phone;
		this.address = address;
		this.gender = gender;
		this.city = city;
		
		this.state = state;
		this.kmkId = kmkId;
		this.venueID = venueID;
		this.eventID = eventID;
		this.isWinner = isWinner;
		this.winnerSportId = winnerSportId;
		this.winnerSubSportId = winnerSubSportId;
		
		sharedPreferences = context.getSharedPreferences("khelgujarat", Context.MODE_PRIVATE);
		// The body is built once here, so later changes to these fields are not sent.
		jsonRequest = requestForRegistration(name, email, dob, phone, address, gender, city, state, kmkId, venueID, 
				eventID, isWinner, winnerSportId, winnerSubSportId);
		
		this.fragmentManager = fragmentManager;
		// The dialog is shown before the request is queued, so each callback branch below must
		// dismiss it.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(R.string.loading_registering));
		progressDialog.show();
		getUpdate();
	}

	public void getUpdate() {
		// The request runs asynchronously and this method returns as soon as it is queued.
		RequestQueue queue = MyVolley.getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Request.Method.POST,
				"https://sportscamp.example/summercamp/restapi/ws_studentRegistration.json", jsonRequest,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							Log.e("", "Distics Response : " + response.toString());
							// A missing wrapper key throws into the catch below, which only closes
							// the dialog.
							final JSONObject serverResponse = response.getJSONObject("ws_studentRegistration");
							if (serverResponse.getString("status").equalsIgnoreCase("Success")) {
								// Preferences use the same keys as the request body;
								// registration_id is the only value taken from the reply.
								SharedPreferences.Editor editor = sharedPreferences.edit();
								editor.putString("name", name);
								editor.putString("email", email);
								editor.putString("dob", dob);
								editor.putString("phone", phone);
								editor.putString("gender", gender);
								editor.putString("address", address);
								editor.putString("city", city);
								editor.putString("state", state);
								editor.putString("kmkid", kmkId);
								editor.putString("venue_id", venueID);
								editor.putInt("event_id", eventID);
								editor.putInt("iswinner", isWinner);
								editor.putInt("winner_sport_id", winnerSportId);
								editor.putInt("winner_subsport_id", winnerSubSportId);
								// If registration_id is missing, getString throws before commit,
								// so none of these edits are saved.
								editor.putString("registration_id", serverResponse.getString("registration_id"));
								editor.commit();
								// popBackStackImmediate runs synchronously, so the screen is
								// already gone when the listener and the confirmation dialog run.
								fragmentManager.popBackStackImmediate();
								actionClickListener.onRegistrationCompleted(batchBean);
								registerOnServer(serverResponse.getString("registration_id"));
							} else {
								// A missing message key throws here as well and lands in the catch
								// without any alert.
								showAlertWithMessage(serverResponse.getString("message"));
							}
							
							progressDialog.dismiss();
						} catch (Exception e) {
							// Any exception in parsing or in the success steps ends here; the user
							// sees the progress dialog close and no message.
							e.printStackTrace();
							progressDialog.dismiss();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						// On a network or server error the dialog is closed first and then the
						// generic alert is shown.
						progressDialog.dismiss();
						showAlertWithMessage(context.getString(R.string.alert_network));
					}
				});

		// The timeout comes from SOCKET_TIMEOUT_MS in WebserviceCommon, with Volley's default
		// retry count and backoff multiplier.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT_MS,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		queue.add(jsObjRequest);
	}

	
	/**
	 * Picks the Holo Light dialog theme from Honeycomb onward and the plain light theme before it;
	 * the OK button only closes the alert.
	 */
	public void showAlertWithMessage(String string) {
		ContextThemeWrapper newContext = null;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			newContext = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		}else{
			newContext = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
		}
		AlertDialog.Builder alertbox = new AlertDialog.Builder(newContext);
		alertbox.setMessage(string);
		alertbox.setPositiveButton(context.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertbox.show();
	}
	
	
	/**
	 * Puts the fourteen values under the keys the service expects, with the four ints kept as JSON
	 * numbers. JSONObject.put with a null value removes the key, so a null string field is left
	 * out of the body rather than sent as null.
	 */
	public JSONObject requestForRegistration(String name,String email,
			String dob,String phone,String address,String gender,
			String city,String state,String kmkId,String venueID,
			int eventID,int isWinner,int winnerSportId,int winnerSubSportId ){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("name", name);
			jsonObject.put("email", email);
			jsonObject.put("dob", dob);
			jsonObject.put("phone", phone);
			jsonObject.put("address", address);
			jsonObject.put("gender", gender);
			jsonObject.put("city", city);
			jsonObject.put("state", state);
			jsonObject.put("kmkid", kmkId);
			jsonObject.put("venue_id", venueID);
			jsonObject.put("event_id", eventID);
			jsonObject.put("iswinner", isWinner);
			jsonObject.put("winner_sport_id", winnerSportId);
			jsonObject.put("winner_subsport_id", winnerSubSportId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	
	/**
	 * String.format inserts the registration id into the completion string resource, and the
	 * result is shown in a dialog themed the same way as showAlertWithMessage.
	 */
	public void registerOnServer(String registerId){
		String message = 	String.format(context.getString(R.string.alert_register_completed),  registerId);
		ContextThemeWrapper newContext = null;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			newContext = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		}else{
			newContext = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
		}
		AlertDialog.Builder alertbox = new AlertDialog.Builder(newContext);
		alertbox.setMessage(message);
		alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertbox.show();
	
	}

}
