/*
 * Page state for the CIP flow. It holds two flags, single baggage selection and already in flow,
 * plus the lounge merchandise package offer. It overrides BasePage's offer accessors so the offer
 * lives in this class's own field.
 */
package com.weltatix.mobile.ui.cip;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer;

public class PageDataCip extends BasePage {

    private boolean singleBaggageSelection;
    /**
     * False by default until setAlreadyInFlow is called.
     */
    private boolean isAlreadyInFlow;

    public boolean isSingleBaggageSelection() {
        return singleBaggageSelection;
    }

    public boolean isAlreadyInFlow() {
        return isAlreadyInFlow;
    }

    public void setAlreadyInFlow(boolean alreadyInFlow) {
        isAlreadyInFlow = alreadyInFlow;
    }

    public void setSingleBaggageSelection(boolean singleBaggageSelection) {
        this.singleBaggageSelection = singleBaggageSelection;
    }

    /**
     * Null until the setter runs; the getter returns it unchanged.
     */
    private CipLoungeMerchPackagesOffer cipLoungeMerchPackagesOffer;

    @Override
    public CipLoungeMerchPackagesOffer getCipLoungeMerchPackagesOffer() {
        return cipLoungeMerchPackagesOffer;
    }

    @Override
    public void setCipLoungeMerchPackagesOffer(CipLoungeMerchPackagesOffer cipLoungeMerchPackagesOffer) {
        this.cipLoungeMerchPackagesOffer = cipLoungeMerchPackagesOffer;
    }
}
