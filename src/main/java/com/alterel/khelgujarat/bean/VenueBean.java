/*
 * Holds one row of listVenue as plain fields with accessors and no logic. Most fields keep the
 * table's underscored column names, such as district_id and contact_phone, while
 * isInterested_summer_camp, venueIn and mnpId map to is_interested_summer_camp, venue_in and
 * mnp_id. Every field is a String except mnpId and levelStrId, even where the column is INTEGER.
 */
package com.alterel.khelgujarat.bean;

/**
 * A venue, a row of listVenue; levelStrId is the level (a string resource id) the venue was listed at.
 */
public class VenueBean {

	/**
	 * A String although the id column is INTEGER PRIMARY KEY, so ids must be compared with equals,
	 * not ==.
	 */
	String id;
	String name;
	/**
	 * Maps to a column named desc, which the CREATE statement quotes because DESC is an SQL
	 * keyword.
	 */
	String desc;
	/**
	 * district_id and county_id are strings here, while their columns are INTEGER.
	 */
	String district_id;
	String county_id;
	String address;
	String city;
	String state;
	String contact_name;
	String contact_phone;
	String email;
	String phone;
	/**
	 * images and sports_list are each kept as one string; nothing here splits them.
	 */
	String images;
	String sports_list;
	/**
	 * is_active and is_delete are strings even though their columns are INTEGER, so tests on them
	 * compare text.
	 */
	String is_active;
	String admin_notify;
	String dso_notify;
	String is_delete;
	String is_applyvenue;
	String youroffers;
	String isInterested_summer_camp;
	String created;
	String modified;
	/**
	 * Keeps the column's spelling, distict, which the getter and setter use too.
	 */
	String distict;
	String venueIn;
	/**
	 * The only int of the table's columns here, stored in mnp_id.
	 */
	int mnpId;
	/**
	 * Has no column in listVenue, so the table cannot store it. It holds a string resource id;
	 * unset, it stays 0, which is never a valid resource id.
	 */
	int levelStrId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public String getCounty_id() {
		return county_id;
	}

	public void setCounty_id(String county_id) {
		this.county_id = county_id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getSports_list() {
		return sports_list;
	}

	public void setSports_list(String sports_list) {
		this.sports_list = sports_list;
	}

	public String getIs_active() {
		return is_active;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public String getAdmin_notify() {
		return admin_notify;
	}

	public void setAdmin_notify(String admin_notify) {
		this.admin_notify = admin_notify;
	}

	public String getDso_notify() {
		return dso_notify;
	}

	public void setDso_notify(String dso_notify) {
		this.dso_notify = dso_notify;
	}

	public String getIs_delete() {
		return is_delete;
	}

	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}

	public String getIs_applyvenue() {
		return is_applyvenue;
	}

	public void setIs_applyvenue(String is_applyvenue) {
		this.is_applyvenue = is_applyvenue;
	}

	public String getYouroffers() {
		return youroffers;
	}

	public void setYouroffers(String youroffers) {
		this.youroffers = youroffers;
	}

	public String getIsInterested_summer_camp() {
		return isInterested_summer_camp;
	}

	public void setIsInterested_summer_camp(String isInterested_summer_camp) {
		this.isInterested_summer_camp = isInterested_summer_camp;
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

	public String getDistict() {
		return distict;
	}

	public void setDistict(String distict) {
		this.distict = distict;
	}

	public String getVenueIn() {
		return venueIn;
	}

	public void setVenueIn(String venueIn) {
		this.venueIn = venueIn;
	}

	public int getMnpId() {
		return mnpId;
	}

	public void setMnpId(int mnpId) {
		this.mnpId = mnpId;
	}

	public int getLevelStrId() {
		return levelStrId;
	}

	public void setLevelStrId(int levelStrId) {
		this.levelStrId = levelStrId;
	}
}
