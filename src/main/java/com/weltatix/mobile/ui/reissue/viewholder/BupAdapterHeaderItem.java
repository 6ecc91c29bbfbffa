/*
 * Title row item that supplies either a whole origin-destination option or a single segment.
 * OfferTitleHolder uses the option when present and falls back to the segment.
 */
package com.weltatix.mobile.ui.reissue.viewholder;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

public interface BupAdapterHeaderItem extends BaseBupAdapterItem {
    THYOriginDestinationOption getOption();
    THYBookingFlightSegment getSegment();

    @Override
    boolean isChosen();

    @Override
    void removeChoice();

    @Override
    boolean isTitle();

    @Override
    boolean isVoucher();
}
