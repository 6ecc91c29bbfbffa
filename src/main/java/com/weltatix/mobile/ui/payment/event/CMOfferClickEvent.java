/*
 * Event object pairing a CMOffersModel with an int index; both are set once in the constructor and
 * are only read back through the getters.
 */
package com.weltatix.mobile.ui.payment.event;

import com.weltatix.mobile.ui.booking.viewmodel.CMOffersModel;

public class CMOfferClickEvent {
    private CMOffersModel cmOffersViewModel;
    private int index;

    public CMOfferClickEvent(CMOffersModel cmOffersViewModel, int index) {
        this.index = index;
        this.cmOffersViewModel = cmOffersViewModel;
    }

    public CMOffersModel getCmOffersViewModel() {
        return cmOffersViewModel;
    }

    public int getIndex() {
        return index;
    }
}
