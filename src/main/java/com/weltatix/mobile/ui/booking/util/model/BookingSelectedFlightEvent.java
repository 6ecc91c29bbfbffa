/*
 * Carries a flight choice: price info, the origin-destination option, its list position, and lists
 * of booking designator codes and fare basis codes, on top of whatever BaseBrandModel holds.
 * Setters store the passed objects themselves, so later changes to a passed list show through the
 * getters.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.responses.BaseBrandModel;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.ArrayList;

public class BookingSelectedFlightEvent extends BaseBrandModel{
    private THYBookingPriceInfo bookingPriceInfo;
    private THYOriginDestinationOption originDestinationOption;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real first position.
     */
    private int position;
    private ArrayList<String> resBookDesigCodeList;
    private ArrayList<String> fareBasisCodeList;

    public THYBookingPriceInfo getBookingPriceInfo() {
        return bookingPriceInfo;
    }

    public void setBookingPriceInfo(THYBookingPriceInfo bookingPriceInfo) {
        this.bookingPriceInfo = bookingPriceInfo;
    }

    public THYOriginDestinationOption getOriginDestinationOption() {
        return originDestinationOption;
    }

    public void setOriginDestinationOption(THYOriginDestinationOption originDestinationOption) {
        this.originDestinationOption = originDestinationOption;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<String> getResBookDesigCodeList() {
        return resBookDesigCodeList;
    }

    public void setResBookDesigCodeList(ArrayList<String> resBookDesigCodeList) {
        this.resBookDesigCodeList = resBookDesigCodeList;
    }

    public ArrayList<String> getFareBasisCodeList() {
        return fareBasisCodeList;
    }

    public void setFareBasisCodeList(ArrayList<String> fareBasisCodeList) {
        this.fareBasisCodeList = fareBasisCodeList;
    }

    /**
     * Prints only the designator list and the origin-destination option, leaving out price info,
     * position and fare basis codes. The label resBookDesigCode names the whole list.
     */
    @Override
    public String toString() {
        return "BookingSelectedFlightEvent{" +
                "resBookDesigCode='" + resBookDesigCodeList + '\'' +
                ", originDestinationOption=" + originDestinationOption +
                '}';
    }
}
