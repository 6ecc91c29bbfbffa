/*
 * Serializable group of activity pager items under a single title, with both fields replaceable
 * through setters. The list is stored and returned by reference, so later changes to the caller's
 * list show up here.
 */
package com.weltatix.mobile.ui.offers.util.model;

import java.io.Serializable;
import java.util.List;

public class ActivitiesListItem implements Serializable {
	private String title;
	/**
	 * Serialization succeeds only if the runtime list class and every ActivitiesPagerItem in it
	 * are serializable too.
	 */
	private List<ActivitiesPagerItem> activitiesPagerItems;

	public ActivitiesListItem(String title, List<ActivitiesPagerItem> activitiesPagerItems) {
		this.title = title;
		this.activitiesPagerItems = activitiesPagerItems;
	}

	public List<ActivitiesPagerItem> getActivitiesPagerItems() {
		return activitiesPagerItems;
	}

	public void setActivitiesPagerItems(List<ActivitiesPagerItem> activitiesPagerItems) {
		this.activitiesPagerItems = activitiesPagerItems;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
