/*
 * BasePage data for the speq page. It holds an Offer and two flags, which stay null and false
 * until their setters run. The class only stores values, and the getters return them unchanged.
 */
package com.weltatix.mobile.ui.speq;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.Offer;

public class PageDataSpeq extends BasePage {

    private Offer speqPackageOffer;
    private boolean isAlreadyInFlow;
    private boolean isFromChangePackage;

    public Offer getSpeqPackageOffer() {
        return speqPackageOffer;
    }

    public void setSpeqPackageOffer(Offer speqPackageOffer) {
        this.speqPackageOffer = speqPackageOffer;
    }

    public boolean isAlreadyInFlow() {
        return isAlreadyInFlow;
    }

    /**
     * The setter drops the "is" prefix, but it still writes the isAlreadyInFlow field read by
     * isAlreadyInFlow().
     */
    public void setAlreadyInFlow(boolean alreadyInFlow) {
        isAlreadyInFlow = alreadyInFlow;
    }

    public boolean isFromChangePackage() {
        return isFromChangePackage;
    }

    public void setFromChangePackage(boolean fromChangePackage) {
        isFromChangePackage = fromChangePackage;
    }
}
