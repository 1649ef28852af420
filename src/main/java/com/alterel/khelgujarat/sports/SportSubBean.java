/*
 * Holds one row of listSubSport as plain fields with accessors and no logic.
 */
package com.alterel.khelgujarat.sports;

/**
 * A sub-sport (event of a sport), a row of listSubSport.
 */
public class SportSubBean {

	int id;
	String name;
	/**
	 * Stored in the INTEGER column sport_id; nothing here checks its value.
	 */
	int sportId;
	String gender;
	String gameType;
	String level;
	/**
	 * Text, from the sub_id TEXT column, and separate from the int id.
	 */
	String subId;
	/**
	 * An int from the is_active INTEGER column, not a boolean.
	 */
	int isActive;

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

	public int getSportId() {
		return sportId;
	}

	public void setSportId(int sportId) {
		this.sportId = sportId;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGameType() {
		return gameType;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSubId() {
		return subId;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public int getIsActive() {
		return isActive;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}
}
