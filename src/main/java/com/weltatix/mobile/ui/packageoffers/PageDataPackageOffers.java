/*
 * Page state that adds a list of offer items for package offers to BasePage; the list is stored
 * and returned as given and is null until set.
 */
package com.weltatix.mobile.ui.packageoffers;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.OfferItem;

import java.util.List;

public class PageDataPackageOffers extends BasePage {
    private List<OfferItem> packageOfferList;

    public List<OfferItem> getPackageOfferList() {
        return packageOfferList;
    }

    public void setPackageOfferList(List<OfferItem> packageOfferList) {
        this.packageOfferList = packageOfferList;
    }
}
