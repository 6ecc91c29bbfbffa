/*
 * Title row for a list of BupAdapterHeaderItem entries, holding either a flight segment or an
 * origin-destination option, depending on which constructor is used. It always reports itself as a
 * title, never chosen and never a voucher, and removeChoice does nothing, so it carries no
 * selection state.
 */
package com.weltatix.mobile.ui.reissue.util.model;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.reissue.viewholder.BupAdapterHeaderItem;

public class BUPOfferHeader implements BupAdapterHeaderItem {
    public THYOriginDestinationOption option;

    @Override
    public THYOriginDestinationOption getOption() {
        return option;
    }

    public THYBookingFlightSegment segment;

    /**
     * A null argument leaves the field null, as does the no-argument constructor.
     */
    public BUPOfferHeader(THYBookingFlightSegment segment) {
        if (segment != null)
            this.segment = segment;
    }

    public BUPOfferHeader(THYOriginDestinationOption option) {
        if (option != null)
            this.option = option;
    }


    /**
     * Header olması için
     */
    public BUPOfferHeader() {

    }

    @Override
    public THYBookingFlightSegment getSegment() {
        return segment;
    }

    @Override
    public void removeChoice() {

    }

    @Override
    public boolean isChosen() {
        return false;
    }

    @Override
    public boolean isVoucher() {
        return false;
    }


    @Override
    public boolean isTitle() {
        return true;
    }
}
