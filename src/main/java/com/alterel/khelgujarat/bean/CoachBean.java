/*
 * Holds one coach record as plain fields with getters and setters and no logic. Its eleven fields
 * match the eleven columns of the listcoach table made by DatabaseHelper; for example, sportsList
 * is stored in sports_list and image in images.
 */
package com.alterel.khelgujarat.bean;

/**
 * A coach, a row of listcoach.
 */
public class CoachBean {

	int id;
	String name;
	String email;
	String gender;
	String phone;
	/**
	 * Kept as one string, as the sports_list TEXT column stores it; nothing here splits it into
	 * single sports.
	 */
	String sportsList;
	String image;
	/**
	 * isDelete and isActive are ints, matching the INTEGER columns is_delete and is_active, not
	 * booleans.
	 */
	int isDelete;
	int isActive;
	/**
	 * created and modified stay text, as their columns are TEXT; no date is parsed here.
	 */
	String created;
	String modified;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSportsList() {
		return sportsList;
	}

	public void setSportsList(String sportsList) {
		this.sportsList = sportsList;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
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
