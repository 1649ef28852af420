package com.alterel.khelgujarat.menu;

/**
 * An item of the drawer menu: its id, its name and its icon.
 */
public class MenuBean {

	int id;
	String name;
	int iconResId;

	public MenuBean(int id, String name, int iconResId) {
		this.id = id;
		this.name = name;
		this.iconResId = iconResId;
	}

	public String getName() {
		return name;
	}

	public int getIconResId() {
		return iconResId;
	}
}
