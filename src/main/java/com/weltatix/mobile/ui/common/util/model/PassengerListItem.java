/*
 * Serializable group that joins one passenger header row with its child rows, the index of the
 * selected passenger and the passenger type request. It can be built whole through the
 * four-argument constructor or filled in later through the setters.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;

import java.io.Serializable;
import java.util.List;

public class PassengerListItem implements Serializable {
    private PassengerHeaderItem headerItem;
    /**
     * Held by reference, so later changes to the list that was passed in show up here. Serializing
     * this item needs the list implementation and every child row in it to be serializable.
     */
    private List<PassengerChildItem> childItems;
    /**
     * A plain int with no range check; nothing here compares it with the size of childItems.
     */
    private int selectedPassengerPosition;
    private THYPassengerTypeReq thyPassengerTypeReq;

    /**
     * Leaves the header, children and type request null, and selectedPassengerPosition at 0, until
     * they are set.
     */
    public PassengerListItem() {
    }

    public PassengerListItem(PassengerHeaderItem headerItem, List<PassengerChildItem> childItems, int selectedPassengerPosition, THYPassengerTypeReq thyPassengerTypeReq) {
        this.headerItem = headerItem;
        this.childItems = childItems;
        this.selectedPassengerPosition = selectedPassengerPosition;
        this.thyPassengerTypeReq = thyPassengerTypeReq;
    }

    public List<PassengerChildItem> getChildItems() {
        return childItems;
    }

    public void setChildItems(List<PassengerChildItem> childItems) {
        this.childItems = childItems;
    }

    public PassengerHeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(PassengerHeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    public int getSelectedPassengerPosition() {
        return selectedPassengerPosition;
    }

    public void setSelectedPassengerPosition(int selectedPassengerPosition) {
        this.selectedPassengerPosition = selectedPassengerPosition;
    }

    public THYPassengerTypeReq getThyPassengerTypeReq() {
        return thyPassengerTypeReq;
    }

    public void setThyPassengerTypeReq(THYPassengerTypeReq thyPassengerTypeReq) {
        this.thyPassengerTypeReq = thyPassengerTypeReq;
    }
}
