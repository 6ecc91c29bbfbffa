/*
 * Display model for one passenger's baggage row, reporting PASSENGER_BAGGAGE. Most setters return
 * this for chaining, but the bundle and extra visibility setters return void. Text is stored raw,
 * and the methods returning View.VISIBLE or View.GONE derive their answer from which of the extra,
 * bundle and overweight strings are empty, with overweight text hiding both the baggage icon and
 * the requested fare.
 */
package com.weltatix.mobile.util.baggage.viewmodel;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

public class PassengerBaggageItemViewModel implements BaseAncillaryViewModel {

    /**
     * Plain flags with getters and setters; none of the View-returning methods below read them.
     */
    private boolean standardVisibility = false;
    private boolean bundleVisibility = false;
    private boolean extraVisibility = false;
    private boolean overWeightVisibility = false;

    private String passengerFullName;
    private String passengerInitials;
    private String requestedBaggage;
    private THYFare requestedBaggageFare;
    private String standardBaggage;
    private String extraBaggage;
    private String bundleBaggage;
    private String overWeightBaggage;
    /**
     * Written only by setRequestedQuantity; setExtraBaggage takes its own quantity argument and
     * does not touch this field.
     */
    private int requestedQuantity;

    private String formattedBaggage;

    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        return AncillaryViewModelType.PASSENGER_BAGGAGE;
    }

    public String getPassengerFullName() {
        return passengerFullName;
    }

    public PassengerBaggageItemViewModel setPassengerFullName(String passengerFullName) {
        this.passengerFullName = passengerFullName;
        return this;
    }

    public String getPassengerInitials() {
        return passengerInitials;
    }

    public PassengerBaggageItemViewModel setPassengerInitials(String passengerInitials) {
        this.passengerInitials = passengerInitials;
        return this;
    }

    public String getRequestedBaggage() {
        return requestedBaggage;
    }

    public PassengerBaggageItemViewModel setRequestedBaggage(String requestedBaggage) {
        this.requestedBaggage = requestedBaggage;
        return this;
    }

    /**
     * Converted on every call through PriceUtil.getSpannableAmount, so the THYFare set last is
     * what gets formatted.
     */
    public SpannableString getRequestedBaggageFare() {
        return PriceUtil.getSpannableAmount(requestedBaggageFare);
    }

    public PassengerBaggageItemViewModel setRequestedBaggageFare(THYFare requestedBaggageFare) {
        this.requestedBaggageFare = requestedBaggageFare;
        return this;
    }

    public String getStandardBaggage() {
        return standardBaggage;
    }

    public PassengerBaggageItemViewModel setStandardBaggage(String standardBaggage) {
        this.standardBaggage = standardBaggage;
        return this;
    }

    /**
     * Rebuilt on each call and kept in formattedBaggage, e.g. "20 kg" gives "+ 20 kg"; a null
     * requestedBaggage gives "+ null" by Java string concatenation.
     */
    public String getFormattedBaggage() {
        formattedBaggage = "+ " + getRequestedBaggage();
        return formattedBaggage;
    }

    public boolean isStandardVisibility() {
        return standardVisibility;
    }

    public PassengerBaggageItemViewModel setStandardVisibility(boolean standardVisibility) {
        this.standardVisibility = standardVisibility;
        return this;
    }

    public boolean isBundleVisibility() {
        return bundleVisibility;
    }

    /**
     * Returns void, so unlike most setters here it cannot be chained.
     */
    public void setBundleVisibility(boolean bundleVisibility) {
        this.bundleVisibility = bundleVisibility;
    }

    public boolean isExtraVisibility() {
        return extraVisibility;
    }

    public void setExtraVisibility(boolean extraVisibility) {
        this.extraVisibility = extraVisibility;
    }

    public int getRequestedQuantity() {
        return requestedQuantity;
    }

    public PassengerBaggageItemViewModel setRequestedQuantity(int requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
        return this;
    }

    public String getBundleBaggage() {
        return bundleBaggage;
    }

    public PassengerBaggageItemViewModel setBundleBaggage(String bundleBaggage) {
        this.bundleBaggage = bundleBaggage;
        return this;
    }

    public String getExtraBaggage() {
        return extraBaggage;
    }

    /**
     * A zero quantity returns early and leaves any earlier extraBaggage in place; e.g. on a fresh
     * instance setExtraBaggage(0, "1 PC") keeps it null, so getExtraBaggageOfferVisibility stays
     * GONE.
     */
    public PassengerBaggageItemViewModel setExtraBaggage(int requestedQuantity, String extraBaggage) {
        if (requestedQuantity == 0) {
            return this;
        }

        this.extraBaggage = extraBaggage;

        return this;
    }

    public PassengerBaggageItemViewModel setOverWeightBaggage(String overWeightBaggage) {
        this.overWeightBaggage = overWeightBaggage;
        return this;
    }

    /**
     * True for any non-null, non-empty string, since TextUtils.isEmpty treats null and "" alike.
     */
    public boolean isOverWeightVisible() {
        return !TextUtils.isEmpty(overWeightBaggage);
    }

    public String getOverWeightBaggage() {
        return overWeightBaggage;
    }

    /**
     * Tests null only, so an empty extraBaggage still gives VISIBLE, whereas the bundle check
     * below also treats "" as absent.
     */
    public int getExtraBaggageOfferVisibility() {
        if (extraBaggage != null) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getBundleBaggageOfferVisibility() {
        if (!TextUtils.isEmpty(bundleBaggage)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * GONE when extra and bundle are both null or empty, or when overweight text exists; e.g.
     * extra "1 PC" with no overweight gives VISIBLE, and adding overweight "5 kg" gives GONE.
     */
    public int getBaggageIconVisibility() {
        return (TextUtils.isEmpty(extraBaggage) && TextUtils.isEmpty(bundleBaggage)) || !TextUtils.isEmpty(overWeightBaggage) ? View.GONE : View.VISIBLE;
    }

    /**
     * Hidden whenever overweight text is present, whatever the quantity or fare.
     */
    public int getRequestedBaggageFareVisibility() {
        if (!TextUtils.isEmpty(overWeightBaggage)) {
            return View.GONE;
        }

        return View.VISIBLE;
    }
}
