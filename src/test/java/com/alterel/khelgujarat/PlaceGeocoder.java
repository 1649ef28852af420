package com.alterel.khelgujarat;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the tests (robolectric.properties): every Geocoder the app makes
 * answers with the place a test sets, or with no address.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {

	static String locality;

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		List<Address> addresses = new ArrayList<Address>();
		if (locality != null) {
			Address address = new Address(Locale.getDefault());
			address.setLocality(locality);
			addresses.add(address);
		}
		return addresses;
	}
}
