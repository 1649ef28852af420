/*
 * Holds one row of the listDistics table as plain fields with accessors and no logic.
 */
package com.alterel.khelgujarat.bean;

/**
 * A district or municipal corporation (isMNP 1), a row of listDistics.
 */
public class DisticsBean {

	/**
	 * The id is kept as a String, though the listDistics id column is INTEGER PRIMARY KEY, so ids
	 * are compared as strings.
	 */
	String id;
	String name;
	String created;
	String modified;
	/**
	 * Stored in the name_g column; isMNP below is stored in the INTEGER column is_mnp.
	 */
	String nameGujarati;
	int stateId;
	int isMNP;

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

	public String getNameGujarati() {
		return nameGujarati;
	}

	public void setNameGujarati(String nameGujarati) {
		this.nameGujarati = nameGujarati;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public int getIsMNP() {
		return isMNP;
	}

	public void setIsMNP(int isMNP) {
		this.isMNP = isMNP;
	}
}
