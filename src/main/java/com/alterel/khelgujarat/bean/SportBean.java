/*
 * Holds one row of listSports as plain fields with accessors and no logic. Every field is a String
 * except id, resId and resIdSmall, matching the table's TEXT and INTEGER columns; nameGuj,
 * sportCode and ageGroupCode map to name_guj, sports_code and age_group_code.
 */
package com.alterel.khelgujarat.bean;

/**
 * A sport of the catalogue, a row of listSports; resId and resIdSmall are its picture and small icon.
 */
public class SportBean {

	int id;
	String name;
	String nameGuj;
	String sportCode;
	String ageGroupCode;
	String gameType;
	String level;
	/**
	 * minPlayer and maxPlayer are strings, from TEXT columns, so any comparison of player counts
	 * must parse them first.
	 */
	String minPlayer;
	String maxPlayer;
	/**
	 * parentId is text, as in the parent_id TEXT column, not an int like id.
	 */
	String parentId;
	String created;
	String modified;
	/**
	 * resId and resIdSmall are stored in sport_res_id and sport_res_small_id. Being Android
	 * resource ids, they hold only for the build that generated them.
	 */
	int resId;
	int resIdSmall;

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

	public String getNameGuj() {
		return nameGuj;
	}

	public void setNameGuj(String nameGuj) {
		this.nameGuj = nameGuj;
	}

	public String getSportCode() {
		return sportCode;
	}

	public void setSportCode(String sportCode) {
		this.sportCode = sportCode;
	}

	public String getAgeGroupCode() {
		return ageGroupCode;
	}

	public void setAgeGroupCode(String ageGroupCode) {
		this.ageGroupCode = ageGroupCode;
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

	public String getMinPlayer() {
		return minPlayer;
	}

	public void setMinPlayer(String minPlayer) {
		this.minPlayer = minPlayer;
	}

	public String getMaxPlayer() {
		return maxPlayer;
	}

	public void setMaxPlayer(String maxPlayer) {
		this.maxPlayer = maxPlayer;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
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

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getResIdSmall() {
		return resIdSmall;
	}

	public void setResIdSmall(int resIdSmall) {
		this.resIdSmall = resIdSmall;
	}
}
