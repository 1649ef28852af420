/*
 * Callback contract that lets screens report a user's choice to whoever implements it. The choices
 * are a sport or venue together with the context it came from, the start or end of a batch
 * registration, a district, taluka or MNP list of sports or venues, and the organisation, player
 * or coach option.
 */
package com.alterel.khelgujarat.base;

import com.alterel.khelgujarat.bean.SportBean;
import com.alterel.khelgujarat.bean.VenueBatchBean;
import com.alterel.khelgujarat.bean.VenueBean;

public interface ActionClickListener {

	public void onSportDetailsSelection(SportBean singleSportBean,
			int selectedTabIndex);

	public void onVenueDetailsSelection(VenueBean venueBean,
			SportBean selectedSportBean);

	public void onSportRegisterSelelection(VenueBean selectedVenueBean);

	public void onRegisterSelection(VenueBatchBean selectedVenueBatchBean);

	public void onRegistrationCompleted(VenueBatchBean selectedVenueBatchBean);

	public void onDistrictSportSelection();

	public void onTalukaSportSelection();

	public void onMNPSportSelection();

	public void onDistrictVenueSelection();

	public void onTalukaVenueSelection();

	public void onMNPVenueSelection();

	public void onOrganisationOptionSelection();

	public void onPlayerOptionSelection();

	public void onCoachOptionSelection();

}
