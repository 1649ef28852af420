/*
 * Stand-in for the summer-camp web service, which can't be had here: a small working replacement,
 * not the real service. It serves the catalogue in stubs/data/catalogue.json on 127.0.0.1:80
 * (http) and 127.0.0.1:443 (https, which the services that carry personal data require), and every
 * answer is computed from that data and the request. stubs/hosts maps the app's host names to 127.0.0.1 (jdk.net.hosts.file); the
 * https key is the keystore the build makes, which the client trusts (javax.net.ssl.trustStore).
 */
package com.alterel.khelgujarat.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubWebService {

	static final String[] LISTS = { "ws_listSports", "ws_listDistics", "ws_listCounties", "ws_listVenues",
			"ws_listCoaches", "ws_listBatches" };
	static final String[] REQUIRED = { "name", "dob", "phone", "venue_id", "event_id" };
	/** The services that carry personal data, answered over https only. */
	static final List<String> PERSONAL = Arrays.asList("ws_studentRegistration", "ws_searchkmkid", "ws_registrationid");

	static HttpServer httpServer;
	static HttpsServer httpsServer;
	static File dataDir;
	static JSONObject catalogue;
	static final List<String> requests = new ArrayList<String>();

	/** Starts the service once, and (re)loads the catalogue from its data file, forgetting requests. */
	public static synchronized void start() throws Exception {
		dataDir = new File(System.getProperty("stub.data", "stubs/data"));
		catalogue = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "catalogue.json").toPath()),
				StandardCharsets.UTF_8));
		requests.clear();
		if (httpServer != null) {
			return;
		}
		httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		httpServer.createContext("/", StubWebService::handle);
		httpServer.setExecutor(Executors.newCachedThreadPool());
		httpServer.start();

		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(keyStore, password);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
		httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		httpsServer.createContext("/", StubWebService::handle);
		httpsServer.setExecutor(Executors.newCachedThreadPool());
		httpsServer.start();
	}

	/** The requests served since the last start(), as "name?query". */
	public static synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}

	/** Changes a field of a catalogue row, as the service's admin would; the row counts as modified now. */
	public static synchronized void update(String list, int id, String field, Object value) throws JSONException {
		JSONObject row = find(catalogue.getJSONArray(list), "id", String.valueOf(id));
		row.put(field, value);
		row.put("modified", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	/** A stored registration, or null. */
	public static synchronized JSONObject registration(String registrationId) throws JSONException {
		return find(catalogue.getJSONArray("registrations"), "registration_id", registrationId);
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String name = path.substring(path.lastIndexOf('/') + 1);
		byte[] body;
		String type = "application/json";
		int status = 200;
		try {
			if (path.startsWith("/summercamp/img/")) {
				File image = new File(new File(dataDir, "images"), name);
				if (!image.isFile()) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				body = Files.readAllBytes(image.toPath());
				type = "image/png";
			} else {
				String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				String action = name.replace(".json", "");
				synchronized (StubWebService.class) {
					requests.add(query == null ? name : name + "?" + URLDecoder.decode(query, "UTF-8"));
					JSONObject answer;
					if (PERSONAL.contains(action) && !(exchange instanceof HttpsExchange)) {
						status = 403;
						answer = wrap(action, error("This service answers over https only"));
					} else {
						answer = answer(action, parameter(query), request);
					}
					body = answer.toString().getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (JSONException e) {
			body = ("{\"error\":\"" + e.getMessage().replace("\"", "'") + "\"}").getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The value of the query's only parameter (data, kmkid or registrationid). */
	static String parameter(String query) throws IOException {
		if (query == null || query.indexOf('=') < 0) {
			return null;
		}
		return URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8");
	}

	static JSONObject answer(String action, String parameter, String request) throws JSONException {
		JSONObject result = new JSONObject();
		if (action.equals("ws_listSubSports")) {
			result.put("status", "Success").put("data", catalogue.getJSONArray(action));
		} else if (isList(action)) {
			// Rows modified after the given timestamp; the timestamps share one format, so text order is time order.
			String since = parameter == null ? "0" : parameter;
			JSONArray rows = new JSONArray();
			JSONArray all = catalogue.getJSONArray(action);
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("modified").compareTo(since) > 0) {
					rows.put(all.getJSONObject(i));
				}
			}
			result.put("status", "Success").put("data", rows);
		} else if (action.equals("ws_studentRegistration")) {
			result = register(new JSONObject(request.isEmpty() ? "{}" : request));
		} else if (action.equals("ws_searchkmkid")) {
			JSONObject player = find(catalogue.getJSONArray("kmk_players"), "kmkid", parameter);
			if (player == null) {
				return wrap(action, error("No player found for KMK ID " + parameter));
			}
			result.put("status", "Success").put("name", player.get("name")).put("iswinner", player.get("iswinner"))
					.put("sport_id", player.get("sport_id")).put("subsport_id", player.get("subsport_id"));
		} else if (action.equals("ws_registrationid")) {
			JSONObject registration = registration(parameter);
			if (registration == null) {
				return wrap(action, error("No registration found for ID " + parameter));
			}
			result.put("status", "Success").put("data", registration);
		} else {
			result = error("Unknown service " + action);
		}
		return wrap(action, result);
	}

	static JSONObject register(JSONObject request) throws JSONException {
		for (String field : REQUIRED) {
			if (request.optString(field).trim().isEmpty()) {
				return error("Please provide " + field);
			}
		}
		JSONArray batches = catalogue.getJSONArray("ws_listBatches");
		JSONObject batch = find(batches, "id", request.getString("event_id"));
		if (batch == null || !batch.getString("venue_id").equals(request.getString("venue_id"))
				|| batch.getInt("is_active") != 1 || batch.getInt("is_delete") != 0) {
			return error("This batch is not open at this venue");
		}
		JSONArray registrations = catalogue.getJSONArray("registrations");
		int next = 1001;
		for (int i = 0; i < registrations.length(); i++) {
			next = Math.max(next, Integer.parseInt(registrations.getJSONObject(i).getString("registration_id").substring(2)) + 1);
		}
		JSONObject registration = new JSONObject(request.toString());
		registration.put("registration_id", "SC" + next).put("is_approved", 0).put("is_delete", 0);
		registrations.put(registration);
		return new JSONObject().put("status", "Success").put("registration_id", "SC" + next);
	}

	static boolean isList(String action) {
		for (String list : LISTS) {
			if (list.equals(action)) {
				return true;
			}
		}
		return false;
	}

	static JSONObject find(JSONArray rows, String key, String value) throws JSONException {
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).getString(key).equals(value)) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject error(String message) throws JSONException {
		return new JSONObject().put("status", "Error").put("message", message);
	}

	static JSONObject wrap(String action, JSONObject result) throws JSONException {
		return new JSONObject().put(action, result);
	}
}
