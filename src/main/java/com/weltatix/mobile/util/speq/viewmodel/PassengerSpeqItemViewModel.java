/*
 * View model for one passenger speq row: it reports its type as PASSENGER_SPEQ and exposes display
 * text, a formatted fare and View visibility flags. Setters return this for chaining. Quantities
 * are kept as strings and combined with the localized piece label into text such as "2 <piece>
 * <name>". The visibility getters parse those quantities as integers and show a line only when its
 * name is non-empty and its quantity is above zero.
 */
package com.weltatix.mobile.util.speq.viewmodel;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.util.List;

public class PassengerSpeqItemViewModel implements BaseAncillaryViewModel {

    private String speqName;
    private String secondSpeqName;
    private String passengerFullName;
    private THYFare requestedSpeqFare;
    private String passengerInitials;
    private String passengerRph;
    private String requestedFirstQuantity;
    private String requestedSecondQuantity;
    private List<THYPacketViewService> offerPacketView;
    private String offerName;


    public PassengerSpeqItemViewModel setRequestedFirstQuantity(String requestedQuantity) {
        this.requestedFirstQuantity = requestedQuantity;
        return this;
    }

    public PassengerSpeqItemViewModel setRequestedSecondQuantity(String requestedSecondQuantity) {
        this.requestedSecondQuantity = requestedSecondQuantity;
        return this;
    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        return AncillaryViewModelType.PASSENGER_SPEQ;
    }

    public String getPassengerFullName() {
        return passengerFullName;
    }

    public PassengerSpeqItemViewModel setPassengerFullName(String passengerFullName) {
        this.passengerFullName = passengerFullName;
        return this;
    }

    public String getPassengerInitials() {
        return passengerInitials;
    }

    public PassengerSpeqItemViewModel setPassengerInitials(String passengerInitials) {
        this.passengerInitials = passengerInitials;
        return this;
    }

    /**
     * Formats the stored fare through PriceUtil on each call; getSpeqOfferFareVisibility hides the
     * fare view when no fare was set.
     */
    public SpannableString getRequestedSpeqFare() {
        return PriceUtil.getSpannableAmount(requestedSpeqFare);
    }

    public PassengerSpeqItemViewModel setRequestedSpeqFare(THYFare requestedSpeqFare) {
        this.requestedSpeqFare = requestedSpeqFare;
        return this;
    }

    public PassengerSpeqItemViewModel setPassengerRph(String passengerRph) {
        this.passengerRph = passengerRph;
        return this;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public PassengerSpeqItemViewModel setSecondSpeqName(String secondSpeqName) {
        this.secondSpeqName = secondSpeqName;
        return this;
    }

    public String getSecondSpeqName() {
        // Built without null checks, so missing fields appear as "null" in the text;
        // getSecondSpeqVisibiliy hides the line in those cases.
        return requestedSecondQuantity + " " + Strings.getString(R.string.SpeqPiece) + " " + secondSpeqName;
    }

    public String getSpeqName() {
        return requestedFirstQuantity + " " + Strings.getString(R.string.SpeqPiece) + " " + speqName;
    }

    public PassengerSpeqItemViewModel setSpeqName(String speqName) {
        this.speqName = speqName;
        return this;
    }

    public int getSecondSpeqVisibiliy() {
        // A non-null quantity must be a decimal integer string: with a name set, "2" gives VISIBLE
        // and "0" gives GONE, while "" or "abc" throws NumberFormatException.
        return (requestedSecondQuantity != null && !TextUtils.isEmpty(secondSpeqName) && Integer.parseInt(requestedSecondQuantity) > 0) ? View.VISIBLE : View.GONE;
    }

    public int getSpeqVisibiliy() {
        // Same rule as the second line, using requestedFirstQuantity and speqName.
        return (requestedFirstQuantity != null && !TextUtils.isEmpty(speqName) && Integer.parseInt(requestedFirstQuantity) > 0) ? View.VISIBLE : View.GONE;
    }

    public String getOfferName() {
        return offerName;
    }

    public PassengerSpeqItemViewModel setOfferName(String offerName) {
        this.offerName = offerName;
        return this;
    }

    public int getSpeqOfferVisibility() {
        // The offer packet block shows only when the list is non-null and non-empty.
        return CollectionUtil.isNullOrEmpty(offerPacketView) ? View.GONE : View.VISIBLE;
    }

    public int getSpeqOfferFareVisibility(){
        return requestedSpeqFare==null  ? View.GONE : View.VISIBLE;
    }

    public List<THYPacketViewService> getOfferPacketView() {
        return offerPacketView;
    }

    public PassengerSpeqItemViewModel setOfferPacketView(List<THYPacketViewService> offerPacketView) {
        this.offerPacketView = offerPacketView;
        return this;
    }
}
