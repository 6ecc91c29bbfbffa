/*
 * Offer row item holding a cash offer and a mile offer, each with its current, discounted and
 * initial fares. The chosen offer is written back through setSelectedOffer. When isSingleOffer is
 * true, choosing one side removes the other.
 */
package com.weltatix.mobile.ui.reissue.viewholder;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOffer;

public interface BupAdapterOfferItem extends BaseBupAdapterItem {

    THYOffer getOffer();

    THYOffer getMileOffer();

    THYOffer getSelectedOffer();

    THYFare getPrice();

    THYFare getDiscountFare();

    THYFare getMilePrice();

    THYFare getMileDiscountFare();

    THYFare getInitialPrice();

    THYFare getInitialMilePrice();

    void setSelectedOffer(THYOffer offer);

    boolean isSingleOffer();

    @Override
    boolean isTitle();

    @Override
    boolean isChosen();

    @Override
    void removeChoice();

    @Override
    boolean isVoucher();
}
