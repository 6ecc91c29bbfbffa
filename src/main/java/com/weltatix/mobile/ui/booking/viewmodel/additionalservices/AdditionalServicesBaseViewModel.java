/*
 * Keeps the data and display flags for one entry in a list of additional services: catalog type,
 * optional fare, ancillary query result, sort position and optional offer item. The two
 * constructors differ only in where the sort position comes from: either it is passed in, or it is
 * read from the offer item. The public boolean flags can be changed directly or through accessors,
 * and both routes share the same state. Because the class is Serializable, every object held in
 * its fields must also be serializable for serialization to succeed.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

import java.io.Serializable;

public class AdditionalServicesBaseViewModel implements Serializable {
    private CatalogType catalogType;
    private THYFare fare;
    private THYQueryAncillary ancillary;
    /**
     * Sort position of the entry; it stays 0 when the offer-item constructor receives a null offer
     * item.
     */
    private int catalogOrder;
    private OfferItem offerItem;

    /**
     * Checkbox state, false by default; setFare also writes it, making it true exactly when a fare
     * is present.
     */
    public boolean cbState = false;
    public boolean cvVisible;
    public boolean ivDisableVisible = false;
    public boolean cbNotClickable = false;
    public boolean hideCampaignRibbon;

    public AdditionalServicesBaseViewModel(CatalogType catalogType, THYFare THYFare, THYQueryAncillary THYQueryAncillary, int catalogOrder) {
        this.catalogType = catalogType;
        this.fare = THYFare;
        this.ancillary = THYQueryAncillary;
        this.catalogOrder = catalogOrder;
        // Both constructors start with the card visible, while the other flags keep their field
        // defaults.
        cvVisible = true;
    }

    public AdditionalServicesBaseViewModel(CatalogType catalogType, THYFare THYFare, THYQueryAncillary THYQueryAncillary, OfferItem offerItem) {
        this.catalogType = catalogType;
        this.fare = THYFare;
        this.ancillary = THYQueryAncillary;
        this.offerItem = offerItem;
        this.cvVisible = true;
        // The guard stops a null offer item from throwing, and the catalog order then keeps its
        // default of 0.
        if (offerItem != null) {
            this.catalogOrder = offerItem.getCatalogOrder();
        }
    }

    public CatalogType getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(CatalogType catalogType) {
        this.catalogType = catalogType;
    }

    public THYFare getFare() {
        return fare;
    }

    public void setFare(THYFare fare) {
        this.fare = fare;
        // Choosing a fare ticks the checkbox and passing null unticks it; a later setCbState call
        // overrides this.
        this.cbState = fare != null;
    }

    public THYQueryAncillary getAncillary() {
        return ancillary;
    }

    public void setAncillary(THYQueryAncillary ancillary) {
        this.ancillary = ancillary;
    }

    public int getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(int catalogOrder) {
        this.catalogOrder = catalogOrder;
    }

    public boolean getCbState() {
        return cbState;
    }

    public void setCbState(boolean cbState) {
        this.cbState = cbState;
    }

    public boolean isCbNotClickable() {
        return cbNotClickable;
    }

    public void setCbNotClickable(boolean cbNotClickable) {
        this.cbNotClickable = cbNotClickable;
    }

    public boolean isIvDisableVisible() {
        return ivDisableVisible;
    }

    public void setIvDisableVisible(boolean ivDisableVisible) {
        this.ivDisableVisible = ivDisableVisible;
    }

    public boolean isCvVisible() {
        return cvVisible;
    }

    public void setCvVisible(boolean cvVisible) {
        this.cvVisible = cvVisible;
    }

    public OfferItem getOfferItem() {
        return offerItem;
    }

    public void setOfferItem(OfferItem offerItem) {
        this.offerItem = offerItem;
    }

    public boolean isHideCampaignRibbon() {
        return hideCampaignRibbon;
    }

    public void setHideCampaignRibbon(boolean hideCampaignRibbon) {
        this.hideCampaignRibbon = hideCampaignRibbon;
    }
}
