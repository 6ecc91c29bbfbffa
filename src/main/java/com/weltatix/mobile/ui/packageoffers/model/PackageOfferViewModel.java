/*
 * Serializable row model pairing an offer item with its package type and a cbState flag. The two
 * constructors differ only in whether cbState is given. All three fields stay mutable through
 * setters, so a list can change a row's flag in place without rebuilding the model.
 */
package com.weltatix.mobile.ui.packageoffers.model;

import com.weltatix.mobile.network.responses.model.OfferItem;

import java.io.Serializable;

public class PackageOfferViewModel implements Serializable {
    private OfferItem offerItem;
    private PackageOfferType packageOfferType;
    /**
     * Stays false when the two-argument constructor is used, because a boolean field defaults to
     * false.
     */
    private boolean cbState;

    public PackageOfferViewModel(PackageOfferType packageOfferType,
        OfferItem offerItem) {
        this.packageOfferType = packageOfferType;
        this.offerItem = offerItem;
    }

    public PackageOfferViewModel(PackageOfferType packageOfferType,
        OfferItem offerItem, boolean cbState) {
        this.packageOfferType = packageOfferType;
        this.offerItem = offerItem;
        this.cbState = cbState;
    }
    public OfferItem getOfferItem() {
        return offerItem;
    }

    public void setOfferItem(OfferItem offerItem) {
        this.offerItem = offerItem;
    }

    public PackageOfferType getPackageOfferType() {
        return packageOfferType;
    }
 
    public void setPackageOfferType(PackageOfferType packageOfferType) {
        this.packageOfferType = packageOfferType;
    }

    public boolean getCbState() {
        return cbState;
    }

    public void setCbState(boolean cbState) {
        this.cbState = cbState;
    }
}
