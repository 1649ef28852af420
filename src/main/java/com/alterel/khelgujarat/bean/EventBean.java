/*
 * Holds one row of the listEvent table as plain fields with accessors. It keeps no logic and
 * checks no values; eventName and ageGroup map to the eventname and agegroup columns.
 */
package com.alterel.khelgujarat.bean;

/**
 * A batch (event) at a venue, a row of listEvent.
 */
public class EventBean {

	int id;
	String eventName;
	String ageGroup;
	/**
	 * sportId, venueId and coachId are stored in the INTEGER columns sport_id, venue_id and
	 * coach_id; nothing here checks that the ids they hold exist.
	 */
	int sportId;
	int venueId;
	int coachId;
	/**
	 * Free text, as in the event_time TEXT column; no time format is parsed or enforced.
	 */
	String eventTime;
	/**
	 * Stored in maxenrollmentcount; nothing here compares it with an enrolment count, so zero or a
	 * negative value passes through unchanged.
	 */
	int maxEnrollmentCount;
	int isDelete;
	int isActive;
	String created;
	String modified;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getAgeGroup() {
		return ageGroup;
	}

	public void setAgeGroup(String ageGroup) {
		this.ageGroup = ageGroup;
	}

	public int getSportId() {
		return sportId;
	}

	public void setSportId(int sportId) {
		this.sportId = sportId;
	}

	public int getVenueId() {
		return venueId;
	}

	public void setVenueId(int venueId) {
		this.venueId = venueId;
	}

	public int getCoachId() {
		return coachId;
	}

	public void setCoachId(int coachId) {
		this.coachId = coachId;
	}

	public String getEventTime() {
		return eventTime;
	}

	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}

	public int getMaxEnrollmentCount() {
		return maxEnrollmentCount;
	}

	public void setMaxEnrollmentCount(int maxEnrollmentCount) {
		this.maxEnrollmentCount = maxEnrollmentCount;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getIsActive() {
		return isActive;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getModified() {
		return modified;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}
}
