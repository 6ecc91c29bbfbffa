/*
 * Serializable wrapper exposing a BundleOfferItem list through a getter; no setter or constructor
 * here fills it.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;
import java.util.List;

public class BundleOfferItemList implements Serializable{
    private List<BundleOfferItem> offerItemList;

    public List<BundleOfferItem> getOfferItemList() {
        return offerItemList;
    }
}
