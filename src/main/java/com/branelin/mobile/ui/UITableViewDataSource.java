/*
 * Two tableView overloads: one returns an int, the other a cell for a section.
 */
package com.branelin.mobile.ui;

public interface UITableViewDataSource {
	public int tableView(UITableView tableView, boolean getMainData);
	public UITableViewCell tableView(UITableView tableView, int section, boolean getMainData );	
}
