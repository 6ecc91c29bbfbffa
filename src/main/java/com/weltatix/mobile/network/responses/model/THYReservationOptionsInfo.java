/*
 * Holds one set of reservation options: identifiers, offer-expiry text, EMD type, SSR code and a
 * list of offer items. The copy constructor makes a new instance from an existing one but with a
 * different item list. Only the item list can be changed after construction; the other values are
 * read through getters, and some fields have no getter at all.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYReservationOptionsInfo implements Serializable {

    private String id;
    private String owner;
    private String offerExpireTime;
    private String offerExpireMessage;
    private String emdType;
    private String ssrCode;
    private ArrayList<THYReservationOptionOfferItem> itemList;
    private String ticketingDueDateMessage;
    private String minReservationFareMessage;

    /**
     * Copies the id, owner, expiry, EMD and SSR fields from the source and takes the item list
     * from the second argument. ticketingDueDateMessage and minReservationFareMessage are not
     * copied, so they read null on the new object. The list reference is stored as given, so later
     * changes to that list show through this object. A null source throws NullPointerException.
     */
    public THYReservationOptionsInfo(THYReservationOptionsInfo reservationOptionsInfo, ArrayList<THYReservationOptionOfferItem> offerItemList) {
        this.id = reservationOptionsInfo.id;
        this.owner = reservationOptionsInfo.owner;
        this.offerExpireTime = reservationOptionsInfo.offerExpireTime;
        this.offerExpireMessage = reservationOptionsInfo.offerExpireMessage;
        this.emdType = reservationOptionsInfo.emdType;
        this.ssrCode = reservationOptionsInfo.ssrCode;
        this.itemList = offerItemList;
    }

    public void setItemList(ArrayList<THYReservationOptionOfferItem> itemList) {
        this.itemList = itemList;
    }

    public ArrayList<THYReservationOptionOfferItem> getItemList() {
        return itemList;
    }

    public String getTicketingDueDateMessage() {
        return ticketingDueDateMessage;
    }

    public String getMinReservationFareMessage() {
        return minReservationFareMessage;
    }

    public String getOwner() {
        return owner;
    }

    public THYReservationOptionsInfo() {
    }

    public String getId() {
        return id;
    }
}
