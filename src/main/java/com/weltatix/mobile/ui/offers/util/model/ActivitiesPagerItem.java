package com.weltatix.mobile.ui.offers.util.model;

import java.io.Serializable;

/**
 * One activity of a city guide page: its name, short description, image and full text.
 */
public class ActivitiesPagerItem implements Serializable {
	private String name;
	private String description;
	private String imageUrl;
	private String fullText;

	public ActivitiesPagerItem(String name, String description, String imageUrl, String fullText) {
		this.name = name;
		this.description = description;
		this.imageUrl = imageUrl;
		this.fullText = fullText;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getFullText() {
		return fullText;
	}
}
