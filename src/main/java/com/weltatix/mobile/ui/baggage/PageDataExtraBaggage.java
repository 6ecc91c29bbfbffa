/*
 * Page state for the extra-baggage step, kept as plain fields with getters and setters on top of
 * BasePage. It holds three flags and the chosen baggage type, catalog offer item and package
 * offer. No setter checks or relates its values, so the callers decide which combinations make
 * sense.
 */
package com.weltatix.mobile.ui.baggage;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.ui.baggage.model.BaggageTypeModel;

public class PageDataExtraBaggage extends BasePage {

    /**
     * All three flags start false until a caller sets them.
     */
    private boolean isAlreadyInFlow = false;
    private boolean hasSeenBaggagePage = false;
    private boolean singleBaggageSelection = false;

    /**
     * selectedBaggageType, catalogOfferItem and extraBaggagePackageOffer stay null until set, so
     * readers must handle null.
     */
    private BaggageTypeModel selectedBaggageType;
    private OfferItem catalogOfferItem;

    public boolean isSingleBaggageSelection() {
        return singleBaggageSelection;
    }

    public void setSingleBaggageSelection(boolean singleBaggageSelection) {
        this.singleBaggageSelection = singleBaggageSelection;
    }

    public boolean isAlreadyInFlow() {
        return isAlreadyInFlow;
    }

    public void setAlreadyInFlow(boolean alreadyInFlow) {
        isAlreadyInFlow = alreadyInFlow;
    }

    public Offer getExtraBaggagePackageOffer() {
        return extraBaggagePackageOffer;
    }

    public void setExtraBaggagePackageOffer(Offer extraBaggagePackageOffer) {
        this.extraBaggagePackageOffer = extraBaggagePackageOffer;
    }

    /**
     * Declared below its accessors, but it is an ordinary instance field like the others.
     */
    private Offer extraBaggagePackageOffer;

    public boolean isHasSeenBaggagePage() {
        return hasSeenBaggagePage;
    }

    public void setHasSeenBaggagePage(boolean hasSeenBaggagePage) {
        this.hasSeenBaggagePage = hasSeenBaggagePage;
    }

    public BaggageTypeModel getSelectedBaggageType() {
        return selectedBaggageType;
    }

    public void setSelectedBaggageType(BaggageTypeModel selectedBaggageType) {
        this.selectedBaggageType = selectedBaggageType;
    }

    public OfferItem getCatalogOfferItem() {
        return catalogOfferItem;
    }

    public void setCatalogOfferItem(OfferItem catalogOfferItem) {
        this.catalogOfferItem = catalogOfferItem;
    }
}
