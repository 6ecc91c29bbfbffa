/*
 * Offer row holding a money offer, a miles offer and the one currently selected. Each setter
 * stores its offer and copies the total, initial and discounted amounts into separate THYFare
 * fields that the getters return; the bundle setters build a THYOffer from a BundleOfferItem
 * instead. isSingleOffer is true only after the two-offer constructor, and selection lives in
 * chosenOffer, which removeChoice clears.
 */
package com.weltatix.mobile.ui.reissue.util.model;

import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.ui.reissue.viewholder.BupAdapterOfferItem;

public class BUPOfferItem implements BupAdapterOfferItem {
    private THYOffer priceOffer;
    private THYOffer mileOffer;
    private THYOffer chosenOffer;
    /**
     * Stays false with the no-argument constructor; being private, nothing else sets it.
     */
    private boolean isSingleOffer;

    private THYFare price;
    private THYFare milePrice;

    private THYFare initialPrice;
    private THYFare initialMilePrice;

    private THYFare discountPrice;
    private THYFare mileDiscountPrice;

    public BUPOfferItem() {
    }

    public BUPOfferItem(THYOffer priceOffer, THYOffer mileOffer) {
        setPriceOffer(priceOffer);
        setMileOffer(mileOffer);
        this.isSingleOffer = true;
    }

    @Override
    public THYOffer getMileOffer() {
        return mileOffer;
    }

    @Override
    public THYFare getMilePrice() {
        return milePrice;
    }

    @Override
    public THYOffer getOffer() {
        return priceOffer;
    }

    @Override
    public THYFare getPrice() {
        return price;
    }

    @Override
    public THYFare getDiscountFare() {
        return discountPrice;
    }

    @Override
    public THYFare getInitialPrice() {
        return initialPrice;
    }

    @Override
    public THYFare getInitialMilePrice() {
        return initialMilePrice;
    }

    @Override
    public THYFare getMileDiscountFare() {
        return mileDiscountPrice;
    }

    @Override
    public THYOffer getSelectedOffer() {
        return chosenOffer;
    }

    @Override
    public boolean isSingleOffer() {
        return isSingleOffer;
    }


    @Override
    public void setSelectedOffer(THYOffer economyOffer) {
        this.chosenOffer = economyOffer;
    }

    public void setMileOffer(THYOffer mileOffer) {
        this.mileOffer = mileOffer;
        // Derived fares are written only for a non-null offer, and the discount fare only when a
        // discounted offer exists; otherwise the earlier values remain.
        if (mileOffer != null) {
            milePrice = mileOffer.getTotalAmount();
            initialMilePrice = mileOffer.getTotalInitialAmount();
            if (mileOffer.getDiscountedOffer() != null) {
                mileDiscountPrice = mileOffer.getDiscountedOffer().getTotalAmount();
            }
        }
    }

    public void setMileBundleOffer(BundleOfferItem mileOffer) {
        THYOffer convertedOffer = new THYOffer();
        // The bundle item and its total fare must be non-null, since both are dereferenced; the
        // converted offer carries only the base fare and the offer item ID.
        convertedOffer.setTotalAmount(mileOffer.getTotalFare().getBaseFare());
        convertedOffer.setOfferItemID(mileOffer.getOfferItemID());
        this.mileOffer = convertedOffer;

        // milePrice takes the initial base fare and mileDiscountPrice the base fare; with initial
        // 5000 and base 4000, milePrice is 5000, while mileDiscountPrice and the offer total are
        // both 4000. initialMilePrice is left unchanged.
        milePrice = mileOffer.getTotalFare().getInitialBaseFare();

        if (mileOffer.getTotalFare().getBaseFare() != null) {
            mileDiscountPrice = mileOffer.getTotalFare().getBaseFare();
        }
    }

    @Override
    public void removeChoice() {
        chosenOffer = null;
    }

    @Override
    public boolean isChosen() {
        // Selection state is just whether chosenOffer is non-null.
        return chosenOffer != null;
    }

    public void setPriceOffer(THYOffer priceOffer) {
        this.priceOffer = priceOffer;

        if (priceOffer != null) {
            price = priceOffer.getTotalAmount();
            initialPrice = priceOffer.getTotalInitialAmount();
            if (priceOffer.getDiscountedOffer() != null) {
                discountPrice = priceOffer.getDiscountedOffer().getTotalAmount();
            }
        }
    }

    public void setPriceBundleOffer(BundleOfferItem priceOffer) {
        THYOffer convertedOffer = new THYOffer();
        // Mirrors setMileBundleOffer for money: price gets the initial base fare, discountPrice
        // gets the base fare, and initialPrice is left unchanged.
        convertedOffer.setTotalAmount(priceOffer.getTotalFare().getBaseFare());
        convertedOffer.setOfferItemID(priceOffer.getOfferItemID());
        this.priceOffer = convertedOffer;

        price = priceOffer.getTotalFare().getInitialBaseFare();

        if (priceOffer.getTotalFare().getBaseFare() != null) {
            discountPrice = priceOffer.getTotalFare().getBaseFare();
        }
    }

    @Override
    public boolean isTitle() {
        return false;
    }

    @Override
    public boolean isVoucher() {
        return false;
    }

}
