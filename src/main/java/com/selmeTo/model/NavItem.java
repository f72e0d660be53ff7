/*
 * A plain holder of a drawer row's title and icon drawable id, which stays 0 until set.
 */
package com.selmeTo.model;

/** One row of the navigation drawer: its title and its icon's drawable id. */
public class NavItem {

	private String title;
	private int icon;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
