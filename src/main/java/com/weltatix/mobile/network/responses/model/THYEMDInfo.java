/*
 * Holds one EMD record as read from a response. The class has no setters and no explicit
 * constructor, so its values come only from whatever fills the private fields directly. Getters
 * expose the EMD number, segment and traveler references, surname, type and coupon number.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYEMDInfo implements Serializable {
    private String connectedTicket;
    private String connectedTicketCoupon;
    private String couponNumber;
    private String emdNumber;
    private ArrayList<THYEmdDetailItem> emdPaymentDetailInfoList;
    private String flightSegmentRph;
    private String surname;
    private String travelerRph;
    private String type;


    public String getEmdNumber() {
        return emdNumber;
    }

    public String getFlightSegmentRph() {
        return flightSegmentRph;
    }

    public String getSurname() {
        return surname;
    }

    public String getTravelerRph() {
        return travelerRph;
    }

    public String getType() {
        return type;
    }

    public String getCouponNumber() {
        return couponNumber;
    }
}
