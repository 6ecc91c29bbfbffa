/*
 * Wraps one OfferItem as a package offer. The item's total base fare becomes the package price.
 * Each passenger service's base fare is grouped by its catalog category into fareMap, which is
 * built once in the constructor.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.CatalogType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class THYPackageOffer implements Serializable {

    private OfferItem packageOfferItem;
    private THYFare packageOfferFare;
    private HashMap<CatalogType, ArrayList<THYFare>> fareMap;

    public THYPackageOffer(OfferItem packageOfferItem) {
        this.packageOfferItem = packageOfferItem;
        // The item and its total fare must be non-null, or construction throws
        // NullPointerException.
        this.packageOfferFare = packageOfferItem.getTotalFare().getBaseFare();
        createFareMap();
    }

    private void createFareMap() {
        // Without a passenger service list, fareMap stays null rather than empty.
        if (packageOfferItem.getPassengerServiceList() != null) {
            fareMap = new HashMap<>();
            ArrayList<THYFare> faresList;
            for (PassengerService passengerService : packageOfferItem.getPassengerServiceList()) {
                for (THYService item : passengerService.getService()) {
                    // The category string must exactly match a CatalogType constant name;
                    // otherwise valueOf throws IllegalArgumentException. Fares for the same
                    // category from all passengers collect in one list: two passengers with one
                    // service each in a category give a two-element list.
                    if (fareMap.containsKey(CatalogType.valueOf(item.getCategory())))
                        faresList = fareMap.get(CatalogType.valueOf(item.getCategory()));
                    else
                        faresList = new ArrayList<>();
                    if (faresList != null)
                        faresList.add(item.getFare().getBaseFare());
                    fareMap.put(CatalogType.valueOf(item.getCategory()), faresList);
                }
            }
        }
    }

    public HashMap<CatalogType, ArrayList<THYFare>> getFareMap() {
        return fareMap;
    }

    public void setFareMap(HashMap<CatalogType, ArrayList<THYFare>> offerMap) {
        this.fareMap = offerMap;
    }

    public THYFare getPackageOfferFare() {
        return packageOfferFare;
    }

    public void setPackageOfferFare(THYFare packageOfferFare) {
        this.packageOfferFare = packageOfferFare;
    }

    public OfferItem getPackageOfferItem() {
        return packageOfferItem;
    }

    public void setPackageOfferItem(OfferItem item) {
        this.packageOfferItem = item;
    }

    public String getOfferType() {
        return packageOfferItem != null ? packageOfferItem.getOfferType() : null;
    }

    public String getCatalogType() {
        return packageOfferItem != null ? packageOfferItem.getCatalogType() : null;
    }

    public String getOfferItemID() {
        return packageOfferItem.getOfferItemID();
    }
}
