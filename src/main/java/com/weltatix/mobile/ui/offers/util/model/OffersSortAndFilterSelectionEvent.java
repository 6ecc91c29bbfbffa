package com.weltatix.mobile.ui.offers.util.model;

import com.weltatix.mobile.ui.offers.util.enums.Continent;
import com.weltatix.mobile.ui.offers.util.enums.SortType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The sort and filter chosen for the promotion list, posted on the bus when applied. A new one
 * has no order, the whole world, no visa filter and no tags.
 */
public class OffersSortAndFilterSelectionEvent implements Serializable {
	private SortType sortType = SortType.NONE;
	private Continent continent = Continent.WORLD;
	private boolean visaRequired;
	private List<String> tags = new ArrayList<>();

	public SortType getSortType() {
		return sortType;
	}

	public void setSortType(SortType sortType) {
		this.sortType = sortType;
	}

	public Continent getContinent() {
		return continent;
	}

	public void setContinent(Continent continent) {
		this.continent = continent;
	}

	public boolean isVisaRequired() {
		return visaRequired;
	}

	public void setVisaRequired(boolean visaRequired) {
		this.visaRequired = visaRequired;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}
}
